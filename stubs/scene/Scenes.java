// Stand-in for Tencent Matrix (not served), under the name this code imports: not Tencent's code; only the members this app calls; no monitoring engine.
package scene;

/** The scene (screen) that is visible now. */
public final class Scenes {
    public static volatile String CURRENT = "";

    private Scenes() {
    }
}
