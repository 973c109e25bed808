/*
 * Only nests ITopicChildFragment, whose single callback receives the clicked View.
 */
package com.talvetra.android.router.momo.business.topic;

import android.view.View;

public interface TopicRouter {

    public interface ITopicChildFragment {
        void onPublishBtnClick(View view);
    }
}
