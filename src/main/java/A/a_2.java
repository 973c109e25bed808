package A;

// String building helpers the minifier made of the callers' StringBuilder chains.
public final class a_2 {

    private a_2() {
    }

    public static String n(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    public static StringBuilder p(long value, String a, String b) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(value);
        sb.append(b);
        return sb;
    }
}
