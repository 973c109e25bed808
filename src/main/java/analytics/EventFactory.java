/*
 * Assembles PointEvent analytics records for lifecycle moments, clicks, page views, messages and
 * custom events. Each builder fills one fixed set of fields in one order from the getters below,
 * and many of those getters look up the UserIdProvider bridge through BridgeLoader and fall back
 * to an empty string when it is absent. A shared atomic counter numbers events across all
 * builders. resolvePageId leaves the last page id and reference in static fields that
 * buildClickEvent reads, so a view's page must be resolved before its click is built. Failures are
 * reported through ErrorReporter and become null or empty results instead of exceptions.
 */
package analytics;

import app.service.AppHolder;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import app.event.PointEvent;

import com.garvolia.outbase.MainApplication;

import app.net2.UserIdProvider;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import util.ErrorReporter;
import util.PreferenceStore;
import util.ViewInfoResolver;
import util.ViewUtils;

import viewinfo.ViewInfo;

import push.helper.PushHelper;

import config.EventConfig;

import ui.viewtree.ViewTreeStatusObservable;

import org.json.JSONObject;

public abstract class EventFactory {
    /**
     * getAndIncrement hands out 0, 1, 2 and so on to events from every builder and thread, and
     * wraps to negative values after Integer.MAX_VALUE.
     */
    public static final AtomicInteger sequence = new AtomicInteger(0);
    /**
     * These hold the page id and page reference set by resolvePageId's cached-view path, and the
     * direct-page-id path clears both to empty. buildClickEvent reads them, so their values depend
     * on which view was resolved last.
     */
    public static String pageId;
    public static String pageRef;

    /**
     * Returns the canonical class name of the Activity hosting the view. A null view, a view with
     * no Activity found, or any failure during the lookup gives an empty string.
     */
    public static String getActivityName(View view) {
        if (view == null) {
            return "";
        }
        try {
            Activity findActivity = ViewUtils.findActivity(view.getContext(), view);
            return findActivity == null ? "" : findActivity.getClass().getCanonicalName();
        } catch (Exception e) {
            ErrorReporter.report(e);
            return "";
        }
    }

    /**
     * Returns the platform release string only when the UserIdProvider bridge can be loaded.
     * Without the bridge the result is empty, even though the release itself is read from Build.
     */
    public static String getOsVersion() {
        try {
            UserIdProvider userIdProvider = (UserIdProvider) BridgeLoader.getBridge(UserIdProvider.class);
            String str = userIdProvider == null ? "" : android.os.Build.VERSION.RELEASE;
            return TextUtils.isEmpty(str) ? "" : str;
        } catch (Exception e) {
            ErrorReporter.report(e);
            return "";
        }
    }

    /**
     * Returns a random UUID that is created on first use and kept in preferences under "uuid", so
     * later calls return the same value.
     */
    public static String getDeviceUuid() {
        try {
            Context context = AppHolder.context;
            PreferenceStore store;
            // The shared PreferenceStore is created lazily under the class lock, so two threads
            // cannot each create their own instance.
            synchronized (PreferenceStore.class) {
                if (PreferenceStore.instance == null) {
                    PreferenceStore.instance = new PreferenceStore(context);
                }
                store = PreferenceStore.instance;
            }
            // The store's value must be a SharedPreferences. Any other type throws
            // ClassCastException, which is reported and yields an empty id.
            SharedPreferences preferences = (SharedPreferences) store.value;
            String uuid = preferences.getString("uuid", null);
            if (uuid == null) {
                uuid = UUID.randomUUID().toString();
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("uuid", uuid);
                // apply() writes to disk in the background, and later reads in this process see
                // the new id at once.
                editor.apply();
            }
            return uuid;
        } catch (Exception e) {
            ErrorReporter.report(e);
            return "";
        }
    }

    /**
     * Returns the fixed string "2.0". The getClass() call has no effect except to throw when
     * AppHolder.getConfig() returns null, in which case the error is reported and the result is
     * empty.
     */
    public static String getSdkVersion() {
        try {
            AppHolder.getConfig().getClass();
            return "2.0";
        } catch (Exception e) {
            ErrorReporter.report(e);
            return "";
        }
    }

    /**
     * Reads the current user from the push key-value store under "_app_current_user_" when the
     * UserIdProvider bridge loads. A missing bridge, a null stored value and an empty stored value
     * all give an empty string.
     */
    public static String getCurrentUser() {
        try {
            UserIdProvider userIdProvider = (UserIdProvider) BridgeLoader.getBridge(UserIdProvider.class);
            String currentUser = userIdProvider == null ? "" : PushHelper.kvStore.decodeString("_app_current_user_");
            if (TextUtils.isEmpty(currentUser)) {
                currentUser = "";
            }
            return currentUser;
        } catch (Exception e) {
            ErrorReporter.report(e);
            return "";
        }
    }
    
