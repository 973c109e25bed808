/*
 * Collects handlers whose two untyped fields, target and delegate, mean something different for
 * each method. Each method casts them to its own types, so an instance must be built with the
 * objects that its callers' methods expect. Static parsers turn JSON orientation, overlay, UI-mode
 * and bar-style values into ints, lists or a c_2. Instance methods persist and reload an
 * installation record through a JSON file, hash the app's signing certificate and send it over
 * Binder, scan program-stream bytes for a seek point, forward events to a stored sink, look up
 * plugins, search a child range and write a bitmap as quoted Base64.
 */
package app.platform2;

import app.ui.SystemBarUtils;

import app.installations.InstallationStore;

import app.mpegps.PsStartCode;
import app.mpegps.PsTimestamp;

import app.dispatch.MultiTaskRunner;

import app.task.FirebaseAppData;
import app.task.OnSuccessListener;

import app.viewbounds.LayoutAccess;
import app.viewbounds.ViewSearchState;

import app.playback.HandlerHolder;
import app.playback.PostedRunnable;

import app.tracks.PageFrame;

import app.requests.DispatchRequest;

import X0.A_2;
import X0.G_2;
import X0.h_2;
import X0.i_2;
import X0.k_2;
import X0.p_2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;

import io.flutter.plugin.common.BasicMessageChannel.Reply;

import app.messages.EnumUtil;

import app.payload2.ProtoCodeLookup;

import util.callback.BridgeException;
import util.callback.Deliverable;

import app.callbacks.CallbackHolder;

import app.connection.ServiceBindCallback;

import app.encoding.Base64Codec;

import app.exec.TaskExecutor;

import app.maps.PushMessageHelper;

import kotlin.Pair;

import com.tencent.matrix.plugin.Plugin;

import app.executor.DispatchTask;
import app.services.ServiceConnector;

import app.strings.StringDecoder;

import app.text.StringUtils;

import app.tokens.TokenRecord;

import app.tokenservice.Descriptors;
import app.tokenservice.TokenInterface;
import app.tokenservice.TokenProxy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.logging.LogHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import v0.m_2;
import v0.r_2;
import v0.t;

import yb.c_2;
import yb.d_2;

import zb.j_2;

