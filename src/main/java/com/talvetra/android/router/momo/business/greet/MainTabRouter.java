/*
 * Supplies two views, one for recommend and one for comment, each built for a given Activity.
 */
package com.talvetra.android.router.momo.business.greet;

import android.app.Activity;
import android.view.View;

public interface MainTabRouter {
    View getMainTabRecommendView(Activity activity);

    View getMainTabCommentView(Activity activity);
}
