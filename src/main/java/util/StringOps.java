package util;

/** String helpers of generated code. */
public final class StringOps {
    /** (hash + hashCode of value, 0 for null) times the multiplier. */
    public static int hashAdd(int hash, int multiplier, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
