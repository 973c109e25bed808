/*
 * Parses a JSONArray into a list of log action strings; that list, with a Context and a string
 * map, is the input executeLogs takes.
 */
package com.talvetra.android.router.momo.util;

import android.content.Context;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public interface LogActionUtilRouter {
    List<String> parseActions(JSONArray array);

    void executeLogs(Context context, List<String> logActions, Map<String, String> map);
}
