/*
 * Contract for a second config source, with flag and string getters plus lookups keyed by a list
 * of strings, either answered directly or reported through a ClientConfig callback.
 */
package com.talvetra.android.router.momo;

import java.util.List;

import org.json.JSONObject;

import config.ClientConfig;

public interface AppConfigV2Router {

    boolean getCanShowSpray();

    String webVipPaySourceWhitelist();

    String webVipPayUrl();

    void realTimeUpdate(List<String> keys, ClientConfig callback);

    JSONObject requestConfigSync(List<String> keys);

    boolean showTeamEntrance();
}
