package view;

// Stand-in for AndroidX core's ContentInfoCompat.Compat (private in the library), merged by R8 into app.webview.bridge.TaggedHolder: not the vendor's code; only the members that file names.
public interface ContentCompat {
    android.view.ContentInfo getContentInfo();

    android.content.ClipData clip();

    int getSource();

    int getFlags();
}
