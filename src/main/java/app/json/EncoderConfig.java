package app.json;

import java.util.HashMap;
import java.util.Map;

/** How objects are written as JSON: encoders by class for objects and for plain values, the fallback, and null handling. */
public final class EncoderConfig {
    public Map<Class<?>, ValueEncoder> objectEncoders = new HashMap<>();
    public Map<Class<?>, ValueEncoder> valueEncoders = new HashMap<>();
    public ValueEncoder fallbackEncoder;
    public boolean ignoreNullValues;

    /** Writes one value of its class with the writer. */
    public interface ValueEncoder {
        void encode(Object value, JsonValueWriter writer) throws java.io.IOException;
    }
}
