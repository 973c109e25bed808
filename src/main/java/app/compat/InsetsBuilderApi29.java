/*
 * Adds nothing to InsetsBuilder, so build keeps the base class's version check.
 */
package app.compat;

public class InsetsBuilderApi29 extends InsetsBuilder {
    public InsetsBuilderApi29(WindowInsetsCompat insets) {
        super(insets);
    }
}
