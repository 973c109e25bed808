package common;

/** The closing step of generated toString code: appends the last value and the tail. */
public final class BuilderOps {
    public static String finish(StringBuilder sb, Object value, String tail) {
        return sb.append(value).append(tail).toString();
    }
}
