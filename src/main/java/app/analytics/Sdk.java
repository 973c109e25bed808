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
   public static SubtitleMediaHelper config;
   public static LogUploadComponents components;
   public static LogUploadPolicy uploadPolicy;
   public static ReportSink listener;
   public static Gson gson;
   public static final HashMap extraParams = new HashMap<>();
   /** Whether log files go up (LogUploadComponents.uploadLogFile). */
   public static Bounded session;
   /** Set once the SDK is set up (MkBootstrap reads it before setting it up a second time). */
   public static boolean initialized;
   /** Log handler ids by business name ("momo-web", "momo-basic"). */
   public static final HashMap handlers = new HashMap<>();
   public static String packageId;
   /** The foreground tracker that wakes the upload loop (set by SdkBuilder.install). */
   public static ForegroundTracker tracker;

   // fails fast when the SDK has not been set up yet
   public static void checkInitialized() {
      Objects.requireNonNull(components);
   }

   /** Before a batch goes up: the SDK is set up and has a sink to post it to. */
   public static void prepareUpload() {
      checkInitialized();
      Objects.requireNonNull(listener);
   }
}
