// Stand-in for Tencent Matrix (not served), under the name this code imports: not Tencent's code; only the members this app calls; no monitoring engine.
package matrix.leak;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Takes each stored heap-dump record (dump, key file, activity, key, failure text); it analyses none. */
public class LeakCallback {
    public final Object owner;
    public final List<String> keys = new ArrayList<>();

    public LeakCallback(Object owner) {
        this.owner = owner;
    }

    public void process(File hprofFile, File keyFile, String activity, String key, String failure) {
        keys.add(key);
    }
}
