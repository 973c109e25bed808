/*
 * Immutable result of one request, compared, hashed and printed by value, with the body array
 * handled by content. ResponseWriter builds a success in one of two shapes. A memory result has a
 * body, resultType MEMORY and no file fields. A file result has filePath, storedBytes and
 * storageMode and a null body. Error results are built by HttpDnsApiImpl.errorResponse.
 */
package app.bridge;

import java.util.Arrays;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class HttpDnsResponseData {
    /**
     * Taken from the status that onStart recorded in ResponseWriter.
     */
    public final long statusCode;
    /**
     * In ResponseWriter results this is a fresh LinkedHashMap copy in received order, or null if
     * no headers were recorded.
     */
    public final Map headers;
    public final byte[] body;
    public final HttpDnsError error;
    /**
     * Reports where the body actually ended up; for an AUTO request this can differ from what
     * onStart first chose.
     */
    public final HttpDnsRecordType resultType;
    public final String filePath;
    /**
     * Bytes written to filePath, including any moved over from memory when an AUTO transfer
     * switched to a file.
     */
    public final Long storedBytes;
    /**
     * The save mode after defaulting, so a file result built by ResponseWriter never has null
     * here.
     */
    public final HttpDnsSourceType storageMode;

    public HttpDnsResponseData(long statusCode,
                               Map headers,
                               byte[] body,
                               HttpDnsError error,
                               HttpDnsRecordType resultType,
                               String filePath,
                               Long storedBytes,
                               HttpDnsSourceType storageMode) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.body = body;
        this.error = error;
        this.resultType = resultType;
        this.filePath = filePath;
        this.storedBytes = storedBytes;
        this.storageMode = storageMode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HttpDnsResponseData)) {
            return false;
        } else {
            HttpDnsResponseData that = (HttpDnsResponseData)other;
            if (this.statusCode != that.statusCode) {
                return false;
            } else if (!Intrinsics.areEqual(this.headers, that.headers)) {
                return false;
            } else if (!Arrays.equals(this.body, that.body)) {
                return false;
            } else if (!Intrinsics.areEqual(this.error, that.error)) {
                return false;
            } else if (this.resultType != that.resultType) {
                return false;
            } else if (!Intrinsics.areEqual(this.filePath, that.filePath)) {
                return false;
            } else if (!Intrinsics.areEqual(this.storedBytes, that.storedBytes)) {
                return false;
            } else {
                return this.storageMode == that.storageMode;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the high and low 32 bits of the status; null fields add 0.
        int result = Long.hashCode(this.statusCode) * 31;
        result = (result + (this.headers == null ? 0 : this.headers.hashCode())) * 31;
        result = (result + (this.body == null ? 0 : Arrays.hashCode(this.body))) * 31;
        result = (result + (this.error == null ? 0 : this.error.hashCode())) * 31;
        result = (result + (this.resultType == null ? 0 : this.resultType.hashCode())) * 31;
        result = (result + (this.filePath == null ? 0 : this.filePath.hashCode())) * 31;
        result = (result + (this.storedBytes == null ? 0 : this.storedBytes.hashCode())) * 31;
        return result + (this.storageMode != null ? this.storageMode.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String bodyText = Arrays.toString(this.body);
        return "SDKHTTPDNSResponseData(statusCode=" + this.statusCode + ", headers=" + this.headers + ", body=" + bodyText + ", error=" + this.error + ", resultType=" + this.resultType + ", filePath=" + this.filePath + ", storedBytes=" + this.storedBytes + ", storageMode=" + this.storageMode + ")";
    }

}
