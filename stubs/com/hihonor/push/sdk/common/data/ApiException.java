// Stand-in for the Honor push SDK (a device push service, not served): not Honor's code; only the members this app calls; no push connection.
package com.hihonor.push.sdk.common.data;

/** A push SDK call that failed, with its error code. */
public class ApiException extends Exception {
    private final int errorCode;

    public ApiException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
