/*
 * Stateless DownloadResult variant exposed as one shared INSTANCE, so results can be compared by
 * identity.
 */
package app.offline;


public final class Cancelled extends DownloadResult {
    public static final Cancelled INSTANCE = new Cancelled();
}
