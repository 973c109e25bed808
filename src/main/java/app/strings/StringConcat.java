package app.strings;

/** Small string joins the bridge builds keys and paths with. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String join(StringBuilder prefix, String middle, String last) {
        return prefix.append(middle).append(last).toString();
    }

    /** prefix + value + suffix, e.g. wrap(2, "[", "][%s]") is "[2][%s]". */
    public static String wrap(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
