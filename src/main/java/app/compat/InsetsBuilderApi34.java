/*
 * Adds nothing to InsetsBuilder, so build keeps the base class's version check.
 */
package app.compat;

public class InsetsBuilderApi34 extends InsetsBuilder {
    public InsetsBuilderApi34(WindowInsetsCompat insets) {
        super(insets);
    }
}
