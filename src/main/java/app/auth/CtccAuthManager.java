/*
 * Adapts one untyped delegate object to many unrelated roles: a decryption key derived from
 * config, device-protected shared preferences, a media codec, a push service, an HTTP client
 * context, a login callback target and others. Each constructor fills the delegate, and each
 * method casts it to the one type that method needs. A method whose cast does not fit the stored
 * object fails with a ClassCastException. Static helpers send push broadcasts, check and extract
 * encrypted text, and rethrow checked exceptions without wrapping them.
 */
package app.auth;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaCodec;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroupOverlay;

import app.api.ApiContext;
import app.bridge.ReplyCallback;
import app.clock.TimeSync;
import app.codec.BufferEnqueuer;
import app.common.NetworkChecker;
import app.common.TextChecks;
import app.config.ConfigReader;
import app.config.HexCodec;
import app.context.AppHolder;
import app.core.DelegatingHandler;
import app.decoder.BufferCryptoInfo;
import app.error2.CodedException;
import app.error2.NoNetworkException;
import app.events.EventSink;
import app.inject.InstanceFactory;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import model.OfferNumberResult;
import app.mk.bootstrap.AppUtils;
import app.mk.bootstrap.CacheEntry;
import app.mk.bootstrap.PacketFilter;
import app.mk.bootstrap.PacketHeader;
import app.mk.bootstrap.PacketListener;
import app.mk.bootstrap.PingStatsTask;
import app.mk.bootstrap.PushPacket;
import app.mk.bootstrap.SystemUtils;
import app.module.StoreModule;
import app.network.HttpClientHolder;
import app.outcome.OutcomeUtils;
import app.payload2.ClientChannel;
import app.platform.ServiceProbe;
import com.galravan.mdlog.MDLog;
import app.plugin.PendingCall;
import app.provider.InstanceProvider;
import app.result.HttpResult;
import app.store.Store;
import app.strings.StringDecoder;
import app.telecom.CtAuthProvider;
import app.ui.OverlayHook;
import app.util3.CompatUtils;

import cn.com.chinatelecom.account.api.ResultListener;

import com.xiaomi.push.service.XMPushService;


