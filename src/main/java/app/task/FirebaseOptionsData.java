/*
 * Mutable holder for fourteen Firebase option strings, compared and hashed as a value.
 * FirebaseTask reads seven of them to build FirebaseOptions, and it feeds messagingSenderId, not
 * gcmSenderId, into the builder's GCM sender id.
 */
package app.task;

import java.util.Objects;

public final class FirebaseOptionsData {
    /**
     * apiKey and applicationId must be non-empty for FirebaseTask to build options; otherwise the
     * initialization task fails.
     */
    public String apiKey;
    public String androidClientId;
    public String applicationId;
    public String messagingSenderId;
    public String projectId;
    public String databaseUrl;
    public String storageBucket;
    public String gcmSenderId;
    public String trackingId;
    public String iosClientId;
    public String iosBundleId;
    public String appGroupId;
    public String deepLinkUrlScheme;
    public String measurementId;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || FirebaseOptionsData.class != obj.getClass()) {
            return false;
        }
        FirebaseOptionsData firebaseOptionsData = (FirebaseOptionsData) obj;
        // apiKey, applicationId, messagingSenderId and projectId are compared with equals on this
        // object's values, so a null in any of them here throws NullPointerException. The other
        // ten fields use Objects.equals, where null equals null and differs from any string.
        // Example: two objects that match except for measurementId being null in one and set in
        // the other compare unequal.
        return this.apiKey.equals(firebaseOptionsData.apiKey) && this.applicationId.equals(firebaseOptionsData.applicationId) && this.messagingSenderId.equals(firebaseOptionsData.messagingSenderId) && this.projectId.equals(firebaseOptionsData.projectId) && Objects.equals(this.databaseUrl, firebaseOptionsData.databaseUrl) && Objects.equals(this.storageBucket, firebaseOptionsData.storageBucket) && Objects.equals(this.gcmSenderId, firebaseOptionsData.gcmSenderId) && Objects.equals(this.trackingId, firebaseOptionsData.trackingId) && Objects.equals(this.androidClientId, firebaseOptionsData.androidClientId) && Objects.equals(this.iosClientId, firebaseOptionsData.iosClientId) && Objects.equals(this.iosBundleId, firebaseOptionsData.iosBundleId) && Objects.equals(this.appGroupId, firebaseOptionsData.appGroupId) && Objects.equals(this.deepLinkUrlScheme, firebaseOptionsData.deepLinkUrlScheme) && Objects.equals(this.measurementId, firebaseOptionsData.measurementId);
    }

    public int hashCode() {
        // Hashes the same fourteen fields that equals uses, so equal objects share a hash.
        return Objects.hash(this.apiKey, this.applicationId, this.messagingSenderId, this.projectId, this.databaseUrl, this.storageBucket, this.gcmSenderId, this.trackingId, this.androidClientId, this.iosClientId, this.iosBundleId, this.appGroupId, this.deepLinkUrlScheme, this.measurementId);
    }
}
