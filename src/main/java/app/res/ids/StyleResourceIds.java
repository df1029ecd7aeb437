/*
 * Exposes one int constant, assigned once in a static initializer.
 */
package app.res.ids;

public final class StyleResourceIds {

    public static final int accentId;

    static {
        accentId = 0x7f160114;
    }
}
