package hashing;

/** The hash step of generated equals/hashCode code: (hash + hashCode of value, 0 for null) times the multiplier. */
public final class HashUtils {
    public static int addHash(int hash, int multiplier, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
