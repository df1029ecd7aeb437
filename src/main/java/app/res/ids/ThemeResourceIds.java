/*
 * Exposes two int constants, assigned once in a static initializer.
 */
package app.res.ids;

public final class ThemeResourceIds {

    public static final int primaryId;

    public static final int secondaryId;

    static {
        primaryId = 0x7f060044;

        secondaryId = 0x7f060045;
    }
}
