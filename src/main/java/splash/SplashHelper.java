package splash;

import android.app.Activity;

import app.media.MediaPlayerWrapper;

/** The splash screen from API 31 on: the platform draws it; the theme and keep condition work as before 31. */
public final class SplashHelper extends MediaPlayerWrapper {
    public SplashHelper(Activity activity) {
        super(activity);
    }
}
