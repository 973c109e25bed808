/*
 * Collects ANR cache files, zips and gzips them, and uploads the archive as a multipart POST. It
 * also stores a push token encrypted with AES-GCM in preferences and reads it back, resolves hosts
 * through a DNS manager with a fallback to the system resolver, queries a binder service, and
 * turns stack-frame maps into crash events. Several adapter callbacks for logging, uploads and Rx
 * errors are implemented as well. The two push-token methods share one lazily created static
 * preference store: whichever runs first creates it from the Context it was given. The key that
 * storePushToken writes is the key that loadPushToken later decodes.
 */
package app.radar2;

import io.reactivex.functions.Consumer;


import okhttp3.Dns;


import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;


import cn.com.chinatelecom.account.api.TraceLogger;

import com.galravan.mdlog.MDLog;
import com.talvetra.mmdns.DNSManager;
import com.mm.rifle.Global;
import com.mm.rifle.Rifle;


import java.util.Collections;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;


import app.analytics.ReportSink;
import anr.AnrExecutor;
import radar.RadarSdk;
import anrtask.AnrCacheTask;
import app.auth.CtccAuthManager;
import crash.CrashReporter;
import crash.StackTraceEvent;
import crash.StackTraceRecord;
import crash.StackTraceReporter;
import app.download.AppContext2;
import app.download.WebEventListener;
import files.DirectoryDigest;
import app.info.UserAgentHelper;
import app.error3.MwcException;
import app.net4.NetworkUtils;
import app.platform.AppGlobals;
import app.platform.Defaults;
import app.platform.SupportUtils;
import push.helper.PushHelper;
import strings.StringDecoder;
import monitor.config.ReportConfig;
import work.WorkScope;
import pack.PackCallback;

/**
 * Implements several unrelated callback interfaces in one class, so a single instance can be
 * passed as an Rx error consumer, web event listener, stack-trace reporter, OkHttp Dns, trace
 * logger and report sink.
 */
