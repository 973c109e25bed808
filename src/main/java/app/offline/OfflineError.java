/*
 * DownloadResult variant carrying an error message, with value equality: two instances are equal
 * exactly when their messages are equal, two null messages included.
 */
package app.offline;

import kotlin.jvm.internal.Intrinsics;

public final class OfflineError extends DownloadResult {
    public final String message;

    public OfflineError(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof OfflineError) && Intrinsics.areEqual(this.message, ((OfflineError) obj).message);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null message hashes to 0, which keeps hashCode consistent with equals treating two
        // null messages as equal.
        String str = this.message;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        return "Error(message=" + this.message + ")";
    }
}
