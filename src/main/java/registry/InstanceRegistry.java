package registry;

import com.galravan.photon.push.util.NetworkChangeListener;

/**
 * Service locator of the push code, keyed by a fixed id. Nothing in this program registers an
 * instance, so every key gives one that does nothing.
 */
public final class InstanceRegistry {
    private static final NetworkChangeListener NONE = () -> { };

    private InstanceRegistry() {
    }

    public static NetworkChangeListener get(String key) {
        return NONE;
    }
}
