/*
 * Adds nothing to InsetsBuilder, so build keeps the base class's version check.
 */
package app.compat;

public class InsetsBuilderLegacy extends InsetsBuilder {
    public InsetsBuilderLegacy(WindowInsetsCompat insets) {
        super(insets);
    }
}
