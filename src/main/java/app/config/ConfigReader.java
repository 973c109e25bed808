package app.config;

/** Reads configuration values by path. */
public interface ConfigReader {
    String getString(String path, String defaultValue);
}
