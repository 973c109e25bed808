package video;

// Stand-in for a video player plugin that R8 merged into app.navigation.ActionHandler (its default case, which nothing constructs): not the vendor's code; only the members that file names.
public interface VideoPlayer {
    void pause();
}
