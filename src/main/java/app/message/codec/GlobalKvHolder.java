package app.message.codec;

/**
 * Exposes the GlobalKvChannels singleton to callers as Companion.
 */
public interface GlobalKvHolder {

    GlobalKvChannels Companion = GlobalKvChannels.INSTANCE;
}