    /**
     * Builds the "AQ" leave event for a session that lasted l, stamped with the caller's time l2
     * instead of the current clock. Returns null if any step throws.
     */
    public static PointEvent buildLeaveEvent(Context app, Long l, long l2) {
        try {
            PointEvent pointEvent = new PointEvent();
            // eventId takes the current clock, not l2, so its time part can differ from
            // clientTimestamp. For example, l2 = 5000 read at clock 5003 gives an id starting with
            // "5003-".
            pointEvent.eventId = buildEventId();
            pointEvent.userId = getCurrentUser();
            pointEvent.eventName = "leave";
            pointEvent.pageName = "leave";
            pointEvent.eventType = "AQ";
            pointEvent.clientTimestamp = String.valueOf(l2);
            // Takes the next shared sequence number, so the order of numbers follows the order in
            // which events from all builders were built.
            pointEvent.globalSequence = nextSequence();
            pointEvent.serverTimestamp = "";
            // The prefetch calls only trigger the bridge lookup and cache and set no field, so
            // where they sit between the assignments does not change the event.
            prefetchSettings();
            pointEvent.longitude = "";
            prefetchProfile();
            pointEvent.latitude = "";
            prefetchImpl();
            pointEvent.emptyKeyValue = "";
            pointEvent.appName = getChannel();
            // Gives "1.9.0" when the bridge loads, and otherwise the package versionName read
            // through app.
            pointEvent.appVersion = getAppVersion(app);
            pointEvent.appBuildVersion = getProtocolVersion();
            pointEvent.sdkVersion = getSdkVersion();
            pointEvent.platform = "android";
            pointEvent.platformVersion = getOsVersion();
            pointEvent.deviceBrand = getBrand();
            pointEvent.deviceModel = getModel();
            // deviceId takes the provider's current user id and guestId takes the carrier value;
            // see getSessionId and getCarrierId.
            pointEvent.deviceId = getSessionId();
            pointEvent.guestId = getCarrierId();
            // kwargs is JSON built by hand. l = 1500 gives {"duration":1500}, and a null l gives
            // {"duration":null} through string concatenation.
            pointEvent.kwargs = "{\"duration\":" + l + "}";
            prefetchBridge();
            pointEvent.abTestId = "";
            pointEvent.refer = "";
            pointEvent.sDeviceId = getDeviceUuid();
            pointEvent.alias = "";
            pointEvent.sClass = "";
            prefetchConfig();
            pointEvent.oaid = "";
            // All builders copy the shared PointEvent.SESSION_UUID into sSessionId, tying events
            // to the same session value.
            pointEvent.sSessionId = PointEvent.SESSION_UUID;
            return pointEvent;
        } catch (Exception e) {
            ErrorReporter.report(e);
            return null;
        }
    }

    /**
     * Builds the "AL" launch event stamped with the caller's time l. It leaves kwargs unset and
     * pageName empty.
     */
    public static PointEvent buildLaunchEvent(MainApplication app, long l) {
        try {
            PointEvent pointEvent = new PointEvent();
            pointEvent.eventId = buildEventId();
            pointEvent.userId = getCurrentUser();
            pointEvent.eventType = "AL";
            pointEvent.eventName = "launch";
            pointEvent.pageName = "";
            pointEvent.clientTimestamp = String.valueOf(l);
            pointEvent.globalSequence = nextSequence();
            pointEvent.serverTimestamp = "";
            prefetchSettings();
            pointEvent.longitude = "";
            prefetchProfile();
            pointEvent.latitude = "";
            prefetchImpl();
            pointEvent.emptyKeyValue = "";
            pointEvent.appName = getChannel();
            pointEvent.appVersion = getAppVersion(app);
            pointEvent.appBuildVersion = getProtocolVersion();
            pointEvent.sdkVersion = getSdkVersion();
            pointEvent.platform = "android";
            pointEvent.platformVersion = getOsVersion();
            pointEvent.deviceBrand = getBrand();
            pointEvent.deviceModel = getModel();
            pointEvent.deviceId = getSessionId();
            pointEvent.guestId = getCarrierId();
            prefetchBridge();
            pointEvent.abTestId = "";
            pointEvent.refer = "";
            pointEvent.sDeviceId = getDeviceUuid();
            pointEvent.alias = "";
            pointEvent.sClass = "";
            prefetchConfig();
            pointEvent.oaid = "";
            pointEvent.sSessionId = PointEvent.SESSION_UUID;
            return pointEvent;
        } catch (Exception e) {
            ErrorReporter.report(e);
            return null;
        }
    }