public final class PlatformHandler
    implements i_2, OnSuccessListener, Deliverable, p_2, j_2 {
  /**
   * Shared singleton read by requireInstance; it is volatile so a value assigned on one thread is
   * seen by readers on other threads.
   */
  public static volatile PlatformHandler instance;
  /**
   * Role depends on the method: Context, result list, installation File, LayoutAccess, plugin set,
   * CallbackHolder or PageFrame.
   */
  public Object target;
  /**
   * Role depends on the method: cached hash, Reply, InstallationStore, search buffer, event sink,
   * ViewSearchState, TaskExecutor, HandlerHolder or Bitmap.
   */
  public Object delegate;

  public PlatformHandler(Object target, Object delegate) {
    this.target = target;
    this.delegate = delegate;
  }

  /**
   * Prepares the handler for findViewInRange, which reuses this one ViewSearchState for every
   * child instead of allocating a new one per child.
   */
  public PlatformHandler(LayoutAccess layout) {
    target = layout;
    ViewSearchState state = new ViewSearchState();
    state.flags = 0;
    delegate = state;
  }


  public PlatformHandler() {}

  /** Get the current singleton instance of SDK. */
  public static PlatformHandler requireInstance() {
    if (instance == null) {
      throw new RuntimeException("you must init Matrix sdk first");
    }
    return instance;
  }

  /**
   * Each name must match one of four encoded strings, or NoSuchFieldException is thrown. The
   * matched constant's ordinal 0, 1, 2 or 3 ORs bit 1, 4, 2 or 8 into the mask, so repeated names
   * change nothing. A mask of one bit maps directly to a result. A mixed mask is resolved by the
   * first name's bit; for example, ordinals 2 then 0 give mask 3 with first bit 2, which returns
   * 0.
   */
  public static int parseDeviceOrientations(
      PlatformHandler handler, JSONArray deviceOrientationNames) {
    try {
      int orientationMask = 0;
      int firstOrientation = 0;
      outer:
      for (int i = 0; i < deviceOrientationNames.length(); ++i) {
        String orientationName = deviceOrientationNames.getString(i);
        for (int orientation : EnumUtil.constants(4)) {
          String encodedName;
          switch (orientation) {
            case 1:
              encodedName = "DeviceOrientation.portraitUp";
              break;
            case 2:
              encodedName = "DeviceOrientation.portraitDown";
              break;
            case 3:
              encodedName = "DeviceOrientation.landscapeLeft";
              break;
            case 4:
              encodedName = "DeviceOrientation.landscapeRight";
              break;
            default:
              throw null;
          }
          if (encodedName.equals(orientationName)) {
            switch (EnumUtil.ordinal(orientation)) {
              case 0:
                orientationMask |= 1;
                break;
              case 1:
                orientationMask |= 4;
                break;
              case 2:
                orientationMask |= 2;
                break;
              case 3:
                orientationMask |= 8;
                break;
            }
            // The first match happens while the mask is still 0, so firstOrientation holds only
            // that single bit.
            if (firstOrientation == 0) {
              firstOrientation = orientationMask;
            }
            continue outer;
          }
        }
        throw new NoSuchFieldException(
            StringUtils.concat("No such DeviceOrientation: ", orientationName));
      }
      // An empty array, or names whose ordinal sets no bit, returns -1.
      if (orientationMask == 0) {
        return -1;
      }
      switch (orientationMask) {
        case 2:
          return 0;
        case 3:
        case 6:
        case 7:
        case 9:
        case 12:
        case 13:
        case 14:
          // A mixed mask whose first bit is 1 falls through to return 1, as does mask 1 alone.
          switch (firstOrientation) {
            case 2:
              return 0;
            case 4:
              return 9;
            case 8:
              return 8;
          }
          break;
        case 4:
          return 9;
        case 5:
          return 12;
        case 8:
          return 8;
        case 10:
          return 11;
        case 11:
          return 2;
        case 15:
          return 13;
        default:
          break;
      }
      return 1;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Matches each name against field a of every d_2 constant. Ordinal 0 adds TOP_OVERLAYS, ordinal
   * 1 adds BOTTOM_OVERLAYS, and any other matching constant adds nothing. Repeated names add
   * repeated entries, and an empty array gives an empty list.
   */
  public static ArrayList parseSystemUiOverlays(
      PlatformHandler handler, JSONArray rawOverlays) throws NoSuchFieldException, JSONException {
    ArrayList overlays = new ArrayList();
    outer:
    for (int i = 0; i < rawOverlays.length(); ++i) {
      String overlayName = rawOverlays.getString(i);
      for (d_2 entry : d_2.values()) {
        if (entry.a.equals(overlayName)) {
          switch (entry.ordinal()) {
            case 0:
              overlays.add(d_2.TOP_OVERLAYS);
              break;
            case 1:
              overlays.add(d_2.BOTTOM_OVERLAYS);
              break;
            default:
              break;
          }
          continue outer;
        }
      }
      throw new NoSuchFieldException(StringUtils.concat("No such SystemUiOverlay: ", overlayName));
    }
    return overlays;
  }

  /**
   * Tries the four encoded mode names in turn; the matched ordinal 0, 1 or 2 returns 1, 2 or 3,
   * and any other ordinal returns 4. An unknown name throws NoSuchFieldException without declaring
   * it.
   */
  public static int parseSystemUiMode(PlatformHandler handler, String modeName) {
    try {
      for (int mode : EnumUtil.constants(4)) {
        String encodedName;
        switch (mode) {
          case 1:
            encodedName = "SystemUiMode.leanBack";
            break;
          case 2:
            encodedName = "SystemUiMode.immersive";
            break;
          case 3:
            encodedName = "SystemUiMode.immersiveSticky";
            break;
          case 4:
            encodedName = "SystemUiMode.edgeToEdge";
            break;
          default:
            throw null;
        }
        if (encodedName.equals(modeName)) {
          switch (EnumUtil.ordinal(mode)) {
            case 0:
              return 1;
            case 1:
              return 2;
            case 2:
              return 3;
            default:
              return 4;
          }
        }
      }
      throw new NoSuchFieldException(StringUtils.concat("No such SystemUiMode: ", modeName));
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * org.json's isNull is true for both a missing key and an explicit JSON null, so either one
   * leaves the colour or flag null. The two brightness values stay 0 unless a tag is present.
   * getInt and getBoolean throw JSONException when a value has the wrong type.
   */
  public static c_2 parseSystemChromeStyle(
      PlatformHandler handler, JSONObject encodedStyle) throws JSONException {
    Integer systemStatusBarColor = null;
    Integer systemNavigationBarColor = null;
    Integer systemNavigationBarDividerColor = null;
    Boolean systemStatusBarContrastEnforced = null;
    Boolean systemNavigationBarContrastEnforced = null;
    int statusBarIconBrightness = 0;
    int systemNavigationBarIconBrightness = 0;
    if (!encodedStyle.isNull("statusBarColor"))
      systemStatusBarColor = Integer.valueOf(encodedStyle.getInt("statusBarColor"));
    if (!encodedStyle.isNull("statusBarIconBrightness")) {
      String enumTag = encodedStyle.getString("statusBarIconBrightness");
      statusBarIconBrightness = LogHelper.parse(enumTag);
    }
    if (!encodedStyle.isNull("systemStatusBarContrastEnforced"))
      systemStatusBarContrastEnforced =
          Boolean.valueOf(encodedStyle.getBoolean("systemStatusBarContrastEnforced"));
    if (!encodedStyle.isNull("systemNavigationBarColor"))
      systemNavigationBarColor =
          Integer.valueOf(encodedStyle.getInt("systemNavigationBarColor"));
    if (!encodedStyle.isNull("systemNavigationBarIconBrightness")) {
      String enumTag = encodedStyle.getString("systemNavigationBarIconBrightness");
      systemNavigationBarIconBrightness = LogHelper.parse(enumTag);
    }
    if (!encodedStyle.isNull("systemNavigationBarDividerColor"))
      systemNavigationBarDividerColor =
          Integer.valueOf(encodedStyle.getInt("systemNavigationBarDividerColor"));
    if (!encodedStyle.isNull("systemNavigationBarContrastEnforced"))
      systemNavigationBarContrastEnforced =
          Boolean.valueOf(encodedStyle.getBoolean("systemNavigationBarContrastEnforced"));
    return new c_2(systemStatusBarColor, statusBarIconBrightness, systemStatusBarContrastEnforced, systemNavigationBarColor, systemNavigationBarIconBrightness, systemNavigationBarDividerColor, systemNavigationBarContrastEnforced);
  }

  /**
   * target must be a Context; delegate holds the hex hash once it has been computed, so later
   * calls skip the package lookup and the digest.
   */
  public String getSignatureHash(IBinder remote) throws PackageManager.NameNotFoundException, RemoteException, NoSuchAlgorithmException {
    Context context = (Context)target;
    String packageName = context.getPackageName();
    if (delegate != null) {
      return requestToken(remote, packageName, (String)delegate);
    }
    // Only the first signature is hashed; with no signatures the index throws
    // ArrayIndexOutOfBoundsException.
    Signature[] packageSignatures = context.getPackageManager().getPackageInfo(packageName, 64).signatures;
    Signature signature = packageSignatures[0];
    byte[] signatureBytes = signature.toByteArray();
    String str = StringDecoder.decode(new byte[] {});
    MessageDigest messageDigest = MessageDigest.getInstance(str);
    StringBuilder builder = new StringBuilder();
    for (byte b : messageDigest.digest(signatureBytes)) {
      // OR-ing 0x100 forces three hex digits, and the substring keeps the last two, so each byte
      // becomes two lowercase digits; for example 0x0A gives "10a", which becomes "0a".
      builder.append(Integer.toHexString(b & 0xFF | 0x100).substring(1, 3));
    }
    String string = builder.toString();
    delegate = string;
    return requestToken(remote, packageName, string);
  }

  /** Calls the remote service over Binder and returns the string it replies with. */
  public static String requestToken(final IBinder binder, final String pkg, final String signatureHash) throws RemoteException {
      TokenInterface tokenInterface;
      // A null binder leaves tokenInterface null, which ends in BridgeException below.
      if (binder == null) {
          final String descriptor = Descriptors.DESCRIPTOR;
          tokenInterface = null;
      } else {
          // queryLocalInterface returns an implementation only when the service lives in this
          // process; otherwise the binder is wrapped in a TokenProxy so transact goes through it.
          final IInterface queryLocalInterface = binder.queryLocalInterface(Descriptors.DESCRIPTOR);
          if (queryLocalInterface != null && queryLocalInterface instanceof TokenInterface) {
              tokenInterface = (TokenInterface)queryLocalInterface;
          } else {
              tokenInterface = new TokenProxy();
              ((TokenProxy)tokenInterface).remote = binder;
          }
      }
    if (tokenInterface == null) {
      throw new BridgeException(StringDecoder.decode(new byte[] {}));
    }
    final String extraArgument = StringDecoder.decode(new byte[] {});
      final TokenProxy tokenProxy = (TokenProxy)tokenInterface;
    // Both parcels come from the pool and are recycled in finally, even when transact or
    // readException throws.
    final Parcel data = Parcel.obtain();
    final Parcel reply = Parcel.obtain();
    try {
      data.writeInterfaceToken(StringDecoder.decode(new byte[] {}));
      data.writeString(pkg);
      data.writeString(signatureHash);
      data.writeString(extraArgument);
      // Transaction code 1 with flags 0 is a blocking two-way call, so reply is filled in before
      // transact returns.
      tokenProxy.remote.transact(1, data, reply, 0);
      // Rethrows any exception the remote side wrote into the reply before the string is read.
      reply.readException();
      return reply.readString();
    }
    finally {
      reply.recycle();
      data.recycle();
    }
  }

  /** Builds an upper-case hex string of the bytes; the result is not used. */
  public static void toHex(final byte[] bytes) {
      String hex = "";
      for (int i = 0; i < bytes.length; ++i) {
          // Each byte gives its high nibble then its low nibble; masking with 0xF undoes sign
          // extension, so byte 0xFF gives "FF".
          hex = new StringBuilder(new StringBuilder(hex).append("0123456789ABCDEF".charAt(bytes[i] >> 4 & 0xF)).toString()).append("0123456789ABCDEF".charAt(bytes[i] & 0xF)).toString();
      }
  }

  @Override
  public void success(Object user) {
    FirebaseAppData appData = (FirebaseAppData)user;
    ArrayList result = (ArrayList)target;
    result.add(0, appData);
    ((Reply)delegate).reply(result);
  }

  @Override
  public void onFailure(final Exception e) {
      final ArrayList wrapped = SystemBarUtils.wrapError(e);
      ((Reply)delegate).reply(wrapped);
  }

  /**
   * Builds filesDir/PersistedInstallation.<key>.json once and caches it in target; the second null
   * check inside the lock stops two threads from both building it.
   */
  public File getInstallationFile() {
      if ((File)target == null) {
          synchronized (this) {
              if ((File)target == null) {
                  final InstallationStore installationStore = (InstallationStore)delegate;
                  installationStore.ensureValid();
                  target = new File(installationStore.context.getFilesDir(), "PersistedInstallation" + '.' + ((InstallationStore)delegate).getKey() + '.' + "json");
              }
          }
      }
      return (File)target;
  }

  @Override
  public void b() {
    delegate = null;
  }

  /**
   * Serialises the record as JSON with the status stored as its ordinal, which readInstallation
   * reads back into EnumUtil.constants(5). The text is written to a temporary file in the same
   * directory and then renamed over the installation file, so the old file stays in place until
   * the full new content exists. JSON and IO errors are swallowed, leaving the previous file
   * unchanged.
   */
  public void persistInstallation(final TokenRecord tokenRecord) {
      try {
          final JSONObject jsonObject = new JSONObject();
          jsonObject.put("", (Object)tokenRecord.id);
          jsonObject.put("Status", EnumUtil.ordinal(tokenRecord.status));
          jsonObject.put("AuthToken", (Object)tokenRecord.authToken);
          jsonObject.put("RefreshToken", (Object)tokenRecord.refreshToken);
          jsonObject.put("TokenCreationEpochInSecs", tokenRecord.tokenCreationEpochInSecs);
          jsonObject.put("ExpiresInSecs", tokenRecord.expiresInSecs);
          jsonObject.put("FisError", (Object)tokenRecord.fisError);
          final InstallationStore installationStore = (InstallationStore)delegate;
          installationStore.ensureValid();
          final File tempFile = File.createTempFile("PersistedInstallation", "tmp", installationStore.context.getFilesDir());
          final FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
          fileOutputStream.write(jsonObject.toString().getBytes("UTF-8"));
          fileOutputStream.close();
          if (!tempFile.renameTo(this.getInstallationFile())) {
              throw new IOException("unable to rename the tmpfile to PersistedInstallation");
          }
      }
      catch (JSONException | IOException ex) {}
  }

  /** Scans the peeked bytes for pack headers and compares their SCR timestamps with the target. */
  @Override
  public h_2 d(k_2 input, long targetTimestamp) {
    // Reads at most 20000 bytes, fewer when input.c minus input.d is smaller.
    long startPosition = input.d;
    int bytesToSearch = (int) Math.min(20000L, input.c - startPosition);
    m_2 buffer = (m_2) this.delegate;
    buffer.D(bytesToSearch);
    input.m(buffer.a, 0, bytesToSearch, false);
    int endOfLastPack = -1;
    int lastScrPosition = -1;
    // -9223372036854775807 (Long.MIN_VALUE + 1) marks "no timestamp seen yet" and is also what the
    // readers return when there is none.
    long lastScrTimestamp = -9223372036854775807L;
    while (buffer.a() >= 4) {
      // 442 is 0x000001BA, the MPEG program stream pack start code; any other value moves on by
      // one byte and tries again.
      if (PsStartCode.peekInt(buffer.a, buffer.b_3) != 442) {
        buffer.H(1);
        continue;
      }
      buffer.H(4);
      long scr = PsTimestamp.readTimestamp(buffer);
      if (scr != -9223372036854775807L) {
        // The comparison uses the value returned by target's b for the raw SCR, not the raw SCR
        // itself.
        long scrTimestamp = ((r_2) this.target).b(scr);
        if (scrTimestamp > targetTimestamp) {
          // If the first usable pack is already past the target, its timestamp is returned with -1
          // and the scan start. If an earlier pack was at or before the target, the offset
          // recorded for it is returned instead.
          if (lastScrTimestamp == -9223372036854775807L) {
            return new h_2(scrTimestamp, -1, startPosition);
          }
          return new h_2(-9223372036854775807L, 0, startPosition + lastScrPosition);
        }
        // Example: target 1000000 with SCR 950000; 950000 + 100000 exceeds the target, so the
        // current offset is returned at once as close enough.
        if (scrTimestamp + 100000L > targetTimestamp) {
          long position = startPosition + buffer.b_3;
          return new h_2(-9223372036854775807L, 0, position);
        }
        // Remembers the offset just after this pack's timestamp as the best candidate so far.
        lastScrPosition = buffer.b_3;
        lastScrTimestamp = scrTimestamp;
      }
      int limit = buffer.c;
      // Skip the rest of this pack so the next pass starts at the following pack header.
      skipPack: {
        if (buffer.a() < 10) {
          buffer.G(limit);
        } else {
          buffer.H(9);
          // In an MPEG-2 pack header the low three bits of this byte are the stuffing length, from
          // 0 to 7.
          int stuffingLength = buffer.u() & 7;
          if (buffer.a() < stuffingLength) {
            buffer.G(limit);
          } else {
            buffer.H(stuffingLength);
            if (buffer.a() >= 4) {
              // 443 (0x000001BB) is a system header, whose 16-bit length says how much of it to
              // pass over.
              if (PsStartCode.peekInt(buffer.a, buffer.b_3) == 443) {
                buffer.H(4);
                int headerLength = buffer.A();
                if (buffer.a() < headerLength) {
                  buffer.G(limit);
                  break skipPack;
                }
                buffer.H(headerLength);
              }
              while (buffer.a() >= 4) {
                int startCode = PsStartCode.peekInt(buffer.a, buffer.b_3);
                // Stops at the next pack header (442), at 441 (0x000001B9), or at any value
                // without the 0x000001 prefix; other packets are passed over by their 16-bit
                // length, clamped to the data limit.
                if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                  break;
                }
                buffer.H(4);
                if (buffer.a() < 2) {
                  buffer.G(limit);
                  break;
                }
                int packetLength = buffer.A();
                buffer.G(Math.min(buffer.c, buffer.b_3 + packetLength));
              }
            } else {
              buffer.G(limit);
            }
          }
        }
      }
      // Records where this pack ended, for use if the scan runs out without overshooting the
      // target.
      endOfLastPack = buffer.b_3;
    }
    // Every pack seen was at or well before the target, so the last timestamp is returned with -2
    // and the end of the last pack.
    if (lastScrTimestamp != -9223372036854775807L) {
      return new h_2(lastScrTimestamp, -2, startPosition + endOfLastPack);
    }
    return h_2.d;
  }

    @Override
    public void f() {
        final byte[] empty = t.f;
        final m_2 parsableByteArray = (m_2)delegate;
        parsableByteArray.E(empty, empty.length);
    }

    @Override
    public void l(final A_2 seekMap) {
    }

  /**
   * Stores the sink that sendEvent writes to; b() sets delegate back to null.
   */
  @Override
  public void h(final Object arguments, final zb.i_2 sink) {
    delegate = sink;
  }

  /**
   * Does nothing while no sink is stored. A non-empty map is copied in order, and "event" is
   * added, replacing any key of that name, so the caller's map is never modified. An empty map
   * becomes a single-entry map.
   */
  public void sendEvent(final String eventName, final HashMap hashMap) {
    final zb.i_2 eventSink = (zb.i_2)this.delegate;
    if (eventSink != null) {
      final Pair keyValuePair = new Pair("event", eventName);
      Object payload;
      if (hashMap.isEmpty()) {
        payload = PushMessageHelper.mapOf(keyValuePair);
      }
      else {
        payload = new LinkedHashMap(hashMap);
        ((Map)payload).put("event", eventName);
      }
      eventSink.c((Map)payload);
    }
  }

  /**
   * Always returns the PageFrame held in target, whatever the id and type.
   */
  @Override
  public G_2 x(final int id, final int type) {
    return (PageFrame)this.target;
  }

  /**
   * Reads the file in 16 KiB chunks. A missing or unparsable file yields an empty object, so every
   * field takes its default and the status ordinal becomes 0.
   */
  public TokenRecord readInstallation() {
      final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
      final byte[] array = new byte[16384];
      JSONObject jsonObject2;
      try (FileInputStream inputStream = new FileInputStream(this.getInstallationFile())) {
          while (true) {
              final int read = inputStream.read(array, 0, 16384);
              if (read < 0) {
                  jsonObject2 = new JSONObject(byteArrayOutputStream.toString());
                  break;
              }
              byteArrayOutputStream.write(array, 0, read);
          }
      }
      catch (IOException | JSONException ex) {
          jsonObject2 = new JSONObject();
      }
      final String optString = jsonObject2.optString("", (String)null);
      final int optInt = jsonObject2.optInt("Status", 0);
      final String optString2 = jsonObject2.optString("AuthToken", (String)null);
      final String optString3 = jsonObject2.optString("RefreshToken", (String)null);
      final long optLong = jsonObject2.optLong("TokenCreationEpochInSecs", 0L);
      final long optLong2 = jsonObject2.optLong("ExpiresInSecs", 0L);
      final String optString4 = jsonObject2.optString("FisError", (String)null);
      // The stored ordinal indexes EnumUtil.constants(5), so a value outside 0 to 4 throws
      // ArrayIndexOutOfBoundsException.
      final int status = EnumUtil.constants(5)[optInt];
      if (status == 0) {
          throw new NullPointerException("Null registrationStatus");
      }
      String missing;
      if (status == 0) {
          missing = " registrationStatus";
      }
      else {
          missing = "";
      }
      if (missing.isEmpty()) {
          return new TokenRecord(status, optLong2, optLong, optString, optString2, optString3, optString4);
      }
      throw new IllegalStateException("Missing required properties:".concat(missing));
  }

  /**
   * Does nothing when target holds no Context; otherwise it binds to a fixed component, passing
   * the response and a callback that refers back to this handler.
   */
  @Override
  public void deliver(ProtoCodeLookup response) {
      String packageName;
      String className;
      final Context context = (Context)this.target;
      if (context != null) {
          final Intent intent = new Intent(StringDecoder.decode(new byte[] {}));
          packageName = StringDecoder.decode(new byte[] {});
          className = StringDecoder.decode(new byte[] {});
          intent.setComponent(new ComponentName(packageName, className));
          ServiceConnector.bind(context, intent, response, new ServiceBindCallback(this));
      }
  }

  public void dispatchResult(final DispatchRequest dispatchRequest) {
    final int code = dispatchRequest.code;
    final TaskExecutor taskExecutor = (TaskExecutor)delegate;
    final CallbackHolder callbackHolder = (CallbackHolder)target;
    // A code of 0 runs the result through MultiTaskRunner; any other code is handed to
    // DispatchTask together with the holder.
    if (code == 0) {
      taskExecutor.execute(new MultiTaskRunner(24, callbackHolder, dispatchRequest.result));
    }
    else {
      taskExecutor.execute(new DispatchTask(callbackHolder, code));
    }
  }

  /**
   * Returns true only when the package lookup returns info. A null context, a missing package or
   * any thrown exception gives false.
   */
  @Override
  public boolean isDone() {
      final Context context = (Context)target;
      if (context == null) {
          return false;
      }
      boolean installed = false;
      check: {
          try {
              if (context.getPackageManager().getPackageInfo(StringDecoder.decode(new byte[] {}), 0) != null) {
                  installed = true;
                  break check;
              }
          }
          catch (Exception ex) {}
          installed = false;
      }
      return installed;
  }

  /**
   * Compares class names exactly, so a subclass of the requested class does not match. When
   * several plugins share a class, HashSet iteration order decides which one is returned; null
   * means none matched.
   */
  public Plugin findPlugin(final Class clazz) {
    final String name = clazz.getName();
    final Iterator<Plugin> iterator = ((HashSet<Plugin>)this.target).iterator();
    while (iterator.hasNext()) {
      final Plugin plugin = iterator.next();
      if (plugin.getClass().getName().equals(name)) {
        return plugin;
      }
    }
    return null;
  }

  /**
   * Posts a PostedRunnable built from the HandlerHolder in delegate, with argument 0, to that
   * holder's handler.
   */
  @Override
  public void r() {
    ((HandlerHolder) this.delegate).handler.post(new PostedRunnable((HandlerHolder) this.delegate, 0));
  }

  /**
   * Walks from fromIndex toward toIndex, excluding toIndex, in whichever direction is needed. The
   * first child matching preferredFlags is returned at once. Otherwise the result is the last
   * child in walk order that matched acceptableFlags, or null, which is also the result when both
   * indexes are equal. A flag value of 0 skips that test.
   */
  public View findViewInRange(final int fromIndex, final int toIndex, final int preferredFlags, final int acceptableFlags) {
      final LayoutAccess layoutAccess = (LayoutAccess)this.target;
      View view = null;
      final int parentStart = layoutAccess.getParentStart();
      final int parentEnd = layoutAccess.getParentEnd();
      final int step = (toIndex > fromIndex) ? 1 : -1;
      View child;
      View candidate;
      for (int i = fromIndex; i != toIndex; i += step, view = candidate) {
          child = layoutAccess.getChildAt(i);
          final int childStart = layoutAccess.getChildStart(child);
          final int childEnd = layoutAccess.getChildEnd(child);
          final ViewSearchState viewSearchState = (ViewSearchState)this.delegate;
          viewSearchState.parentStart = parentStart;
          viewSearchState.parentEnd = parentEnd;
          viewSearchState.childStart = childStart;
          viewSearchState.childEnd = childEnd;
          if (preferredFlags != 0) {
              viewSearchState.flags = preferredFlags;
              if (viewSearchState.matches()) {
                  return child;
              }
          }
          candidate = view;
          // candidate carries the previous best forward; the loop update copies it into view, so a
          // later match replaces an earlier one.
          if (acceptableFlags != 0) {
              viewSearchState.flags = acceptableFlags;
              candidate = view;
              if (viewSearchState.matches()) {
                  candidate = child;
              }
          }
      }
      return view;
  }

    public synchronized void writeBitmap(final ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        // A missing bitmap or one with zero width or height is written as the bare JSON literal
        // null.
        if (this.delegate == null || ((Bitmap)this.delegate).getWidth() == 0 || ((Bitmap)this.delegate).getHeight() == 0) {
            byteArrayOutputStream.write("null".getBytes());
        }
        else {
            // Byte 34 is a double quote; the Base64 text of the PNG is written between two of them
            // as a JSON string.
            byteArrayOutputStream.write(34);
            final ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
            ((Bitmap)this.delegate).compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream2);
            byteArrayOutputStream2.flush();
            byteArrayOutputStream.write(new String(Base64Codec.encode(byteArrayOutputStream2.toByteArray())).getBytes());
            byteArrayOutputStream.write(34);
        }
    }

  /** Rethrows a checked exception without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Generic erasure removes the cast, so a checked exception escapes undeclared. Callers write
    // throw sneakyThrow(...) only to satisfy the compiler; that outer throw is never reached.
    throw (T) thrown;
  }
}
