/*
 * Holds the fields of one device report. Six identity fields are set at construction, each empty
 * input replaced by a shared default. The other four stay null until the caller fills them.
 */
package app.report;

import app.mwc.MwcFactory;

import codec.StringDecoder;

public final class ReportParams {

    public final String defaultValue = StringDecoder.decode(new byte[] {});

    public String deviceId = null;
    public String userId = null;
    public String sessionId = null;
    public String appName = null;
    public String channel = null;
    public String platform = null;

    public String osVersion = null;
    public String networkType = null;
    public String carrier = null;
    public String extra = null;

    public ReportParams(final String deviceId, final String userId, final String sessionId, final String appName, final String channel, final String platform) {
        this.deviceId = this.valueOrDefault(deviceId);
        this.userId = this.valueOrDefault(userId);
        this.sessionId = this.valueOrDefault(sessionId);
        this.appName = this.valueOrDefault(appName);
        this.channel = this.valueOrDefault(channel);
        this.platform = this.valueOrDefault(platform);
    }

    /**
     * Returns defaultValue whenever MwcFactory.isEmptyString judges the input empty, otherwise the
     * input itself, so the six constructor fields never keep an empty value.
     */
    public final String valueOrDefault(final String params) {
        return MwcFactory.isEmptyString(params) ? this.defaultValue : params;
    }
}
