/*
 * Immutable error value that holds an ErrorCode, a message and optional details. It is compared,
 * hashed and printed by value, so two errors with equal parts are equal and hash alike.
 */
package app.bridge;

import common.BuilderOps;

import util.StringOps;

import kotlin.jvm.internal.Intrinsics;

public final class HttpDnsError {
    public final ErrorCode code;
    public final String message;
    public final String details;

    public HttpDnsError(ErrorCode code, String message, String details) {
        this.code = code;
        this.message = message;
        this.details = details;
    }

    @Override
    public final boolean equals(Object other) {

        if (this == other) {
            return true;
        } else if (!(other instanceof HttpDnsError)) {
            return false;
        } else {
            HttpDnsError that = (HttpDnsError)other;
            // The code is compared by reference; message and details use null-safe equality.
            if (this.code != that.code) {
                return false;
            } else if (!Intrinsics.areEqual(this.message, that.message)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.details, that.details);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Null details add 0, which keeps hashing consistent with equals; code and message are
        // used without a null check here.
        int result = StringOps.hashAdd(this.code.hashCode() * 31, 31, this.message);
        String details = this.details;
        return result + (details == null ? 0 : details.hashCode());
    }

    @Override
    public final String toString() {
        return BuilderOps.finish(new StringBuilder("SDKHTTPDNSError(code=").append(this.code).append(", message=")
                .append(this.message).append(", details="), this.details, ")");
    }
}