    /**
     * Builds the "AS" enter event and records in kwargs whether the start was a cold boot.
     */
    public static PointEvent buildEnterEvent(Context app, long l, boolean z) {
        try {
            PointEvent pointEvent = new PointEvent();
            pointEvent.eventId = buildEventId();
            pointEvent.userId = getCurrentUser();
            pointEvent.eventName = "enter";
            pointEvent.pageName = "enter";
            pointEvent.eventType = "AS";
            pointEvent.clientTimestamp = String.valueOf(l);
            pointEvent.globalSequence = nextSequence();
            // nextSequence runs twice here, so an enter event uses up two numbers and keeps the
            // second. With the counter at 4, this event gets "5" and the next event gets 6.
            pointEvent.globalSequence = nextSequence();
            pointEvent.serverTimestamp = "";
            prefetchSettings();
            pointEvent.longitude = "";
            prefetchProfile();
            pointEvent.latitude = "";
            prefetchImpl();
            pointEvent.emptyKeyValue = "";
            pointEvent.appName = getChannel();
            pointEvent.appVersion = getAppVersion(app);
            pointEvent.appBuildVersion = getProtocolVersion();
            pointEvent.sdkVersion = getSdkVersion();
            pointEvent.platform = "android";
            pointEvent.platformVersion = getOsVersion();
            pointEvent.deviceBrand = getBrand();
            pointEvent.deviceModel = getModel();
            pointEvent.deviceId = getSessionId();
            pointEvent.guestId = getCarrierId();
            // Produces {"cold_boot":true} or {"cold_boot":false} from the flag.
            String str = "{\"cold_boot\":" + z + "}";
            if (!TextUtils.isEmpty(str)) {
                pointEvent.kwargs = str;
            }
            prefetchBridge();
            pointEvent.abTestId = "";
            pointEvent.refer = "";
            pointEvent.sDeviceId = getDeviceUuid();
            pointEvent.alias = "";
            pointEvent.sClass = "";
            prefetchConfig();
            pointEvent.oaid = "";
            pointEvent.sSessionId = PointEvent.SESSION_UUID;
            return pointEvent;
        } catch (Exception e) {
            ErrorReporter.report(e);
            return null;
        }
    }

    /**
     * Builds the "AT" terminal event stamped with the caller's time j. Like the launch event, it
     * carries no kwargs.
     */
    public static PointEvent buildTerminalEvent(Context context, long j) {
        try {
            PointEvent pointEvent = new PointEvent();
            pointEvent.eventId = buildEventId();
            pointEvent.userId = getCurrentUser();
            pointEvent.eventType = "AT";
            pointEvent.clientTimestamp = String.valueOf(j);
            pointEvent.eventName = "terminal";
            pointEvent.pageName = "";
            pointEvent.globalSequence = nextSequence();
            pointEvent.serverTimestamp = "";
            prefetchSettings();
            pointEvent.longitude = "";
            prefetchProfile();
            pointEvent.latitude = "";
            prefetchImpl();
            pointEvent.emptyKeyValue = "";
            pointEvent.appName = getChannel();
            pointEvent.appVersion = getAppVersion(context);
            pointEvent.appBuildVersion = getProtocolVersion();
            pointEvent.sdkVersion = getSdkVersion();
            pointEvent.platform = "android";
            pointEvent.platformVersion = getOsVersion();
            pointEvent.deviceBrand = getBrand();
            pointEvent.deviceModel = getModel();
            pointEvent.deviceId = getSessionId();
            pointEvent.guestId = getCarrierId();
            prefetchBridge();
            pointEvent.abTestId = "";
            pointEvent.refer = "";
            pointEvent.sDeviceId = getDeviceUuid();
            pointEvent.alias = "";
            pointEvent.sClass = "";
            prefetchConfig();
            pointEvent.oaid = "";
            pointEvent.sSessionId = PointEvent.SESSION_UUID;
            return pointEvent;
        } catch (Exception e) {
            ErrorReporter.report(e);
            return null;
        }
    }

