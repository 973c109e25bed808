/*
 * Immutable error value holding a numeric code, an optional message and a return time. Equality
 * and hashing use all three fields.
 */
package app.pellelix;

import kotlin.jvm.internal.Intrinsics;

public final class PhotonError {
    public final long errorCode;

    public final String errorMessage;
    public final long returnTime;

    /**
     * Argument order is code, return time, then message, unlike the field order. Both longs sit
     * next to each other, so swapping them still compiles.
     */
    public PhotonError(long errorCode, long returnTime, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.returnTime = returnTime;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhotonError)) {
            return false;
        }
        PhotonError photonError = (PhotonError) other;
        long otherErrorCode = photonError.errorCode;
        if (this.errorCode != otherErrorCode) {
            return false;
        }
        if (Intrinsics.areEqual(this.errorMessage, photonError.errorMessage)) {
            return this.returnTime == photonError.returnTime;
        }
        return false;
    }

    /**
     * A null errorMessage hashes as 0; code, message and return time are folded with multiplier 31
     * in that order.
     */
    @Override
    public final int hashCode() {
        return Long.hashCode(this.returnTime) + ((((Long.hashCode(this.errorCode) * 31) + (this.errorMessage == null ? 0 : this.errorMessage.hashCode()))) * 31);
    }

    /**
     * Uses the short labels ec, em and retTime instead of the field names.
     */
    @Override
    public final String toString() {
        return "SDKPelleLixError(ec=" + this.errorCode + ", em=" + this.errorMessage + ", retTime=" + this.returnTime + ")";
    }
}
