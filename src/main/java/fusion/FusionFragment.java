package fusion;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/** The Fusion fragment a container may host; the container delegates its queries to it. */
public class FusionFragment extends Fragment {
    public ArrayList plugins;
    public String initialRoute;
    public boolean dismissable;
    /** How many Fusion fragments were created; the plugin that styles their system chrome. */
    public static int instanceCount;
    public io.flutter.plugin.platform.PlatformPlugin platformPlugin;

    public void onFragmentReady() {
    }
}
