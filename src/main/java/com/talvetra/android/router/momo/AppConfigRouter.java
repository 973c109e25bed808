/*
 * Contract for config routing: each registered ConfigHandler reports a mark and a Type, and
 * receives config JSON through handle.
 */
package com.talvetra.android.router.momo;

import org.json.JSONObject;

public interface AppConfigRouter {

    String getFlavorChannel();

    boolean isIntlBuild();

    void register(ConfigHandler configHandler);

    enum Type {
        V1,
        V2
    }

    interface ConfigHandler {

        String getMark();

        Type getType();

        void handle(JSONObject config);
    }
}