    /**
     * Builds a click event with str as page name and str2 as event name, and takes the event type
     * from the config. A null view returns null at once without a report, and the view's Context
     * supplies the app version.
     */
    public static PointEvent buildClickEvent(View view, String str, String str2, EventConfig eventConfig) {
        if (view == null) {
            return null;
        }
        try {
            PointEvent eventPoint = new PointEvent();
            eventPoint.eventId = buildEventId();
            eventPoint.userId = getCurrentUser();
            eventPoint.eventName = str2;
            eventPoint.pageName = str;
            eventPoint.eventType = eventConfig.eventType;
            // Click, custom, message, raw, param and page-view events take their client time from
            // the current clock, not from a caller argument.
            eventPoint.clientTimestamp = getTimestamp();
            eventPoint.globalSequence = nextSequence();
            eventPoint.serverTimestamp = "";
            prefetchSettings();
            eventPoint.longitude = "";
            prefetchProfile();
            eventPoint.latitude = "";
            prefetchImpl();
            eventPoint.emptyKeyValue = "";
            eventPoint.appName = getChannel();
            eventPoint.appVersion = getAppVersion(view.getContext());
            eventPoint.appBuildVersion = getProtocolVersion();
            eventPoint.sdkVersion = getSdkVersion();
            eventPoint.platform = "android";
            eventPoint.platformVersion = getOsVersion();
            eventPoint.deviceBrand = getBrand();
            eventPoint.deviceModel = getModel();
            eventPoint.deviceId = getSessionId();
            eventPoint.guestId = getCarrierId();
            String str3 = "";
            try {
                // Builds kwargs from the static page id and reference left by resolvePageId: it
                // takes the single character of pageRef at the position of the first '-' in
                // pageId.
                if (!TextUtils.isEmpty(pageId) && !TextUtils.isEmpty(pageRef)) {
                    if (pageId.contains("-")) {

                        int indexOf = pageId.indexOf("-");
                        // Example: in pageId "home-2" the '-' is at index 4, so with pageRef
                        // "abcdef" the result is "e". If pageRef is shorter than index + 1,
                        // substring throws, the error is reported and kwargs stays unset.
                        str3 = pageRef.substring(indexOf, indexOf + 1);
                    }
                }

            } catch (Exception e) {
                ErrorReporter.report(e);
            }
            // kwargs is set only when a character was extracted; otherwise this field is left
            // untouched.
            if (!TextUtils.isEmpty(str3)) {
                eventPoint.kwargs = str3;
            }
            prefetchBridge();
            eventPoint.abTestId = "";
            eventPoint.refer = "";
            eventPoint.sDeviceId = getDeviceUuid();
            eventPoint.alias = "";
            eventPoint.sClass = "";
            prefetchConfig();
            eventPoint.oaid = "";
            eventPoint.sSessionId = PointEvent.SESSION_UUID;
            return eventPoint;
        } catch (Exception e2) {
            ErrorReporter.report(e2);
            return null;
        }
    }

