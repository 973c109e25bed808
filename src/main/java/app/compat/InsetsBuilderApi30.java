/*
 * Adds nothing to InsetsBuilder, so build keeps the base class's version check.
 */
package app.compat;

public class InsetsBuilderApi30 extends InsetsBuilder {
    public InsetsBuilderApi30(WindowInsetsCompat insets) {
        super(insets);
    }
}
