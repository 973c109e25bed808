package keys;

// Stand-in for Glide's Option.CacheKeyUpdater, merged by R8 into app.webview.bridge.TaggedHolder: not the vendor's code; only the members that file names.
public interface KeyUpdater {
    void update(byte[] keyBytes, Object value, java.security.MessageDigest messageDigest);
}
