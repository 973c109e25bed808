package app.analytics;

import android.content.Context;

import com.google.gson.Gson;

import app.boot.SubtitleMediaHelper;
import app.boot.LogUploadComponents;

import java.util.HashMap;
import java.util.Objects;

public abstract class Sdk {
   public static volatile boolean debug;
   public static Context context;
   public static String appId;
   public static String deviceId;
   public static LogUploadComponents defaultComponents;
   public static SubtitleMediaHelper mediaHelper;
   public static LogUploadComponents components;
   public static android.support.v4.media.session.b uploadPolicy;
   public static ReportSink listener;
   public static Gson gson;
   public static final HashMap extraParams = new HashMap<>();
   /** Whether log files go up (LogUploadComponents.uploadLogFile). */
   public static Bounded session;

   // fails fast when the SDK has not been set up yet
   public static void checkInitialized() {
      Objects.requireNonNull(components);
   }
}
