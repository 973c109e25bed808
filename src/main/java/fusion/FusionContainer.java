package fusion;

import java.util.ArrayList;

/** A Fusion container (a screen hosting Flutter pages): its id, its page history and its flags. */
public interface FusionContainer {
    void onFragmentReady();

    ArrayList getPlugins();

    boolean isTransparent();

    String getInitialRoute();

    boolean isDismissable();

    String uniqueId();

    ArrayList history();

    boolean skipExitAnimation();
}
