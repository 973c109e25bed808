// Stand-in for Tencent Matrix (not served), under the name this code imports: not Tencent's code; only the members this app calls; no monitoring engine.
package tracer;

/** Says whether the process is in the foreground. */
public interface ForegroundChecker {
    boolean isForeground();
}
