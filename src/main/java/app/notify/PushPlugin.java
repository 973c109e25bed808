/*
 * Plugin-side state for the push integration. It owns the main-thread coroutine scope on which
 * push callbacks and permission results run, the callback waiting for a permission answer, and the
 * list of enabled vendor push types that PushReceiver consults. onRequestPermissionsResult turns
 * the first grant result into a granted or denied reply through the two handler coroutines.
 * ensureChannel creates or refreshes a notification channel on API 26 and later.
 */
package app.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlin.coroutines.EmptyCoroutineContext;
import app.bridge.ReplyCallback;
import app.compat.ChannelHelper;
import app.notifycompat.ChannelFactory;
import kotlin.jvm.internal.Intrinsics;
import io.flutter.plugin.common.PluginRegistry.RequestPermissionsResultListener;

import java.util.ArrayList;

public final class PushPlugin implements PushContext, RequestPermissionsResultListener {
    public final ChannelConfig config;
    public final Context context;
    /**
     * Read and reset to null by both permission handlers after one reply; null means no request is
     * waiting.
     */
    public ReplyCallback pendingCallback;
    /**
     * Main dispatcher plus its own Job, so launched handlers touch pendingCallback on the main
     * thread and share one parent Job.
     */
    public final CoroutineScope scope;
    public io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding sdk;
    /**
     * Starts empty; PushReceiver checks membership with contains, so duplicate entries change
     * nothing.
     */
    public final ArrayList pushTypes;

    @Override
    public final boolean onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        Intrinsics.checkNotNullParameter(strArr, "permissions");
        Intrinsics.checkNotNullParameter(iArr, "grantResults");
        // 100 is the request code of the notification permission request
        if (i != 100) {
            return false;
        }
        // An empty grant array counts as a denial, so the waiting call still gets an answer.
        if (iArr.length == 0) {
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PermissionDeniedHandler(this, null));
            return true;
        } else if (iArr[0] == 0) {
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PermissionGrantedHandler(this, null));
            return true;
        } else {
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PermissionDeniedHandler(this, null));
            return true;
        }
    }

    public PushPlugin(Context context, ChannelConfig channelConfig) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.config = channelConfig;
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(JobKt.Job(null)));
        this.pushTypes = new ArrayList();
    }

    public final void ensureChannel(String channelId, String channelName, String description, long importance, long soundResId) {
        AudioAttributes audioAttributes;
        // Notification channels exist only from API 26, so older devices return without doing
        // anything.
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }
        Context context = this.context;
        Object systemService = context.getSystemService("notification");
        NotificationManager notificationManager = null;
        if (systemService instanceof NotificationManager) {
            notificationManager = (NotificationManager) systemService;
        }
        // A missing or differently typed service leaves channels untouched.
        if (notificationManager == null) {
            return;
        }
        NotificationChannel notificationChannel = notificationManager.getNotificationChannel(channelId);
        // An existing channel is only recreated when its description differs
        if (notificationChannel != null && description.contentEquals(notificationChannel.getDescription())) {
            return;
        }
        ChannelHelper.ensureInit();
        NotificationChannel channel = ChannelFactory.create((int) importance, channelId, channelName);
        channel.setDescription(description);
        channel.enableLights(true);
        ChannelFactory.applyBase(channel);
        channel.setShowBadge(true);
        channel.setVibrationPattern(new long[]{50, 100});
        // -1 selects the system default sound, otherwise a raw resource id
        if (soundResId == -1) {
            Uri uri = Settings.System.DEFAULT_NOTIFICATION_URI;
            audioAttributes = Notification.AUDIO_ATTRIBUTES_DEFAULT;
            ChannelFactory.applyDefaultSound(channel);
        } else {
            Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + soundResId);
            audioAttributes = Notification.AUDIO_ATTRIBUTES_DEFAULT;
            ChannelFactory.applySound(channel, uri);
        }
        // Runs both for a new id and for an existing channel whose description differed.
        notificationManager.createNotificationChannel(channel);
    }
}
