/*
 * TaggedOption whose disabled state is fixed at construction by flag, with the superclass always
 * given 9.
 */
package app.bean.cache;

import handlers.TaggedOption;

public final class BooleanFlagHolder extends TaggedOption {
    public final boolean flag;

    public BooleanFlagHolder(boolean z) {
        super(9);
        this.flag = z;
    }

    @Override
    public final boolean isDisabled() {
        return this.flag;
    }
}
