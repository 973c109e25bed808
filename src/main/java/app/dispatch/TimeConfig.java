/*
 * Pairs a millisecond time with an UploadTask; toString prints this object's hash code and that
 * task's timestamp, so cacheConfig must be set first or toString throws.
 */
package app.dispatch;

public final class TimeConfig {
    public long timeMillis;
    public UploadTask cacheConfig;

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("TimeConfig: ");
        builder.append(this.hashCode());
        builder.append("_");
        builder.append(this.cacheConfig.timestamp);
        return builder.toString();
    }
}
