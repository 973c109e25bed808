/*
 * Adds nothing to InsetsBuilder, so build keeps the base class's version check.
 */
package app.compat;

public class InsetsBuilderApi36 extends InsetsBuilder {
    public InsetsBuilderApi36(WindowInsetsCompat insets) {
        super(insets);
    }
}
