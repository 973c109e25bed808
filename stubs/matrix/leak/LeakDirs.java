// Stand-in for Tencent Matrix (not served), under the name this code imports: not Tencent's code; only the members this app calls; no monitoring engine.
package matrix.leak;

import java.io.File;

/** The directory of the leak retry records and its lock. */
public class LeakDirs {
    public final Object lock = new Object();
    public final File dir;

    public LeakDirs(File dir) {
        this.dir = dir;
    }
}
