/*
 * Shares a bitmap with string data to the feed, checks whether an activity name is transparent,
 * and opens an invite page from an Activity.
 */
package com.talvetra.android.router.momo.business.kliao;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Map;

public interface KliaoMiscRouter {

    void shareToMomoFeedWithPrepareScreenshotView(Bitmap icon, Map<String, String> shareDataMap, Context context);

    boolean isTransparentActivity(String actName);

    /**
     * selectedUsers accepts an ArrayList of any Parcelable subtype, so the elements can be passed
     * on with the Activity; requestCode is passed through to the page.
     */
    void openInviteFriendToRoomHostPage(Activity activity, String roomId, String momoId, ArrayList<? extends Parcelable> selectedUsers, int requestCode);

}
