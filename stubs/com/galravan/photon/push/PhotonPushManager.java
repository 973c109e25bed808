// Stand-in for the photon push SDK (not served): not the maker's code; only the members this app calls.
// No push server: the manager keeps in memory what the app gives it (registration, aliases, tags, show/click
// reports) and plays the server through the public deliver* methods, which tests and tries call.
package com.galravan.photon.push;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.galravan.photon.push.log.LogUtil;
import com.galravan.photon.push.msg.MoMessage;
import com.galravan.photon.push.notification.MoNotify;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import relay.PushRelay;

/**
 * The push SDK's entry. After {@link #init} and {@link #register} the receiver gets its token; alias and tag calls
 * answer through {@code onCommand}. Every receiver callback is posted to the main looper.
 */
public final class PhotonPushManager {
    private static final String TAG = "PhotonPush";

    /** Channels a message can come through: the SDK's own, then the vendors (Honor's 10 is what its service relays). */
    public static final int TYPE_PHOTON = 0;
    public static final int TYPE_MI = 5;
    public static final int TYPE_HUAWEI = 6;
    public static final int TYPE_MEIZU = 7;
    public static final int TYPE_OPPO = 8;
    public static final int TYPE_VIVO = 9;
    public static final int TYPE_HONOR = 10;

    /** Code of a successful registration in {@code onToken} (the one the vendor services report too). */
    public static final int REGISTER_SUCCESS = 1001;

    public static final int COMMAND_UNREGISTER = 1;
    public static final int COMMAND_SET_ALIAS = 2;
    public static final int COMMAND_UNALIAS = 3;
    public static final int COMMAND_SET_TAG = 4;
    public static final int COMMAND_REMOVE_TAG = 5;
    public static final int COMMAND_SET_TAG_TO_ALIAS = 6;
    public static final int COMMAND_REMOVE_TAG_TO_ALIAS = 7;
    public static final int RESULT_OK = 0;
    public static final int RESULT_FAILED = 1;

    private static final String DEFAULT_CHANNEL = "photon_push";
    private static final PhotonPushManager INSTANCE = new PhotonPushManager();

    private Application app;
    private String appId;
    private String appKey;
    private PushMessageReceiver receiver;
    private String token;
    private final Set<String> aliases = new LinkedHashSet<>();
    private final Set<String> tags = new LinkedHashSet<>();
    private final Map<String, Set<String>> aliasTags = new HashMap<>();
    private final Map<Integer, String> vendorTokens = new HashMap<>();
    private final List<Integer> openVendors = new ArrayList<>();
    private final List<MoNotify> shownReports = new ArrayList<>();
    private final List<MoNotify> feedbacks = new ArrayList<>();
    private final List<MoNotify> clickReports = new ArrayList<>();
    private final PushRelay.Listener vendorListener = new PushRelay.Listener() {
        @Override
        public void onPushRegisterResult(int pushType, int code, String vendorToken) {
            onVendorToken(pushType, code, vendorToken);
        }

        @Override
        public void onReceivePassThroughMessage(int pushType, String data) {
            onVendorMessage(pushType, data);
        }
    };

    private PhotonPushManager() {
    }

