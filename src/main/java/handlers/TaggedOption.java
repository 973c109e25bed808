package handlers;

/** An option picked by kind; a subclass says whether it is disabled (BooleanFlagHolder). */
public class TaggedOption {
    public final int kind;

    public TaggedOption(int kind) {
        this.kind = kind;
    }

    public boolean isDisabled() {
        return false;
    }
}
