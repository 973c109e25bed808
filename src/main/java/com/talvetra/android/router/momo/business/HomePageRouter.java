/*
 * Home-page contract with publish-guide checks and state per Fragment, plus two SVGA animation
 * URLs.
 */
package com.talvetra.android.router.momo.business;

import androidx.fragment.app.Fragment;

public interface HomePageRouter {
    void checkPublishGuide(Fragment fragment);

    String getEnterSvgaUrl();

    String getLoopSvgaUrl();

    boolean isPublishHasActive(Fragment fragment);

    boolean isPublishShowingGuide(Fragment fragment);
}
