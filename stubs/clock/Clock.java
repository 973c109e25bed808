package clock;

// Stand-in for the Dagger provider/clock pieces of a datatransport runtime, merged by R8 into app.webview.bridge.TaggedHolder: not the vendor's code; only the members that file names.
public interface Clock {
    long getTime();
}
