/*
 * Key source that reads the ValueBox value again on each call, so later changes to the box show
 * up. When the value is null, "1" is returned instead.
 */
package app.bean.cache;

import app.push.dispatch.ValueBox;

import app.boot.SubtitleMediaHelper;

public final class VersionKeyProvider extends SubtitleMediaHelper {

    public final ValueBox source;

    public VersionKeyProvider(ValueBox valueBox) {
        super(8);
        this.source = valueBox;
    }

    @Override
    public final String getKey() {
        // The value is cast to String, so a non-String value in the box throws ClassCastException.
        String str = (String) this.source.value;
        return str != null ? str : "1";
    }
}
