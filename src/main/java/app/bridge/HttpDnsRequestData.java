/*
 * Immutable description of one HTTP request, compared, hashed and printed by value, with the body
 * array compared and hashed by content rather than by identity. ResponseWriter only reads it. The
 * method, responseMode and thresholdBytes decide whether the reply is kept in memory or streamed
 * to a file, and the save fields decide where that file goes.
 */
package app.bridge;

import java.util.Arrays;
import java.util.Map;

import common.BuilderOps;

import util.StringOps;

import kotlin.jvm.internal.Intrinsics;

public final class HttpDnsRequestData {
    /**
     * Parsed as a URI to get the host and extension of automatic file names; it must be non-null,
     * because hashCode dereferences it.
     */
    public final String url;
    /**
     * Compared with GET ignoring case; only GET requests use the size threshold.
     */
    public final String method;
    public final Map headers;
    public final byte[] body;
    public final Long connectTimeoutMs;
    public final Long timeoutMs;
    /**
     * Names automatic download files and is embedded in error details as requestId=<value>.
     */
    public final String requestId;
    /**
     * ResponseWriter treats null as AUTO, and then compares the size of a GET response with
     * thresholdBytes.
     */
    public final HttpDnsRecordType responseMode;
    /**
     * Null means 5242880 bytes and any value below 1 counts as 1; this is the size at which an
     * AUTO GET response moves from memory to a file.
     */
    public final Long thresholdBytes;
    /**
     * Null means CUSTOM_PATH when absolutePath is non-blank and DOCUMENTS otherwise.
     */
    public final HttpDnsSourceType saveMode;
    /**
     * When used as the target, it must be absolute and, once canonical, lie inside the parent of
     * the files directory, or the write fails with INVALID_PATH.
     */
    public final String absolutePath;
    public final String uploadFilePath;

    public HttpDnsRequestData(String url,
                              String method,
                              Map headers,
                              byte[] body,
                              Long connectTimeoutMs,
                              Long timeoutMs,
                              String requestId,
                              HttpDnsRecordType responseMode,
                              Long thresholdBytes,
                              HttpDnsSourceType saveMode,
                              String absolutePath,
                              String uploadFilePath) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
        this.connectTimeoutMs = connectTimeoutMs;
        this.timeoutMs = timeoutMs;
        this.requestId = requestId;
        this.responseMode = responseMode;
        this.thresholdBytes = thresholdBytes;
        this.saveMode = saveMode;
        this.absolutePath = absolutePath;
        this.uploadFilePath = uploadFilePath;
    }

    @Override
    public final boolean equals(Object other) {

        if (this == other) {
            return true;
        } else if (!(other instanceof HttpDnsRequestData)) {
            return false;
        } else {
            HttpDnsRequestData that = (HttpDnsRequestData)other;
            if (!Intrinsics.areEqual(this.url, that.url)) {
                return false;
            } else if (!Intrinsics.areEqual(this.method, that.method)) {
                return false;
            } else if (!Intrinsics.areEqual(this.headers, that.headers)) {
                return false;
            } else if (!Arrays.equals(this.body, that.body)) {
                return false;
            } else if (!Intrinsics.areEqual(this.connectTimeoutMs, that.connectTimeoutMs)) {
                return false;
            } else if (!Intrinsics.areEqual(this.timeoutMs, that.timeoutMs)) {
                return false;
            } else if (!Intrinsics.areEqual(this.requestId, that.requestId)) {
                return false;
            } else if (this.responseMode != that.responseMode) {
                return false;
            } else if (!Intrinsics.areEqual(this.thresholdBytes, that.thresholdBytes)) {
                return false;
            } else if (this.saveMode != that.saveMode) {
                return false;
            } else if (!Intrinsics.areEqual(this.absolutePath, that.absolutePath)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.uploadFilePath, that.uploadFilePath);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Each nullable field adds 0 when null, and the running value is multiplied by 31 before
        // the next field.
        int result = StringOps.hashAdd(this.url.hashCode() * 31, 31, this.method);
        result = (result + (this.headers == null ? 0 : this.headers.hashCode())) * 31;
        result = (result + (this.body == null ? 0 : Arrays.hashCode(this.body))) * 31;
        result = (result + (this.connectTimeoutMs == null ? 0 : this.connectTimeoutMs.hashCode())) * 31;
        result = (result + (this.timeoutMs == null ? 0 : this.timeoutMs.hashCode())) * 31;
        result = (result + (this.requestId == null ? 0 : this.requestId.hashCode())) * 31;
        result = (result + (this.responseMode == null ? 0 : this.responseMode.hashCode())) * 31;
        result = (result + (this.thresholdBytes == null ? 0 : this.thresholdBytes.hashCode())) * 31;
        result = (result + (this.saveMode == null ? 0 : this.saveMode.hashCode())) * 31;
        result = (result + (this.absolutePath == null ? 0 : this.absolutePath.hashCode())) * 31;
        return result + (this.uploadFilePath != null ? this.uploadFilePath.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Arrays.toString prints the body's bytes, for example [1, 2], rather than the array's
        // identity.
        String bodyText = Arrays.toString(this.body);
        return BuilderOps.finish(new StringBuilder("SDKHTTPDNSRequestData(url=").append(this.url).append(", method=")
                .append(this.method).append(", headers=").append(this.headers).append(", body=").append(bodyText)
                .append(", connectTimeoutMs=").append(this.connectTimeoutMs).append(", timeoutMs=").append(this.timeoutMs)
                .append(", requestId=").append(this.requestId).append(", responseMode=").append(this.responseMode)
                .append(", thresholdBytes=").append(this.thresholdBytes).append(", saveMode=").append(this.saveMode)
                .append(", absolutePath=").append(this.absolutePath).append(", uploadFilePath="), this.uploadFilePath, ")");
    }

}
