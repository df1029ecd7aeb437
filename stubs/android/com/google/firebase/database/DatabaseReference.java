/*
 * Stand-in for com.google.firebase:firebase-database (not served by the registry): a reference to a
 * database location, with no members since the app calls none.
 */
package com.google.firebase.database;

public class DatabaseReference {
}
