/*
 * Exposes one int constant, assigned once in a static initializer.
 */
package app.res.layoutids;

public final class LayoutResourceIds {

    public static final int layoutId;

    static {
        layoutId = 2131427605;
    }
}
