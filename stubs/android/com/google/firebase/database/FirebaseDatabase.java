/*
 * Stand-in for com.google.firebase:firebase-database (not served by the registry): only the members
 * the app calls. It keeps no data and talks to no server.
 */
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    private final DatabaseReference reference = new DatabaseReference();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /** The root of the database. */
    public DatabaseReference getReference() {
        return reference;
    }
}