public final class RadarHub implements
        Consumer,
        WebEventListener,
        StackTraceReporter,
        Dns,
        TraceLogger,
        ReportSink {

    public static RadarHub active;
    /**
     * Shared by every instance and created on first use by storePushToken or loadPushToken;
     * volatile so a store created on one thread is seen by the others.
     */
    public static volatile CtccAuthManager preferenceStore;
    /**
     * Two ready-made instances built with the no-argument constructor; neither carries any state
     * of its own.
     */
    public static final RadarHub PRIMARY = new RadarHub();
    public static final RadarHub SECONDARY = new RadarHub();

    public RadarHub(int variant) {
        // For variant 24 it builds a Channel of capacity 10 that suspends senders on overflow,
        // plus a LinkedHashMap, and keeps neither; any other variant does nothing.
        switch (variant) {
            case 24:
                kotlinx.coroutines.channels.ChannelKt.Channel(10, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
                new LinkedHashMap<>();
                return;
            default:
                return;
        }
    }

    public RadarHub() {
    }

    public static void uploadAnrCaches(File file, PackCallback iLogWriterUploader) {
        System.currentTimeMillis();
        File[] anrCaches = {null};
        // The task fills anrCaches[0] with the directory of collected files, with the one-element
        // array acting as an out-parameter. Nothing happens unless the executor reports success
        // and a directory was actually set.
        if (!AnrExecutor.INSTANCE.run(new AnrCacheTask(file, anrCaches, iLogWriterUploader)) || anrCaches[0] == null) {
            return;
        }
        // The archive is written next to the given file, in its parent directory. Any archive left
        // over from an earlier run is removed first so the new entries are not mixed with stale
        // ones.
        File zipFile = new File(file.getParentFile(), "radar_log.zip");
        if (zipFile.exists()) {
            zipFile.delete();
            zipFile.getAbsolutePath();
        }
        File sourceDir = anrCaches[0];
        String zipPath = zipFile.getAbsolutePath();
        ZipOutputStream zipOutputStream = null;
        // Zip every collected file, with entry names relative to the collected directory
        try {
            ArrayList paths = new ArrayList();
            DirectoryDigest.listFiles(sourceDir, paths);
            zipOutputStream = new ZipOutputStream(new FileOutputStream(zipPath));
            Iterator it = paths.iterator();
            while (it.hasNext()) {
                String path = (String) it.next();
                // Strips the source directory path plus one separator character. With sourceDir
                // /data/x and path /data/x/a/b.txt, the entry name becomes a/b.txt.
                zipOutputStream.putNextEntry(new ZipEntry(path.substring(sourceDir.getAbsolutePath().length() + 1)));
                FileInputStream entryInputStream = new FileInputStream(path);
                byte[] buffer = new byte[4096];
                while (true) {
                    int read = entryInputStream.read(buffer);
                    if (read <= 0) {
                        break;
                    }
                    zipOutputStream.write(buffer, 0, read);
                }
                zipOutputStream.closeEntry();
                entryInputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            DirectoryDigest.closeQuietly(zipOutputStream);
            anrCaches[0].getAbsolutePath();
            zipFile.getAbsolutePath();
            zipFile.delete();
            return;
        } catch (Throwable th) {
            DirectoryDigest.closeQuietly(zipOutputStream);
            throw th;
        }
        DirectoryDigest.closeQuietly(zipOutputStream);
        File gzipFile = new File(zipFile.getParentFile(), zipFile.getName() + "");
        boolean compressed;
        // Streams the zip through a GZIPOutputStream in 4096-byte chunks; compressed records
        // whether the copy finished without an IOException.
        try {
            InputStream inputStream = new BufferedInputStream(new FileInputStream(zipFile));
            OutputStream outputStream = new GZIPOutputStream(new FileOutputStream(gzipFile));
            try {
                byte[] buffer = new byte[4096];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read <= 0) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                }
                outputStream.flush();
            } finally {
                DirectoryDigest.closeQuietly(inputStream, outputStream);
            }
            compressed = true;
        } catch (IOException e) {
            e.printStackTrace();
            compressed = false;
        }
        zipFile.getAbsolutePath();
        zipFile.length();
        gzipFile.getAbsolutePath();
        gzipFile.length();
        zipFile.delete();
        if (!compressed) {
            zipFile.getAbsolutePath();
            zipFile.length();
            gzipFile.getAbsolutePath();
            gzipFile.length();
            return;
        }
        // The collected directory is deleted only after compression succeeded, so a failed run
        // leaves the source files in place for another attempt.
        DirectoryDigest.delete(anrCaches[0]);
        // 52428800 bytes is 50 MiB (50 × 1024 × 1024); a larger archive is deleted and never
        // uploaded.
        if (gzipFile.length() > 52428800L) {
            gzipFile.length();
            gzipFile.getAbsolutePath();
            gzipFile.delete();
            return;
        }
        gzipFile.getAbsolutePath();
        gzipFile.length();
        System.currentTimeMillis();
        gzipFile.getAbsolutePath();
        String url = ReportConfig.uploadUrl;
        HashMap params = ReportConfig.buildBaseParams();
        // Posts the archive under the multipart field "file" together with the base parameters
        // from ReportConfig. It counts as a success only when the JSON reply has code 10000; an
        // empty reply, another code or any thrown error returns early and keeps the gzip file.
        try {
            HashMap uploadFiles = new HashMap();
            uploadFiles.put("file", gzipFile);
            String response = NetworkUtils.postMultipart(url, params, uploadFiles);
            if (TextUtils.isEmpty(response) || new JSONObject(response).optLong("code") != 10000L) {
                gzipFile.getAbsolutePath();
                System.currentTimeMillis();
                return;
            }
        } catch (Throwable th) {
            gzipFile.getAbsolutePath();
            System.currentTimeMillis();
            return;
        }
        gzipFile.getAbsolutePath();
        System.currentTimeMillis();
        gzipFile.delete();
        // After a successful upload, everything inside the private radar_anr_caches directory is
        // removed; getDir with mode 0 (MODE_PRIVATE) creates the directory if it does not exist.
        File cacheDir = RadarSdk.instance.context.getDir("radar_anr_caches", 0);
        if (!cacheDir.isDirectory()) {
            cacheDir.mkdirs();
        }
        File[] cachedFiles = cacheDir.listFiles();
        if (cachedFiles != null) {
            for (int index = 0; index < cachedFiles.length; index++) {
                DirectoryDigest.delete(cachedFiles[index]);
            }
        }
    }

    public static String libraryFileName(String name) {
        // Names that start with "lib" are returned by the first branch. Any other name goes
        // through System.mapLibraryName, which adds the platform prefix and suffix, so on Android
        // "foo" becomes "libfoo.so".
        if (name.startsWith("lib") && name.endsWith("")) {
            return name;
        }
        return System.mapLibraryName(name);
    }

    @Override
    public void reset() {
    }

    @Override
    public void load() {
    }

    @Override
    public final void accept(Object obj) {
        // Wraps the received throwable in OnErrorNotImplementedException and passes it on. A null
        // throwable gives a null message and a fresh NullPointerException as the cause.
        Throwable th = (Throwable) obj;
        NetworkUtils.dispatchError(new io.reactivex.exceptions.OnErrorNotImplementedException(th != null ? th.getMessage() : null, th == null ? new NullPointerException() : th));
    }

    /**
     * Synchronized on the instance. An empty or null token removes the stored token and skips key
     * generation.
     */
    public synchronized void storePushToken(Context context, String pushToken) {
        if (preferenceStore == null) {
            preferenceStore = new CtccAuthManager(context);
        }
        if (TextUtils.isEmpty(pushToken)) {
            preferenceStore.removeItem("key_push_token");
            return;
        }
        String certFingerprint = PushHelper.getCertFingerprint(context, context.getPackageName());
        byte[] baseKey = PushHelper.hexToBytes("");
        byte[] fingerprintBytes = PushHelper.hexToBytes(certFingerprint);
        byte[] randomBytes;
        try {
            // 32 fresh random bytes. The second XOR step below only runs when the shifted key has
            // exactly this length; if SecureRandom fails, an empty array is used.
            byte[] generated = new byte[32];
            new SecureRandom().nextBytes(generated);
            randomBytes = generated;
        } catch (Exception e) {
            randomBytes = new byte[0];
        }
        // The AES key mixes the base key, the signing certificate and fresh random bytes
        byte[] shiftBytes = PushHelper.shiftBytes(baseKey, -4);
        // The shifted base key is XORed byte by byte with the certificate fingerprint, but only
        // when both have the same length; otherwise mixedKey stays null.
        byte[] mixedKey = null;
        if (shiftBytes != null) {
            int length = shiftBytes.length;
            if (fingerprintBytes.length == length) {
                mixedKey = new byte[length];
                for (int index = 0; index < length; index++) {
                    mixedKey[index] = (byte) (shiftBytes[index] ^ fingerprintBytes[index]);
                }
            }
        }
        // Shifts the mixed key by 6 and XORs it with the random bytes under the same equal-length
        // rule, which gives the final key bytes.
        byte[] shiftBytes2 = PushHelper.shiftBytes(mixedKey, 6);
        byte[] keyBytes = null;
        if (shiftBytes2 != null) {
            int length2 = shiftBytes2.length;
            if (randomBytes.length == length2) {
                keyBytes = new byte[length2];
                for (int index = 0; index < length2; index++) {
                    keyBytes[index] = (byte) (shiftBytes2[index] ^ randomBytes[index]);
                }
            }
        }
        // The key is saved Base64-encoded (flag 0 is Base64.DEFAULT) under key_aes_gcm and decoded
        // straight back. Encryption only runs when the decoded key has at least 16 bytes.
        String encodedKey = Base64.encodeToString(keyBytes, 0);
        boolean putStringPreference = preferenceStore.putString("key_aes_gcm", encodedKey);
        byte[] decode = Base64.decode(encodedKey, 0);
        String str = "";
        if (!TextUtils.isEmpty(pushToken) && decode != null && decode.length >= 16) {
            byte[] iv;
            try {
                // A 12-byte random IV, used with a 128-bit GCM tag. Mode 1 is Cipher.ENCRYPT_MODE.
                iv = new byte[12];
                new SecureRandom().nextBytes(iv);
            } catch (Exception e) {
                iv = new byte[0];
            }
            try {
                byte[] bytes = pushToken.getBytes(StandardCharsets.UTF_8);
                SecretKeySpec secretKeySpec = new SecretKeySpec(decode, "AES");
                Cipher instance = Cipher.getInstance("AES/GCM/NoPadding");
                instance.init(1, secretKeySpec, new GCMParameterSpec(128, iv));
                byte[] doFinal = instance.doFinal(bytes);
                if (doFinal != null && doFinal.length != 0) {
                    // Stored as hex IV followed by hex ciphertext. The 12-byte IV always takes 24
                    // hex characters, which is the split point loadPushToken uses.
                    str = PushHelper.bytesToHex(iv) + PushHelper.bytesToHex(doFinal);
                }
            } catch (GeneralSecurityException e2) {
                e2.getMessage();
            }
        }
        // The token is written only if saving the key succeeded and encryption produced output, so
        // a stored token never outlives the key it needs.
        if (putStringPreference && !TextUtils.isEmpty(str)) {
            preferenceStore.putString("key_push_token", str);
        }
    }

    @Override
    public void debug(String message, String details) {
        SupportUtils.logDebug("CtccAuthManager", message + ":" + details);
    }

    @Override
    public void uploadFile(File file, String url, HashMap params) {
        String userAgent = UserAgentHelper.userAgent;
        WebEventListener webEventListener = AppContext2.listener;
        if (webEventListener != null) {
            webEventListener.onStop();
        }
        try {
            CtccAuthManager.getInstance().requireHandle().postFiles(url, null, new File[]{file}, null, params);
        } catch (Throwable th) {
            MDLog.printErrStackTrace("GlobalEventAdapter", th);
        }
    }

    /**
     * Returns an empty string when nothing usable is stored. A token without a key is removed, and
     * a token that fails to decrypt or decrypts to an empty string is removed together with its
     * key.
     */
    public synchronized String loadPushToken(Context context) {
        if (preferenceStore == null) {
            preferenceStore = new CtccAuthManager(context);
        }
        String str = "";
        SharedPreferences tokenPreferences = (SharedPreferences) preferenceStore.delegate;
        if (tokenPreferences != null && tokenPreferences.contains("key_push_token")) {
            SharedPreferences keyPreferences = (SharedPreferences) preferenceStore.delegate;
            if (keyPreferences != null && keyPreferences.contains("key_aes_gcm")) {
                SharedPreferences storedTokenPreferences = (SharedPreferences) preferenceStore.delegate;
                String string = storedTokenPreferences != null ? storedTokenPreferences.getString("key_push_token", "") : "";
                SharedPreferences storedKeyPreferences = (SharedPreferences) preferenceStore.delegate;
                byte[] decode = Base64.decode(storedKeyPreferences != null ? storedKeyPreferences.getString("key_aes_gcm", "") : "", 0);
                String str2 = "";
                if (!TextUtils.isEmpty(string) && decode != null && decode.length >= 16) {
                    try {
                        SecretKeySpec secretKeySpec = new SecretKeySpec(decode, "AES");
                        Cipher instance = Cipher.getInstance("AES/GCM/NoPadding");
                        // The stored token is the hex IV followed by the hex cipher text
                        String substring = string.substring(0, 24);
                        String substring2 = string.substring(24);
                        if (!TextUtils.isEmpty(substring) && !TextUtils.isEmpty(substring2)) {
                            // Mode 2 is Cipher.DECRYPT_MODE. The first 24 hex characters rebuild
                            // the 12-byte IV, and the rest is the ciphertext with its GCM tag, so
                            // tampered data throws and ends in the cleanup branch.
                            instance.init(2, secretKeySpec, new GCMParameterSpec(128, PushHelper.hexToBytes(substring)));
                            str2 = new String(instance.doFinal(PushHelper.hexToBytes(substring2)), StandardCharsets.UTF_8);
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
                if (!TextUtils.isEmpty(str2)) {
                    str = str2;
                } else {
                    preferenceStore.removeItem("key_aes_gcm");
                    preferenceStore.removeItem("key_push_token");
                }
            } else {
                preferenceStore.removeItem("key_push_token");
            }
        }
        return str;
    }

    /**
     * Makes two binder calls on the same service: transaction 2 sends the int 1 and reads back an
     * int flag, then transaction 1 sends only the interface token and returns the string from the
     * reply.
     */
    public String g(IBinder iBinder) throws RemoteException {
        IInterface service;
        if (iBinder == null) {
            String descriptor = StringDecoder.decode(new byte[]{});
            service = null;
        } else {
            // A local implementation in the same process is used directly; otherwise a small
            // IInterface wrapping the raw binder is created so transact can be called on it.
            IInterface queryLocalInterface = iBinder.queryLocalInterface(StringDecoder.decode(new byte[]{}));
            if (queryLocalInterface != null) {
                service = queryLocalInterface;
            } else {
                IInterface proxy = () -> iBinder;
                service = proxy;
            }
        }
        IInterface remoteService = service;
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        boolean flagged;
        try {
            obtain.writeInterfaceToken(StringDecoder.decode(new byte[]{}));
            obtain.writeInt(1);
            remoteService.asBinder().transact(2, obtain, obtain2, 0);
            // readException rethrows any exception the remote side wrote into the reply before the
            // result is read. The finally block recycles both parcels on every path.
            obtain2.readException();
            flagged = obtain2.readInt() != 0;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
        if (flagged) {
            StringDecoder.decode(new byte[]{});
            int defaultValue = Defaults.DEFAULT_VALUE;
        }
        Parcel obtain3 = Parcel.obtain();
        Parcel obtain4 = Parcel.obtain();
        try {
            obtain3.writeInterfaceToken(StringDecoder.decode(new byte[]{}));
            remoteService.asBinder().transact(1, obtain3, obtain4, 0);
            obtain4.readException();
            return obtain4.readString();
        } finally {
            obtain4.recycle();
            obtain3.recycle();
        }
    }

    public void release() {
    }

    @Override
    public String post(HashMap params, byte[] data) {
        try {
            String userAgent = UserAgentHelper.userAgent;
            WebEventListener webEventListener = AppContext2.listener;
            if (webEventListener != null) {
                webEventListener.onStop();
            }
            return CtccAuthManager.getInstance().requireHandle().uploadLog(params, data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void info(String message, String details) {
        SupportUtils.logDebug("CtccAuthManager", message + ":" + details);
    }

    @Override
    public List lookup(String str) throws UnknownHostException {
        try {
            String key = AppGlobals.keySecondary;
            if (DNSManager.getInstance(key).useDNS(str)) {
                ArrayList hosts = new ArrayList();
                String usableHost = DNSManager.getInstance(key).getUsableHost(str);
                if (!TextUtils.isEmpty(usableHost)) {
                    hosts.add(usableHost);
                } else {
                    hosts.add(str);
                }
                if (hosts.size() > 0) {
                    ArrayList addresses = new ArrayList();
                    for (String host : (ArrayList<String>) hosts) {
                        addresses.addAll(Arrays.asList(InetAddress.getAllByName(host)));
                    }
                    return addresses;
                }
            }
        } catch (UnknownHostException e) {
            // falls back to the system resolver below
        }
        if (str == null) {
            throw new UnknownHostException("hostname == null");
        }
        try {
            return Arrays.asList(InetAddress.getAllByName(str));
        } catch (NullPointerException e2) {
            UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour for dns lookup of ".concat(str));
            unknownHostException.initCause(e2);
            throw unknownHostException;
        }
    }

    public Object find(String packageName) {
        return null;
    }

    public void o(LinkedList stackTrace, int size) {
        log.TraceLog.info("Matrix.EvilMethodTracer", "[fallback] size:%s targetSize:%s stack:%s", size, 30, stackTrace);
        // Keeps at most min(size, 30) leading frames and removes every element after that index.
        // With size 45 and a 60-element list, 30 frames remain; with size 10, 10 remain.
        Iterator it = stackTrace.listIterator(Math.min(size, 30));
        while (it.hasNext()) {
            it.next();
            it.remove();
        }
    }

    @Override
    public String getUrl() {
        return "";
    }

    @Override
    public String getTitle() {
        return "";
    }

    public boolean u(int threshold, long elapsedTime) {
        // Multiplying by 5L widens to long before the product, so large thresholds cannot overflow
        // int. With threshold 200, only elapsed times below 1000 return true.
        return elapsedTime < threshold * 5L;
    }

    @Override
    public void warn(String message, String details, Throwable throwable) {
        SupportUtils.logDebug("CtccAuthManager", String.format("", message, details, throwable.fillInStackTrace()));
    }

    public Object query(String key, String defaultValue) {
        return null;
    }

    /**
     * Each substitution map becomes a line of the form class.method(file:line), with any missing
     * key rendered as an empty string. The first line fills the record's top-frame field (null
     * when there are none) and all lines, joined by newlines, form the trace. A null user id is
     * stored as an empty string.
     */
    public void reportStackTrace(String tag, String message, String top, List substitutions, String bottom) {
        WorkScope scope = CrashReporter.scope;
        List lines;
        if (substitutions != null) {
            Iterable<Map<String, String>> iterable = (Iterable) substitutions;
            ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Map<String, String> map : iterable) {
                String str = map.get("class");
                if (str == null) {
                    str = "";
                }
                String str2 = map.get("method");
                if (str2 == null) {
                    str2 = "";
                }
                String str3 = map.get("file");
                if (str3 == null) {
                    str3 = "";
                }
                String str4 = map.get("line");
                if (str4 == null) {
                    str4 = "";
                }
                arrayList.add(str + "." + str2 + "(" + str3 + ":" + str4 + ")");
            }
            lines = arrayList;
        }
        else {
            lines = Collections.emptyList();
        }
        String userId = Global.commonInfo.getUserId();
        if (userId == null) {
            userId = "";
        }
        CrashReporter.events.emit(new StackTraceEvent(new StackTraceRecord(
                userId,
                bottom,
                top,
                tag,
                lines.isEmpty() ? null : (String) lines.get(0),
                System.currentTimeMillis(),
                String.join("\n", lines)
        )));
    }

    public void putUserKeyValues(Map keyValues) {
        // Forwards every entry to Rifle one at a time; keys and values are cast to String, so
        // other types throw ClassCastException partway through the map.
        ArrayList arrayList = new ArrayList(keyValues.size());
        Iterator it = keyValues.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String str = (String) entry.getKey();
            String str2 = (String) entry.getValue();
            Rifle.putUserKeyValue(str, str2);
            arrayList.add(kotlin.Unit.INSTANCE);
        }
    }

    // Rethrows the given throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic type erasure makes the cast unchecked at runtime, so a checked exception escapes
        // without a throws clause. The RuntimeException return type lets callers write "throw
        // sneakyThrow(t)" to satisfy flow analysis.
        throw (T) thrown;
    }
}
