package yb;

// Stand-in for Flutter engine platform-channel internals that R8 merged into app.platform2.PlatformHandler: not the engine's code; only the members that file names.
/** The system chrome style a screen asks for (colours, icon brightness, contrast). */
public class c_2 {
    public final Integer statusBarColor;
    public final int statusBarIconBrightness;
    public final Boolean statusBarContrastEnforced;
    public final Integer navigationBarColor;
    public final int navigationBarIconBrightness;
    public final Integer navigationBarDividerColor;
    public final Boolean navigationBarContrastEnforced;

    public c_2(Integer statusBarColor, int statusBarIconBrightness, Boolean statusBarContrastEnforced,
            Integer navigationBarColor, int navigationBarIconBrightness, Integer navigationBarDividerColor,
            Boolean navigationBarContrastEnforced) {
        this.statusBarColor = statusBarColor;
        this.statusBarIconBrightness = statusBarIconBrightness;
        this.statusBarContrastEnforced = statusBarContrastEnforced;
        this.navigationBarColor = navigationBarColor;
        this.navigationBarIconBrightness = navigationBarIconBrightness;
        this.navigationBarDividerColor = navigationBarDividerColor;
        this.navigationBarContrastEnforced = navigationBarContrastEnforced;
    }
}