    public static PhotonPushManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Application application, String pushAppId, String pushAppKey, PushMessageReceiver messageReceiver) {
        if (application == null || messageReceiver == null) {
            throw new IllegalArgumentException("application and receiver are required");
        }
        if (pushAppId == null || pushAppId.isEmpty() || pushAppKey == null || pushAppKey.isEmpty()) {
            throw new IllegalArgumentException("appId and appKey are required");
        }
        if (appId != null && !appId.equals(pushAppId)) {
            clearRegistration();
        }
        app = application;
        appId = pushAppId;
        appKey = pushAppKey;
        receiver = messageReceiver;
        LogUtil.d(TAG, "init appId=" + pushAppId);
    }

    /** Registers this device; the receiver gets {@code onToken(REGISTER_SUCCESS, token, vendor token or null)}. */
    public synchronized void register() {
        final PushMessageReceiver r = requireInit();
        openVendors.clear();
        for (int type : new int[]{TYPE_MI, TYPE_HUAWEI, TYPE_MEIZU, TYPE_OPPO, TYPE_VIVO, TYPE_HONOR}) {
            if (isVendorOpen(r, type)) {
                openVendors.add(type);
            }
        }
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        String subToken = null;
        for (int type : openVendors) {
            if (vendorTokens.get(type) != null) {
                subToken = vendorTokens.get(type);
                break;
            }
        }
        final String t = token;
        final String sub = subToken;
        post(() -> r.onToken(REGISTER_SUCCESS, t, sub));
    }

    public synchronized void registerWithAlias(String alias) {
        register();
        setAlias(alias);
    }

    /** Drops the token, the aliases and the tags. */
    public synchronized void unRegister() {
        PushMessageReceiver r = requireInit();
        clearRegistration();
        command(r, COMMAND_UNREGISTER, RESULT_OK, null);
    }

    public synchronized void setAlias(String alias) {
        PushMessageReceiver r = requireInit();
        boolean ok = alias != null && !alias.isEmpty();
        if (ok) {
            aliases.add(alias);
        }
        command(r, COMMAND_SET_ALIAS, ok ? RESULT_OK : RESULT_FAILED, alias);
    }

    public synchronized void unAlias(String alias) {
        PushMessageReceiver r = requireInit();
        boolean ok = aliases.remove(alias);
        aliasTags.remove(alias);
        command(r, COMMAND_UNALIAS, ok ? RESULT_OK : RESULT_FAILED, alias);
    }

    public synchronized void setTag(String tag) {
        PushMessageReceiver r = requireInit();
        boolean ok = tag != null && !tag.isEmpty();
        if (ok) {
            tags.add(tag);
        }
        command(r, COMMAND_SET_TAG, ok ? RESULT_OK : RESULT_FAILED, tag);
    }

    public synchronized void removeTag(String tag) {
        PushMessageReceiver r = requireInit();
        command(r, COMMAND_REMOVE_TAG, tags.remove(tag) ? RESULT_OK : RESULT_FAILED, tag);
    }

    /** Binds a tag to an alias this device holds. */
    public synchronized void setTagToAlias(String tag, String alias) {
        PushMessageReceiver r = requireInit();
        boolean ok = tag != null && !tag.isEmpty() && aliases.contains(alias);
        if (ok) {
            Set<String> set = aliasTags.get(alias);
            if (set == null) {
                set = new LinkedHashSet<>();
                aliasTags.put(alias, set);
            }
            set.add(tag);
        }
        command(r, COMMAND_SET_TAG_TO_ALIAS, ok ? RESULT_OK : RESULT_FAILED, tag);
    }

    public synchronized void removeTagToAlias(String tag, String alias) {
        PushMessageReceiver r = requireInit();
        Set<String> set = aliasTags.get(alias);
        command(r, COMMAND_REMOVE_TAG_TO_ALIAS, set != null && set.remove(tag) ? RESULT_OK : RESULT_FAILED, tag);
    }

    /** The app reports a notification it showed; with {@code needFeedback} it is also sent back as arrived. */
    public synchronized void onPushShow(MoNotify moNotify, boolean needFeedback) {
        shownReports.add(moNotify);
        if (needFeedback) {
            feedbacks.add(moNotify);
        }
    }

    /** The app reports a notification the user tapped. */
    public synchronized void onPushClick(MoNotify moNotify) {
        clickReports.add(moNotify);
    }

    // ---- the server's side: what a test or a try calls to make the SDK deliver ----

    /** Delivers a pass-through message to this device; false when it is not registered (nothing to deliver to). */
    public synchronized boolean deliverMessage(final MoMessage message) {
        final PushMessageReceiver r = receiver;
        if (r == null || token == null || message == null) {
            return false;
        }
        if (message.id == null) {
            message.id = UUID.randomUUID().toString();
        }
        if (message.toPkg == null) {
            message.toPkg = app.getPackageName();
        }
        if (message.time == null) {
            message.time = System.currentTimeMillis();
        }
        post(() -> r.onReceivePassThroughMessage(message));
        return true;
    }

    public boolean deliverPassThrough(String text) {
        MoMessage message = new MoMessage();
        message.type = TYPE_PHOTON;
        message.text = text;
        return deliverMessage(message);
    }

    /** Pushes to an alias: delivered only when this device holds it. */
    public synchronized boolean deliverToAlias(String alias, String text) {
        return aliases.contains(alias) && deliverPassThrough(text);
    }

    /** Pushes to a tag: delivered when this device holds it, itself or bound to one of its aliases. */
    public synchronized boolean deliverToTag(String tag, String text) {
        boolean held = tags.contains(tag);
        for (Set<String> set : aliasTags.values()) {
            held |= set.contains(tag);
        }
        return held && deliverPassThrough(text);
    }

    /** Delivers a notification message: the receiver may take it over, otherwise the SDK shows it. */
    public synchronized boolean deliverNotification(final MoNotify moNotify) {
        final PushMessageReceiver r = receiver;
        if (r == null || token == null || moNotify == null) {
            return false;
        }
        final Application context = app;
        post(() -> {
            if (!r.onNotificationShow(moNotify)) {
                show(context, moNotify);
            }
        });
        return true;
    }

    /** The user taps a notification: the receiver may take it over, otherwise the SDK opens the app. */
    public synchronized boolean clickNotification(final MoNotify moNotify) {
        final PushMessageReceiver r = receiver;
        if (r == null || moNotify == null) {
            return false;
        }
        final Application context = app;
        post(() -> {
            if (!r.onNotificationMessageClicked(moNotify)) {
                Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                if (launch != null) {
                    context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
        });
        return true;
    }

    // ---- what the SDK was given ----

    public synchronized boolean isRegistered() {
        return token != null;
    }

    public synchronized String getToken() {
        return token;
    }

    public synchronized String getAppId() {
        return appId;
    }

    public synchronized String getAppKey() {
        return appKey;
    }

    public synchronized List<String> getAliases() {
        return new ArrayList<>(aliases);
    }

    public synchronized List<String> getTags() {
        return new ArrayList<>(tags);
    }

    public synchronized List<String> getTagsOfAlias(String alias) {
        Set<String> set = aliasTags.get(alias);
        return set == null ? new ArrayList<>() : new ArrayList<>(set);
    }

    /** Vendors whose switch was on at the last {@link #register}. */
    public synchronized List<Integer> getOpenVendors() {
        return new ArrayList<>(openVendors);
    }

    public synchronized String getVendorToken(int pushType) {
        return vendorTokens.get(pushType);
    }

    public synchronized List<MoNotify> getShownReports() {
        return new ArrayList<>(shownReports);
    }

    /** Shows reported with {@code needFeedback}. */
    public synchronized List<MoNotify> getFeedbacks() {
        return new ArrayList<>(feedbacks);
    }

    public synchronized List<MoNotify> getClickReports() {
        return new ArrayList<>(clickReports);
    }

    /** Forgets everything, as a fresh process would (the instance lives as long as the class). */
    public synchronized void reset() {
        clearRegistration();
        app = null;
        appId = null;
        appKey = null;
        receiver = null;
        vendorTokens.clear();
        openVendors.clear();
        shownReports.clear();
        feedbacks.clear();
        clickReports.clear();
    }

    /** For {@link PushRelay}: the vendor services' way in. */
    public PushRelay.Listener vendorListener() {
        return vendorListener;
    }

    private synchronized void onVendorToken(int pushType, int code, String vendorToken) {
        vendorTokens.put(pushType, vendorToken);
        final PushMessageReceiver r = receiver;
        if (r == null || token == null || !isVendorOpen(r, pushType)) {
            LogUtil.d(TAG, "vendor " + pushType + " token kept");
            return;
        }
        final String t = token;
        post(() -> r.onToken(code, t, vendorToken));
    }

    private synchronized void onVendorMessage(int pushType, String data) {
        PushMessageReceiver r = receiver;
        if (r == null || !isVendorOpen(r, pushType)) {
            LogUtil.d(TAG, "vendor " + pushType + " message dropped: not initialized or switched off");
            return;
        }
        MoMessage message = new MoMessage();
        message.type = pushType;
        message.text = data;
        deliverMessage(message);
    }

    private static boolean isVendorOpen(PushMessageReceiver r, int pushType) {
        switch (pushType) {
            case TYPE_MI:
                return r.isMiPushOpen();
            case TYPE_HUAWEI:
                return r.isHuaweiPushOpen();
            case TYPE_MEIZU:
                return r.isMeizuPushOpen();
            case TYPE_OPPO:
                return r.isOppoPushOpen();
            case TYPE_VIVO:
                return r.isVivoPushOpen();
            case TYPE_HONOR:
                return r.isHonorPushOpen();
            default:
                return false;
        }
    }

    private PushMessageReceiver requireInit() {
        if (receiver == null) {
            throw new IllegalStateException("PhotonPushManager.init was not called");
        }
        return receiver;
    }

    private void clearRegistration() {
        token = null;
        aliases.clear();
        tags.clear();
        aliasTags.clear();
    }

    private void command(final PushMessageReceiver r, final int type, final int result, final String message) {
        post(() -> r.onCommand(type, result, message));
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    private static void show(Context context, MoNotify n) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            String channel = n.channelId;
            if (channel == null || manager.getNotificationChannel(channel) == null) {
                channel = DEFAULT_CHANNEL;
                manager.createNotificationChannel(new NotificationChannel(channel, "Push", NotificationManager.IMPORTANCE_DEFAULT));
            }
            builder = new Notification.Builder(context, channel);
        } else {
            builder = new Notification.Builder(context);
        }
        int icon = context.getApplicationInfo().icon;
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(n.title)
                .setContentText(n.desc)
                .setAutoCancel(!Boolean.FALSE.equals(n.autoCancel));
        manager.notify(n.id != null ? n.id.hashCode() : (int) System.currentTimeMillis(), builder.build());
    }
}
