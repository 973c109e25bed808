package app.mwc;

/** The adapter kind that a log-SDK setup (SdkBuilder) names: 0 for the MK web container, 1 by default. */
public final class MwcAdapter {
    public final int kind;

    public MwcAdapter(int kind) {
        this.kind = kind;
    }
}
