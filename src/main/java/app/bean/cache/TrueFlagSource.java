/*
 * ChannelClient that always reports itself enabled; the constructor argument only goes to the
 * superclass.
 */
package app.bean.cache;

import app.bridge.ChannelClient;

public final class TrueFlagSource extends ChannelClient {
    @Override
    public final boolean isEnabled() {
        return true;
    }

    public TrueFlagSource(int i) {
        super(i);
    }
}
