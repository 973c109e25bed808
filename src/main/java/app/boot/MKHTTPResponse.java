/*
 * Immutable pair of a success result string and an error message, either of which may be null,
 * compared and hashed by both fields.
 */
package app.boot;

public final class MKHTTPResponse {
    public final String successRet;
    public final String errorMsg;

    public MKHTTPResponse(String successRet, String errorMsg) {
        this.successRet = successRet;
        this.errorMsg = errorMsg;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MKHTTPResponse)) {
            return false;
        }
        MKHTTPResponse mKHTTPResponse = (MKHTTPResponse) obj;
        // Null-safe comparison of both strings, so two responses whose fields are all null are
        // equal.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.successRet, mKHTTPResponse.successRet) && kotlin.jvm.internal.Intrinsics.areEqual(this.errorMsg, mKHTTPResponse.errorMsg);
    }

    @Override
    public final int hashCode() {
        String str = this.successRet;
        // Example: successRet "a" (hash 97) and errorMsg null give 97*31 + 0 = 3007, since a null
        // field counts as 0.
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.errorMsg;
        return iHashCode + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "MKHTTPResponse(successRet=" + this.successRet + ", errorMsg=" + this.errorMsg + ")";
    }
}
