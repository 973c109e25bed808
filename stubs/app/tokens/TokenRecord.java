package app.tokens;

// Stand-in for Firebase Installations internals (not served) that R8 merged into app.platform2.PlatformHandler: not the vendor's code; only the members that file names.
/** One persisted installation: id, registration status, tokens and their times, and the last error. */
public class TokenRecord {
    public final int status;
    public final long expiresInSecs;
    public final long tokenCreationEpochInSecs;
    public final String id;
    public final String authToken;
    public final String refreshToken;
    public final String fisError;

    public TokenRecord(int status, long expiresInSecs, long tokenCreationEpochInSecs, String id, String authToken,
            String refreshToken, String fisError) {
        this.status = status;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.id = id;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.fisError = fisError;
    }
}
