// Stand-in for the Baidu map SDK and its Flutter base plugin (a map engine, not served): not Baidu's code; only the members this app calls; draws no map.
package com.baidu.mapapi.base;

import android.app.Application;

/** The application base class the map plugin asks for; adds nothing to Application here. */
public class BmfMapApplication extends Application {
}
