package support;

/** A value with the kind of holder it came from (AnrInfo.allStackInfo: kind 4, the map of all thread stacks). */
public final class TaggedHolder {
    public final int kind;
    public Object value;

    public TaggedHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "TaggedHolder{kind=" + kind + ", value=" + value + "}";
    }
}
