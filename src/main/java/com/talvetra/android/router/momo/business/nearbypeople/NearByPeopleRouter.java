/*
 * Declares nearby-people helpers that start two screens from an Activity, report two boolean test
 * flags and return the current filter as a String-to-String map.
 */
package com.talvetra.android.router.momo.business.nearbypeople;

import android.app.Activity;

import java.util.Map;

import org.json.JSONObject;

public interface NearByPeopleRouter {
    void startPunchInput(Activity context, JSONObject punch);

    void startNearbyPeopleCardActivity(Activity context, int type,String filterInfo);

    boolean isFemaleTest();
    boolean isMaleTest();

    Map<String,String> getPeopleFilter();
}
