// Stand-in for the maker's MWC engine: worker start timing. Not the vendor's code.
package engine;

public final class TimingStats {
    public static int count;
    public static long lastTime;
}
