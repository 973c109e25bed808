package app.config;

import audio.PathConfig;

/** The callbacks of the MK container's log-SDK setup: they hold the container's path setup. */
public final class ConfigLoader {
    public final PathConfig config;

    public ConfigLoader(PathConfig config) {
        this.config = config;
    }
}
