package com.melvono.fusion.container;

// Stand-in for the Fusion container library's activity that R8 merged into app.navigation.ActionHandler (case 7, which nothing constructs): not the vendor's code; only the members that file names.
public class FusionActivity {
    public static int l;
    public io.flutter.plugin.platform.PlatformPlugin k;
}
