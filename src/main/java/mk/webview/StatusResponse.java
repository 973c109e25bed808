/*
 * A value holder for a status string and an optional message, compared and hashed by both fields.
 */
package mk.webview;

/** 状态响应：status 与可为空的 message。 */
public final class StatusResponse {
    public final String status;
    public final String message;

    public StatusResponse(String status, String message) {
        this.status = status;
        this.message = message;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StatusResponse)) return false;
        StatusResponse r = (StatusResponse) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.status, r.status) &&
                kotlin.jvm.internal.Intrinsics.areEqual(this.message, r.message);
    }

    @Override
    public int hashCode() {
        // Status is read without a null check, while a null message adds 0, so status "ok" with no
        // message hashes to 31 times "ok".hashCode().
        return 31 * this.status.hashCode() + (this.message != null ? this.message.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SDKMKStatusResponse(status=" + this.status + ", message=" + this.message + ")";
    }
}
