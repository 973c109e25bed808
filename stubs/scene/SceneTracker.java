// Stand-in for Tencent Matrix (not served), under the name this code imports: not Tencent's code; only the members this app calls; no monitoring engine.
package scene;

/** The scene (screen) that lag reports name; whoever tracks scenes sets it. */
public final class SceneTracker {
    public static volatile String currentScene = "";

    private SceneTracker() {
    }
}
