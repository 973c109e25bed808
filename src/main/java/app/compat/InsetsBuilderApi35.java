/*
 * Adds nothing to InsetsBuilder, so build keeps the base class's version check.
 */
package app.compat;

public class InsetsBuilderApi35 extends InsetsBuilder {
    public InsetsBuilderApi35(WindowInsetsCompat insets) {
        super(insets);
    }
}
