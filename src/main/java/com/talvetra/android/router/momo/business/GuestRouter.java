/*
 * Guest-mode routing contract: implementations cache feed ids, handle a new guest with three
 * levels of logging detail, attach click handling to a block view, and report refresh errors. The
 * nested IGuestSexHelper shows a sex-selection dialog on an Activity and reports the button press
 * through OnGuestSexClickListener. GuestLogConst gathers the logging key strings.
 */
package com.talvetra.android.router.momo.business;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public interface GuestRouter {
    void cacheFeedId(String id);

    GuestRouter.IGuestSexHelper generateGuestSexHelper();

    void handleNewGuest(Context context, String feedId);

    void handleNewGuest(Context context, String feedId, String guestText);

    /**
     * This overload takes structured GuestLogParams together with a free-text log string.
     */
    void handleNewGuest(Context context, String feedId, GuestLogParams logParams, String logText);

    void setGuestBlockClickListener(View blockView, IGuestBlockClickListener clientConfig, String userId);

    void showRefreshError(Context context, String feedId, int beautyType, String beautyInfo);

    public interface IGuestSexHelper {
        void clear();

        void showGuestSexDialog(Activity activity, GuestRouter.IGuestSexHelper.OnGuestSexClickListener listener);

        public interface OnGuestSexClickListener {
            void onButtonClick();
        }
    }

    public static final class GuestLogConst {
        public static final GuestRouter.GuestLogConst INSTANCE = new GuestRouter.GuestLogConst();

        public static final String GUEST_SELECT_SEX = "guest_select_sex";
        public static final String GUEST_SELECT_SEX_IS_SHOW = "guest_select_sex_is_show";
        public static final String KEY_GUEST_POP = "guest_pop";

        private GuestLogConst() {
        }
    }
}