import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public final class CtccAuthManager implements BufferEnqueuer, ResultListener, PacketListener, PacketFilter, ServiceProbe, OverlayHook, InstanceFactory, platform.TokenCallback {
   public static CtccAuthManager instance;
   /**
    * Set only by the constructors. The ConfigReader constructor leaves it null when a part is
    * missing or key derivation throws, and decrypt then takes its missing-key branch.
    */
   public Object delegate;

   public CtccAuthManager(ConfigReader reader) {
      try {
         String part1 = reader.getString("/code/code1", (String)null);
         String part2 = reader.getString("/code/code2", (String)null);
         String part3 = reader.getString("/code/code3", (String)null);
         String part4 = reader.getString("/code/code4", (String)null);
         // All four parts must be present; otherwise the constructor falls through with delegate
         // still null.
         if(part1 != null && part2 != null && part3 != null && part4 != null) {
            // derive the decryption key from the four configured parts
            this.delegate = com.bumptech.glide.c_2.a(HexCodec.decode(part1), HexCodec.decode(part2), HexCodec.decode(part3), HexCodec.decode(part4), 10000);
            return;
         }
      } catch (NoSuchAlgorithmException | InvalidKeySpecException | IllegalArgumentException e) {
         Log.e("ExclamationMark", "Exception when reading the 'K&I' for 'Config'.");
         this.delegate = null;
         return;
      }

   }

   public CtccAuthManager(Object delegate) {
      this.delegate = delegate;
   }

   /**
    * Keeps the "push" preferences in device-protected storage, which Android makes readable before
    * the user first unlocks the device. The move is recorded in a separate "move_to_de_records"
    * file.
    */
   public CtccAuthManager(Context context) {
      if(context == null) {
         throw new NullPointerException("context is null!");
      } else {
         Context storageContext = context.createDeviceProtectedStorageContext();
         SharedPreferences records = storageContext.getSharedPreferences("move_to_de_records", 0);
         boolean notMoved;
         if(!records.getBoolean("push", false)) {
            notMoved = true;
         } else {
            notMoved = false;
         }

         // The non-short-circuit & runs moveSharedPreferencesFrom on every construction, even
         // after the flag is set. The flag is written only when a move succeeds and no earlier
         // move was recorded.
         if(storageContext.moveSharedPreferencesFrom(context, "push") & notMoved) {
            SharedPreferences.Editor editor = records.edit();
            editor.putBoolean("push", true);
            editor.apply();
         }

         // From here on, reads and writes go to the device-protected copy, whether or not the move
         // succeeded.
         this.delegate = storageContext.getSharedPreferences("push", 0);
      }
   }

   public CtccAuthManager() {
   }

   /**
    * Sends intent with no permission when the context's package name is empty. Otherwise only
    * receivers holding a permission named after channel.packageName receive it.
    */
   public static void sendPushBroadcast(Context context, Intent intent, ClientChannel channel) {
      if("".equals(context.getPackageName())) {
         context.sendBroadcast(intent);
      } else {
         String permission;
         // Channel type "9" selects the second permission suffix; every other type, including
         // null, uses the first.
         if(!"9".equals(channel.channelType)) {
            StringBuilder pushPermission = new StringBuilder();
            pushPermission.append(channel.packageName);
            pushPermission.append(".permission.MIPUSH_RECEIVE");
            permission = pushPermission.toString();
         } else {
            StringBuilder mimcPermission = new StringBuilder();
            mimcPermission.append(channel.packageName);
            mimcPermission.append(".permission.MIMC_RECEIVE");
            permission = mimcPermission.toString();
         }

         context.sendBroadcast(intent, permission);
      }
   }

   /**
    * decrypt calls this before any decoding; null and empty input return false without reaching
    * the regex.
    */
   public static boolean matchesFormat(String value) {
      return !TextUtils.isEmpty(value) && Pattern.matches("", value);
   }

   /**
    * Returns capture group 1 of the first match. It returns an empty string when nothing matches
    * or the pattern has no such group, in which case the IndexOutOfBoundsException is caught.
    */
   public static String getRawString(String value) {
      try {
         Matcher matcher = Pattern.compile("").matcher(value);
         if(matcher.find()) {
            String raw = matcher.group(1);
            return raw;
         } else {
            return "";
         }
      } catch (IllegalStateException | IndexOutOfBoundsException e) {
         Log.e("ExclamationMark", "getRawString exception");
         return "";
      }
   }

   /**
    * Creates the shared instance, backed by DelegatingHandler(3), on the first call and returns
    * that same object afterwards.
    */
   public static CtccAuthManager getInstance() {
      if(instance == null) {
         instance = new CtccAuthManager((Object) new DelegatingHandler(3));
      }

      return instance;
   }

   @Override
   public void waitUntilQueued() {
   }

   /**
    * Uses commit, so the write is synchronous and the returned boolean reports whether it reached
    * storage. The result is also false when delegate is null.
    */
   public boolean putString(String key, String value) {
      SharedPreferences preferences = (SharedPreferences)this.delegate;
      if(preferences != null) {
         SharedPreferences.Editor editor = preferences.edit();
         if(editor != null) {
            return editor.putString(key, value).commit();
         }
      }

      return false;
   }

   /**
    * Reorders the arguments into MediaCodec's order (index, offset, size, presentationTimeUs,
    * flags) and always uses offset 0, so size counts from the start of the buffer.
    */
   @Override
   public void queueInputBuffer(int index, int size, int flags, long presentationTimeUs) {
      ((MediaCodec)this.delegate).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
   }

   /**
    * Schedules a PingStatsTask at once, and only while the service is connected. The last argument
    * is 3 for a PING command on channel 0 and 1 for any other packet, including a null one.
    */
   @Override
   public void onPacketReceived(PushPacket packet) {
      XMPushService service = (XMPushService)this.delegate;
      if(packet != null) {
         PacketHeader header = packet.header;
         // A PING on channel 0 returns inside this branch whether or not a task was scheduled, so
         // it never reaches the second branch.
         if(header.channelId == 0 && "PING".equals(header.command)) {
            if(!AppUtils.isConnected(service)) {
               return;
            }

            long now = System.currentTimeMillis();
            boolean interactive = SystemUtils.isInteractive(service);
            CacheEntry.getInstance(service).schedule(new PingStatsTask(service, now, interactive, 3), 0);
            return;
         }
      }

      if(AppUtils.isConnected(service)) {
         long now = System.currentTimeMillis();
         boolean interactive = SystemUtils.isInteractive(service);
         CacheEntry.getInstance(service).schedule(new PingStatsTask(service, now, interactive, 1), 0);
      }
   }

   /**
    * Unwraps the platform CryptoInfo carried by cryptoInfo and fixes the offset at 0, as
    * queueInputBuffer does.
    */
   @Override
   public void queueSecureInputBuffer(int index, BufferCryptoInfo cryptoInfo, long presentationTimeUs, int flags) {
      MediaCodec.CryptoInfo platformInfo = cryptoInfo.platformInfo;
      ((MediaCodec)this.delegate).queueSecureInputBuffer(index, 0, platformInfo, presentationTimeUs, flags);
   }

   /**
    * Decrypts, with the stored key, the hex text extracted from value and returns it as UTF-8.
    * Returns null when the key is missing, the format check fails or decryption throws.
    */
   public String decrypt(String value) {
      String message;
      if((SecretKeySpec)this.delegate != null) {
         // A format mismatch returns null without logging, unlike the other two failure paths.
         if(!matchesFormat(value)) {
            return null;
         }

         // Set before the try so that a caught exception falls through to the shared log call
         // below.
         message = "UnsupportedEncodingException||GeneralSecurityException||IllegalArgumentException";
         try {
            return new String(com.bumptech.glide.c_2.e((SecretKeySpec)this.delegate, HexCodec.decode(getRawString(value))), "UTF-8");
         } catch (UnsupportedEncodingException | GeneralSecurityException | IllegalArgumentException e) {
            // reported through the log below
         }
      } else {
         message = "mKey is null, return default value";
      }

      Log.e("ExclamationMark", message);
      return null;
   }

   @Override
   public void flush() {
   }

   /**
    * Builds a new StoreModule around the provider's current Store on every call; nothing is
    * cached.
    */
   @Override
   public Object get() {
      Store store = (Store)((InstanceProvider)this.delegate).get();
      return new StoreModule(store);
   }

   /**
    * Emits one bufferingUpdate event whose values hold a single range starting at 0. For example,
    * bufferedPosition 5000 gives {event=bufferingUpdate, values=[[0, 5000]]}.
    */
   public void progressiveDownload(long bufferedPosition) {
      HashMap event = new HashMap();
      event.put("event", "bufferingUpdate");
      Number[] range = new Number[]{Integer.valueOf(0), Long.valueOf(bufferedPosition)};
      event.put("values", Collections.singletonList(Arrays.asList(range)));
      ((EventSink)this.delegate).emit(event);
   }

   public void remove(View view) {
      ((ViewGroupOverlay)this.delegate).remove(view);
   }

   /**
    * Works like putString but ignores the commit result, so a failed removal gives no signal.
    */
   public void removeItem(String key) {
      SharedPreferences preferences = (SharedPreferences)this.delegate;
      if(preferences != null) {
         SharedPreferences.Editor editor = preferences.edit();
         if(editor != null) {
            editor.remove(key).commit();
         }

      }
   }

   /**
    * Fails fast with IllegalArgumentException when delegate is null; a delegate of another type
    * fails on the cast instead.
    */
   public DelegatingHandler requireHandle() {
      DelegatingHandler handler = (DelegatingHandler)this.delegate;
      if(handler == null) {
         throw new IllegalArgumentException("");
      } else {
         return handler;
      }
   }

   /** MDevice.init's token callback (SDKMMSecurityAPI.initSdk): replies, through the ReplyCallback this was made with, whether a token came. */
   @Override
   public void onTokenReady(String token) {
      ((kotlin.jvm.functions.Function1)this.delegate).invoke(lang.ResultUtils.box(token != null && !token.isEmpty()));
   }

   public void resumeDownloads() {
      ManifestSource source = (ManifestSource)this.delegate;
      long offsetMs;
      // The flag and the offset are read under one lock so they form a consistent pair. Without
      // initialization, Long.MIN_VALUE + 1 is stored, the same sentinel ManifestTimeline tests
      // manifest fields against.
      synchronized(TimeSync.LOCK) {
         if(TimeSync.initialized) {
            offsetMs = TimeSync.offsetMs;
         } else {
            offsetMs = -9223372036854775807L;
         }
      }

      source.elapsedRealtimeOffsetMs = offsetMs;
      source.processManifest(true);
   }

   /**
    * Performs a blocking OkHttp GET on the calling thread. A 2xx code returns the response wrapped
    * in HttpResult; any other code throws CodedException.
    */
   public HttpResult send(String url, HashMap headers) {
      try {
         HashMap headersCopy = new HashMap();
         headersCopy.clear();
         headersCopy.putAll(headers);
         HttpUrl webUrl = HttpUrl.get(url);
         HashMap requestHeaders = new HashMap();
         requestHeaders.putAll(headersCopy);
         HttpClientHolder holder = (HttpClientHolder)((ApiContext)this.delegate).client;
         // Availability is checked before the request is built, so an offline call throws
         // NoNetworkException without touching the client.
         if(!NetworkChecker.isAvailable()) {
            String message = AppHolder.context.getString(2131689551);
            throw new NoNetworkException(message);
         }

         Request.Builder builder = new Request.Builder();
         builder.url(webUrl);
         builder.tag(Object.class, null);
         for(String name : (Set<String>)requestHeaders.keySet()) {
            Object headerValue = requestHeaders.get(name);
            // Entries with a null name or value are skipped. Values are cast to String, so a value
            // of another type throws ClassCastException.
            if(headerValue != null && name != null) {
               String value = (String)headerValue;
               builder.addHeader(name, value);
            }
         }

         builder.method("GET", null);
         Request request = builder.build();
         OkHttpClient client = (OkHttpClient)holder.client;
         Response response = client.newCall(request).execute();
         int code = response.code();
         // The response is returned unread and unclosed, so reading and closing its body falls to
         // whoever holds the HttpResult.
         if(code >= 200 && code <= 299) {
            HttpResult result = new HttpResult();
            result.response = response;
            return result;
         }

         String errorMessage = "";
         // Any failure while reading or parsing the error body is swallowed, leaving errorMessage
         // as set so far so that the default text can apply.
         try {
            ResponseBody body = response.body();
            Objects.requireNonNull(body);
            String content = body.string();
            JSONObject object = new JSONObject(content);
            if(object.has("errmsg")) {
               errorMessage = object.optString("errmsg", "");
            } else {
               errorMessage = "";
            }

            if(object.has("")) {
               errorMessage = object.optString("", "");
            }
         } catch (Throwable ignored) {
            // fall back to the default error text
         }

         // A 404 whose body is {"errmsg":"not found"} gives "not found(404)". An unparseable body
         // gives the default resource text followed by "(404)".
         String message = (TextChecks.isEmpty(errorMessage) ? AppHolder.context.getString(2131689549) : errorMessage) + "(" + code + ")";
         CodedException exception = new CodedException(message);
         exception.code = code;
         throw exception;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Turns the login reply's JSON into an OfferNumberResult and hands it to the provider. Every
    * path then calls reportPreLogin after onOfferNumberResult, in that order.
    */
   @Override
   public void onResult(String result) {
      MDLog.d("CtccAuthManager", "login result received");
      OfferNumberResult loginResult = new OfferNumberResult();
      boolean empty = TextUtils.isEmpty(result);
      CtAuthProvider provider = (CtAuthProvider)this.delegate;
      // Null or empty input fails with an empty message, and this path reports that empty message
      // rather than the raw result.
      if(empty) {
         loginResult.success = false;
         loginResult.message = "";
         provider.onOfferNumberResult(loginResult);
         CtAuthProvider.reportPreLogin(provider, false, loginResult.message);
         return;
      }

      try {
         JSONObject object = new JSONObject(result);
         // optInt returns 0 when "result" is missing or not numeric, so such a reply is treated as
         // code 0 and goes on to the data check.
         int resultCode = object.optInt("result");
         loginResult.resultCode = String.valueOf(resultCode);
         if(resultCode == 0) {
            JSONObject data = object.optJSONObject("data");
            if(data == null) {
               loginResult.success = false;
               loginResult.message = "";
               provider.onOfferNumberResult(loginResult);
               CtAuthProvider.reportPreLogin(provider, false, result);
               return;
            }

            loginResult.success = true;
            // The access code and gwAuth value are stored on the provider itself, not in the
            // result, before the result is delivered.
            provider.accessCode = data.optString("accessCode");
            provider.authCode = data.optString("gwAuth");
            loginResult.securityPhone = data.optString("number");
            provider.onOfferNumberResult(loginResult);
            CtAuthProvider.reportPreLogin(provider, true, result);
            return;
         }

         loginResult.success = false;
         loginResult.message = object.optString("msg");
         provider.onOfferNumberResult(loginResult);
         CtAuthProvider.reportPreLogin(provider, false, result);
      } catch (JSONException e) {
         loginResult.success = false;
         loginResult.message = "";
         provider.onOfferNumberResult(loginResult);
         CtAuthProvider.reportPreLogin(provider, false, result);
      }
   }

   @Override
   public void setParameters(Bundle parameters) {
      ((MediaCodec)this.delegate).setParameters(parameters);
   }

   /**
    * Returns true only when the package manager finds the named package; a missing package makes
    * getPackageInfo throw, which is caught and gives false. A null context also gives false.
    */
   @Override
   public boolean shouldDetectSensor() {
      boolean installed = false;
      Context context = (Context)this.delegate;
      if(context == null) {
         return false;
      } else {
         try {
            if(context.getPackageManager().getPackageInfo(StringDecoder.decode(new byte[]{}), 0) != null) {
               installed = true;
            }
         } catch (Exception e) {
            // treated as not installed
         }

         return installed;
      }
   }

   @Override
   public void shutdown() {
   }

   @Override
   public void start() {
   }

   /**
    * Submits to call.reply either a description of the failure that OutcomeUtils extracts from
    * Boolean.TRUE, or a one-element list holding TRUE.
    */
   public void syncPlaybackPosition(String result) {
      Boolean value = Boolean.TRUE;
      PendingCall call = (PendingCall)this.delegate;
      Throwable failure = OutcomeUtils.exceptionOrNull(value);
      ReplyCallback reply = call.reply;
      if(failure != null) {
         reply.submit(CompatUtils.describeThrowable(failure));
      } else {
         reply.submit(CompatUtils.singletonList2(value));
      }
   }

   // rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is erased, so this cast is unchecked and never fails, and any Throwable leaves here as
      // itself. The RuntimeException return type only lets callers write throw rethrow(e).
      throw (T)thrown;
   }
}
