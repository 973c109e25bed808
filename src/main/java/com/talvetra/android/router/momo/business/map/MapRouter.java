/*
 * Opens a map of users from a Context at a latitude and longitude pair.
 */
package com.talvetra.android.router.momo.business.map;

import android.content.Context;

public interface MapRouter {

    /**
     * 启动显示用户的地图
     */
    void startUsersAMapActivity(Context context, double lat, double lng, final String tag);
}