    /**
     * Builds a custom event whose kwargs is the caller's JSON plus the entries of map. str serves
     * as both pageName and sClass, and str3 becomes the alias. A null jSONObject or eventConfig
     * makes the build throw and return null.
     */
    public static PointEvent buildCustomEvent(Context context, String str, String str2, EventConfig eventConfig, JSONObject jSONObject, String str3, Map map) {
        try {
            PointEvent pointEvent = new PointEvent();
            pointEvent.eventId = buildEventId();
            pointEvent.userId = getCurrentUser();
            pointEvent.eventName = str2;
            pointEvent.pageName = str;
            pointEvent.eventType = eventConfig.eventType;
            pointEvent.clientTimestamp = getTimestamp();
            pointEvent.globalSequence = nextSequence();
            pointEvent.serverTimestamp = "";
            prefetchSettings();
            pointEvent.longitude = "";
            prefetchProfile();
            pointEvent.latitude = "";
            prefetchImpl();
            pointEvent.emptyKeyValue = "";
            pointEvent.appName = getChannel();
            pointEvent.appVersion = getAppVersion(context);
            pointEvent.appBuildVersion = getProtocolVersion();
            pointEvent.sdkVersion = getSdkVersion();
            pointEvent.platform = "android";
            pointEvent.platformVersion = getOsVersion();
            pointEvent.deviceBrand = getBrand();
            pointEvent.deviceModel = getModel();
            pointEvent.deviceId = getSessionId();
            pointEvent.guestId = getCarrierId();
            if (map != null) {
                // Copies each map entry into the caller's JSONObject, so the argument is changed
                // in place and a map key replaces an existing key of the same name. A key that is
                // not a String throws ClassCastException, and the whole event is dropped.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    jSONObject.put((String) entry.getKey(), entry.getValue());
                }
            }
            // These getClass() calls throw only when the config is null, which turns a missing
            // config into a failed build that returns null.
            AppHolder.getConfig().getClass();
            AppHolder.config.getClass();
            // An empty JSONObject serialises to "{}", so kwargs is set even when there are no
            // parameters.
            String jSONObject2 = jSONObject.toString();
            if (!TextUtils.isEmpty(jSONObject2)) {
                pointEvent.kwargs = jSONObject2;
            }
            prefetchBridge();
            pointEvent.abTestId = "";
            pointEvent.refer = "";
            pointEvent.sDeviceId = getDeviceUuid();
            pointEvent.alias = str3;
            pointEvent.sClass = str;
            prefetchConfig();
            pointEvent.oaid = "";
            pointEvent.sSessionId = PointEvent.SESSION_UUID;
            return pointEvent;
        } catch (Exception e) {
            ErrorReporter.report(e);
            return null;
        }
    }

    /**
     * Builds an "MC" message event named by str with an empty page. kwargs is the serialised JSON,
     * and a null jSONObject fails the build.
     */
    public static PointEvent buildMessageEvent(Context context, JSONObject jSONObject, String str) {
        try {
            PointEvent pointEvent = new PointEvent();
            pointEvent.eventId = buildEventId();
            pointEvent.userId = getCurrentUser();
            pointEvent.eventName = str;
            pointEvent.pageName = "";
            pointEvent.eventType = "MC";
            pointEvent.clientTimestamp = getTimestamp();
            pointEvent.globalSequence = nextSequence();
            pointEvent.serverTimestamp = "";
            prefetchSettings();
            pointEvent.longitude = "";
            prefetchProfile();
            pointEvent.latitude = "";
            prefetchImpl();
            pointEvent.emptyKeyValue = "";
            pointEvent.appName = getChannel();
            pointEvent.appVersion = getAppVersion(context);
            pointEvent.appBuildVersion = getProtocolVersion();
            pointEvent.sdkVersion = getSdkVersion();
            pointEvent.platform = "android";
            pointEvent.platformVersion = getOsVersion();
            pointEvent.deviceBrand = getBrand();
            pointEvent.deviceModel = getModel();
            pointEvent.deviceId = getSessionId();
            pointEvent.guestId = getCarrierId();
            pointEvent.kwargs = jSONObject.toString();
            prefetchBridge();
            pointEvent.abTestId = "";
            pointEvent.refer = "";
            pointEvent.sDeviceId = getDeviceUuid();
            pointEvent.alias = "";
            pointEvent.sClass = "";
            prefetchConfig();
            pointEvent.oaid = "";
            pointEvent.sSessionId = PointEvent.SESSION_UUID;
            return pointEvent;
        } catch (Exception e) {
            ErrorReporter.report(e);
            return null;
        }
    }

    /**
     * Builds an event whose name, page and type come straight from the caller, with no EventConfig
     * involved.
     */
    public static PointEvent buildRawEvent(Context context, String str, String str2, String str3, JSONObject jSONObject) {
        try {
            PointEvent pointEvent = new PointEvent();
            pointEvent.eventId = buildEventId();
            pointEvent.userId = getCurrentUser();
            pointEvent.eventName = str;
            pointEvent.pageName = str2;
            pointEvent.eventType = str3;
            pointEvent.clientTimestamp = getTimestamp();
            pointEvent.globalSequence = nextSequence();
            pointEvent.serverTimestamp = "";
            prefetchSettings();
            pointEvent.longitude = "";
            prefetchProfile();
            pointEvent.latitude = "";
            prefetchImpl();
            pointEvent.emptyKeyValue = "";
            pointEvent.appName = getChannel();
            pointEvent.appVersion = getAppVersion(context);
            pointEvent.appBuildVersion = getProtocolVersion();
            pointEvent.sdkVersion = getSdkVersion();
            pointEvent.platform = "android";
            pointEvent.platformVersion = getOsVersion();
            pointEvent.deviceBrand = getBrand();
            pointEvent.deviceModel = getModel();
            pointEvent.deviceId = getSessionId();
            pointEvent.guestId = getCarrierId();
            // A null jSONObject throws here, and the builder then returns null after reporting.
            pointEvent.kwargs = jSONObject.toString();
            prefetchBridge();
            pointEvent.abTestId = "";
            pointEvent.refer = "";
            pointEvent.sDeviceId = getDeviceUuid();
            pointEvent.alias = "";
            pointEvent.sClass = "";
            prefetchConfig();
            pointEvent.oaid = "";
            pointEvent.sSessionId = PointEvent.SESSION_UUID;
            return pointEvent;
        } catch (Exception e) {
            ErrorReporter.report(e);
            return null;
        }
    }

    /**
     * Works like buildCustomEvent but starts from a fresh JSONObject, so kwargs holds only the map
     * entries, and a null map gives "{}". Keys must be Strings, or the build returns null.
     */
    public static PointEvent buildParamEvent(Context context, String str, String str2, EventConfig eventConfig, String str3, Map map) {
        try {
            PointEvent pointEvent = new PointEvent();
            pointEvent.eventId = buildEventId();
            pointEvent.userId = getCurrentUser();
            pointEvent.eventName = str2;
            pointEvent.pageName = str;
            pointEvent.eventType = eventConfig.eventType;
            pointEvent.clientTimestamp = getTimestamp();
            pointEvent.globalSequence = nextSequence();
            pointEvent.serverTimestamp = "";
            prefetchSettings();
            pointEvent.longitude = "";
            prefetchProfile();
            pointEvent.latitude = "";
            prefetchImpl();
            pointEvent.emptyKeyValue = "";
            pointEvent.appName = getChannel();
            pointEvent.appVersion = getAppVersion(context);
            pointEvent.appBuildVersion = getProtocolVersion();
            pointEvent.sdkVersion = getSdkVersion();
            pointEvent.platform = "android";
            pointEvent.platformVersion = getOsVersion();
            pointEvent.deviceBrand = getBrand();
            pointEvent.deviceModel = getModel();
            pointEvent.deviceId = getSessionId();
            pointEvent.guestId = getCarrierId();
            JSONObject jSONObject = new JSONObject();
            if (map != null) {
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    jSONObject.put((String) entry.getKey(), entry.getValue());
                }
            }
            AppHolder.getConfig().getClass();
            AppHolder.config.getClass();
            String jSONObject2 = jSONObject.toString();
            if (!TextUtils.isEmpty(jSONObject2)) {
                pointEvent.kwargs = jSONObject2;
            }
            prefetchBridge();
            pointEvent.abTestId = "";
            pointEvent.refer = "";
            pointEvent.sDeviceId = getDeviceUuid();
            // str3 becomes the alias and str is reused as sClass, the same as in buildCustomEvent.
            pointEvent.alias = str3;
            pointEvent.sClass = str;
            prefetchConfig();
            pointEvent.oaid = "";
            pointEvent.sSessionId = PointEvent.SESSION_UUID;
            return pointEvent;
        } catch (Exception e) {
            ErrorReporter.report(e);
            return null;
        }
    }

    /**
     * Builds a "PV" page-view event in which str serves as event name, page name and sClass.
     */
    public static PointEvent buildPageViewEvent(Context context, JSONObject jSONObject, String str) {
        try {
            PointEvent pointEvent = new PointEvent();
            pointEvent.eventId = buildEventId();
            pointEvent.userId = getCurrentUser();
            pointEvent.eventName = str;
            pointEvent.pageName = str;
            pointEvent.eventType = "PV";
            pointEvent.clientTimestamp = getTimestamp();
            pointEvent.globalSequence = nextSequence();
            pointEvent.serverTimestamp = "";
            prefetchSettings();
            pointEvent.longitude = "";
            prefetchProfile();
            pointEvent.latitude = "";
            prefetchImpl();
            pointEvent.emptyKeyValue = "";
            pointEvent.appName = getChannel();
            pointEvent.appVersion = getAppVersion(context);
            pointEvent.appBuildVersion = getProtocolVersion();
            pointEvent.sdkVersion = getSdkVersion();
            pointEvent.platform = "android";
            pointEvent.platformVersion = getOsVersion();
            pointEvent.deviceBrand = getBrand();
            pointEvent.deviceModel = getModel();
            pointEvent.deviceId = getSessionId();
            pointEvent.guestId = getCarrierId();
            pointEvent.kwargs = jSONObject.toString();
            prefetchBridge();
            pointEvent.abTestId = "";
            pointEvent.refer = "";
            pointEvent.sDeviceId = getDeviceUuid();
            pointEvent.alias = "";
            pointEvent.sClass = str;
            prefetchConfig();
            pointEvent.oaid = "";
            pointEvent.sSessionId = PointEvent.SESSION_UUID;
            return pointEvent;
        } catch (Exception e) {
            ErrorReporter.report(e);
            return null;
        }
    }

    /**
     * Only loads the UserIdProvider bridge into BridgeLoader's cache. The lookup result and the
     * emptiness test are discarded, so no event field changes.
     */
    public static void prefetchBridge() {
        try {
            UserIdProvider provider = (UserIdProvider) BridgeLoader.getBridge(UserIdProvider.class);
            boolean empty = TextUtils.isEmpty("");
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    /**
     * Returns "41" when the UserIdProvider bridge loads, and an empty string when it does not.
     */
    public static String getProtocolVersion() {
        try {
            String str;
            UserIdProvider provider = (UserIdProvider) BridgeLoader.getBridge(UserIdProvider.class);
            if (provider == null) {
                str = "";
            } else {
                str = "41";
            }
            boolean empty = TextUtils.isEmpty(str);
            return empty ? "" : str;
        } catch (Exception e) {
            ErrorReporter.report(e);
            return "";
        }
    }

    /**
     * Returns the channel held by a lazily created PreferenceStore, or "unknown" when that value
     * is null. Returns empty when the lookup throws, for example when the value is not a String.
     */
    public static String getChannel() {
        try {
            if (PreferenceStore.channelInstance == null) {
                // After the first call creates the store, the static field is reused by later
                // calls.
                PreferenceStore.channelInstance = new PreferenceStore(8, false);
            }
            String channelName = (String) PreferenceStore.channelInstance.value;
            return channelName == null ? "unknown" : channelName;
        } catch (Exception e) {
            ErrorReporter.report(e);
            return "";
        }
    }

    /**
     * Returns "1.9.0" when the UserIdProvider bridge loads, and otherwise the installed package's
     * versionName. The package lookup runs in both cases. Only NameNotFoundException is handled
     * here, so other failures, such as a null Context, pass up to the calling builder.
     */
    public static String getAppVersion(Context app) {
        String str = "";
        String str2 = "";
        try {
            UserIdProvider provider = (UserIdProvider) BridgeLoader.getBridge(UserIdProvider.class);
            if (provider == null) {
                str = "";
            } else {
                str = "1.9.0";
            }
            PackageInfo pInfo = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            str2 = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            ErrorReporter.report(e);
        }
        // Examples: no bridge and versionName "3.2" gives "3.2"; a loaded bridge gives "1.9.0"
        // whatever the package says; no bridge and a failed lookup gives an empty string.
        return TextUtils.isEmpty(str) ? str2 : str;
    }

    /**
     * Returns wall-clock milliseconds as a decimal string, used both for client timestamps and for
     * the time part of event ids.
     */
    public static String getTimestamp() {
        try {
            return String.valueOf(System.currentTimeMillis());
        } catch (Exception e) {
            ErrorReporter.report(e);
            return "";
        }
    }

    /**
     * Returns Build.BRAND trimmed and upper-cased, or "UNKNOWN" when it is null or reading it
     * throws.
     */
    public static String getBrand() {
        try {
            String upperCase;
            try {
                String str = android.os.Build.BRAND;
                upperCase = str == null ? "UNKNOWN" : str.trim().toUpperCase();
            } catch (Exception e) {
                ErrorReporter.report(e);
                upperCase = "UNKNOWN";
            }
            UserIdProvider provider = (UserIdProvider) BridgeLoader.getBridge(UserIdProvider.class);
            String userIdStatus = provider == null ? "" : null;
            // Both branches above give an empty or null string, so the brand computed earlier is
            // what gets returned.
            return TextUtils.isEmpty(userIdStatus) ? upperCase : userIdStatus;
        } catch (Exception e2) {
            ErrorReporter.report(e2);
            return "";
        }
    }

    /**
     * Returns the provider's current user id, which builders store as deviceId, or empty when the
     * bridge cannot be loaded. A null id from the provider is passed through unchanged.
     */
    public static String getSessionId() {
        try {
            UserIdProvider provider = (UserIdProvider) BridgeLoader.getBridge(UserIdProvider.class);
            return provider == null ? "" : provider.getCurrentUserId();
        } catch (Exception e) {
            ErrorReporter.report(e);
            return "";
        }
    }

    /**
     * Returns Build.MODEL trimmed, or "UNKNOWN" when it is null or empty. As in getBrand, the
     * bridge test below always falls through to this value.
     */
    public static String getModel() {
        try {
            String str = android.os.Build.MODEL;
            if (TextUtils.isEmpty(str)) {
                str = "UNKNOWN";
            } else {
                str = str.trim();
            }
            UserIdProvider provider = (UserIdProvider) BridgeLoader.getBridge(UserIdProvider.class);
            String userIdStatus = provider == null ? "" : null;
            boolean userIdStatus2 = TextUtils.isEmpty(userIdStatus);
            return userIdStatus2 ? str : userIdStatus;
        } catch (Exception e) {
            ErrorReporter.report(e);
            return "";
        }
    }

    /**
     * Returns a page key for the view and updates the static pageId and pageRef. An explicit page
     * id wins and yields "ActivityName-id". Otherwise a ViewInfo is taken from the view-state
     * cache, or resolved and cached, and its pageId is returned.
     */
    public static String resolvePageId(View view) {
        try {
            if (view != null) {
                String findPageId = ViewUtils.findPageId(view);
                if (!TextUtils.isEmpty(findPageId)) {
                    // Clearing both statics here means a following buildClickEvent finds no page
                    // reference and leaves kwargs unset.
                    pageId = "";
                    pageRef = "";
                    // Example: a view in Activity com.example.Main with page id "cart" yields
                    // "com.example.Main-cart".
                    return getActivityName(view) + "-" + findPageId;
                }
                ViewTreeStatusObservable instance = ViewTreeStatusObservable.getInstance();

                ViewInfo viewInfo = null;
                // Cache entries are read and stored under the view's hashCode.
                int hashCode = view.hashCode();
                try {
                    // A failure reading the cache returns an empty result at once and leaves the
                    // statics unchanged.
                    viewInfo = (ViewInfo) instance.viewStates.get(hashCode);
                } catch (Exception e) { ErrorReporter.report(e); return ""; }

                // Resolve and cache the view info when it is not cached yet.
                if (viewInfo == null) {
                    try {
                        viewInfo = ViewInfoResolver.resolve(view);
                        // Only a non-null result is cached, so a view that cannot be resolved is
                        // resolved again on each call.
                        if (viewInfo != null) {

                            int hashCode2 = view.hashCode();
                            try {
                                // A failure to store the entry is reported, but the resolved info
                                // is still used for this call.
                                instance.viewStates.put(hashCode2, viewInfo);
                            } catch (Exception e2) { ErrorReporter.report(e2); }

                        }
                    } catch (Exception e3) { ErrorReporter.report(e3); }

                }


                // Both statics are overwritten together, so buildClickEvent reads an id and a
                // reference taken from the same ViewInfo.
                if (viewInfo != null) {
                    String str = viewInfo.pageId;
                    String str2 = viewInfo.pageRef;
                    pageId = str;
                    pageRef = str2;
                    return str;
                }
            }
        } catch (Exception e4) { ErrorReporter.report(e4); }

        // Reached for a null view, a view with no ViewInfo, or a failure caught by the outer
        // handler. In these cases pageId and pageRef keep their earlier values.
        return "";
    }



    /**
     * Joins the current time and user, for example "1234-u7", or "1234-" when no user is known.
     * Two events built in the same millisecond for the same user get the same id.
     */
    public static String buildEventId() {
        try {
            return getTimestamp() + "-" + getCurrentUser();
        } catch (Exception e) {
            ErrorReporter.report(e);
            return "";
        }
    }

    /**
     * Returns the counter's value before the increment, as a string, so the first event gets "0".
     */
    public static String nextSequence() {
        try {
            return String.valueOf(sequence.getAndIncrement());
        } catch (Exception e) {
            ErrorReporter.report(e);
            return "";
        }
    }

    /**
     * Returns "-1" when the UserIdProvider bridge loads and an empty string otherwise. Builders
     * store the result as guestId.
     */
    public static String getCarrierId() {
        try {
            UserIdProvider provider = (UserIdProvider) BridgeLoader.getBridge(UserIdProvider.class);
            String str = "";
            if (provider != null) {
                str = "-1";
            }
            boolean empty = TextUtils.isEmpty(str);
            return empty ? "" : str;
        } catch (Exception e) {
            ErrorReporter.report(e);
            return "";
        }
    }

    /**
     * Has the same effect as prefetchBridge: it warms the bridge cache and sets nothing.
     */
    public static void prefetchProfile() {
        try {
            UserIdProvider provider = (UserIdProvider) BridgeLoader.getBridge(UserIdProvider.class);
            boolean empty = TextUtils.isEmpty("");
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    /**
     * The cast throws ClassCastException if the loaded implementation is not a UserIdProvider, and
     * this catch reports it.
     */
    public static void prefetchImpl() {
        try {
            UserIdProvider provider = (UserIdProvider) BridgeLoader.getBridge(UserIdProvider.class);
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    /**
     * Like prefetchBridge, it only performs the cached bridge lookup; the emptiness test on a
     * constant has no effect.
     */
    public static void prefetchSettings() {
        try {
            UserIdProvider provider = (UserIdProvider) BridgeLoader.getBridge(UserIdProvider.class);
            boolean empty = TextUtils.isEmpty("");
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    /**
     * This is the last prefetch each builder runs, just before oaid and sSessionId are set. It
     * only touches the bridge cache.
     */
    public static void prefetchConfig() {
        try {
            UserIdProvider provider = (UserIdProvider) BridgeLoader.getBridge(UserIdProvider.class);
            boolean empty = TextUtils.isEmpty("");
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }
}
