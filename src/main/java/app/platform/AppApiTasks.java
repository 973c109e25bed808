package app.platform;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import app.analytics.Sdk;
import app.boot.LogUploadComponents;
import app.sync.SyncFlags;
import app.util3.CompatUtils;

import com.mm.mmfile.MMFileManager;
import com.mm.rifle.Rifle;

import io.flutter.plugin.common.BasicMessageChannel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import radar.VersionType;

/**
 * The work behind PlatformTask kinds 19-24 and MediaPlayerWrapper.initRifle: APPAPI
 * cancelCreateMarkerBubbles (19), login (20), logout (21), copyFileToContainer (22) on the Flutter
 * screen's MediaPlayerWrapper; KibanaLogAPI doOnlineLog (23) and doOfflineLog (24). Each replies
 * [result], or the error.
 */
public final class AppApiTasks {
    public static void handle(int kind, Context context, Object message, BasicMessageChannel.Reply<Object> reply) {
        try {
            List args = (List) message;
            Object result = null;
            switch (kind) {
                case 19:
                    // The bubble renderer skips markers while this is set.
                    SyncFlags.pending = true;
                    break;
                case 20:
                    Rifle.INSTANCE.setUserId((String) args.get(0));
                    break;
                case 21:
                    Rifle.INSTANCE.setUserId(null);
                    break;
                case 22:
                    result = copyFileToContainer(context, (String) args.get(0));
                    break;
                case 23:
                    // One file in the log SDK's cache folder, uploaded at once.
                    result = LogUploadComponents.uploadLogFile(writeLog(new File(Sdk.context.getCacheDir(), "online_" + System.currentTimeMillis() + ".log"), (String) args.get(0)));
                    break;
                default:
                    // The log-file SDK's offline business keeps the line until its clock uploads it.
                    MMFileManager.write("offline", (String) args.get(0));
                    break;
            }
            reply.reply(CompatUtils.singletonList2(result));
        } catch (Throwable e) {
            reply.reply(app.net.NetUtils.toErrorDetails(e));
        }
    }

    /** APPAPI.initAPP: starts the crash reporter for this app (debug builds report as Debug). */
    public static void initRifle(Context context) {
        boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        Rifle.init(context, context.getPackageName(), debuggable ? VersionType.Debug : VersionType.Release);
    }

    /** Copies a file into the app's own files directory and returns the copy's path. */
    static String copyFileToContainer(Context context, String path) throws Exception {
        File source = new File(path);
        File target = new File(context.getFilesDir(), source.getName());
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return target.getAbsolutePath();
    }

    static File writeLog(File file, String log) throws Exception {
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(log);
            writer.write('\n');
        }
        return file;
    }
}
