/*
 * Static helpers used across the app: a hex message digest, RxJava scheduler and error helpers,
 * the most accurate last known location, resolving an image-picker activity, a multipart HTTP
 * upload, stopping the local server by clearing the shared TaskRegistry, and reading a view's
 * alpha. The upload runs through postMultipart, which opens the connection, has writeFormFields
 * write the text parts and writeFileParts write the file parts to the same stream under the same
 * boundary, then writes the closing boundary and reads the reply. getViewAlpha caches its
 * reflective lookup in the static fields, so the lookup runs at most once per process.
 */
package app.net4;

import io.reactivex.exceptions.UndeliverableException;

import io.reactivex.Scheduler;

import io.reactivex.exceptions.MissingBackpressureException;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;
import android.view.View;


import codec.StringDecoder;

import com.galravan.mdlog.MDLog;

import errors.ErrorCodeException;

import files.DirectoryDigest;


import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;


import app.report.ReportConfig;

import kotlin.jvm.internal.Intrinsics;

public abstract class NetworkUtils {
    public static Application application;

    public static Method transitionMethodAlt;

    public static boolean transitionMethodLookedUp;

    public static boolean transitionMethodChecked;

    public static Method transitionMethod;

    public static volatile boolean ready;

    /**
     * Digests the string's bytes in the platform default charset and renders each digest byte as
     * exactly two lowercase hex characters; returns null when the algorithm is not available.
     */
    public static String hexDigest(String str) {
        try {
            MessageDigest instance = MessageDigest.getInstance("");
            byte[] bytes = str.getBytes();
            StringBuilder sb = new StringBuilder();
            byte[] digest = instance.digest(bytes);
            for (byte b : digest) {
                // Masking with 255 turns a signed byte such as -1 into 255, giving "ff" instead of
                // "ffffffff"; a value like 10 gives "a", which the next step pads to "0a".
                String hexString = Integer.toHexString(b & 255);
                if (hexString.length() == 1) {
                    hexString = "0".concat(hexString);
                }
                sb.append(hexString);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException unused) {
            return null;
        }
    }

    /**
     * Runs the callable and returns its result as a Scheduler; a null result fails the
     * requireNonNull check, and that failure or any other throwable leaves through wrapOrThrow as
     * an unchecked exception.
     */
    public static Scheduler callNonNull(Callable callable) {
        try {
            Object call = callable.call();
            io.reactivex.internal.functions.ObjectHelper.requireNonNull(call, "Scheduler Callable result can't be null");
            return (Scheduler) call;
        } catch (Throwable th) {
            throw io.reactivex.internal.util.ExceptionHelper.wrapOrThrow(th);
        }
    }

    /**
     * Zero passes; a negative value fails with a message such as "count (-3) must be >= 0".
     */
    public static void checkNonNegative(long j, String str) {
        if (j < 0) {
            throw new IllegalArgumentException(str + " (" + j + ") must be >= 0");
        }
    }

    /**
     * Returns null when neither permission check reports granted (0), so either permission is
     * enough to continue. It then asks every enabled provider for its last fix and keeps the one
     * with the smallest accuracy radius, e.g. 12 m wins over 30 m; any exception along the way
     * also yields null.
     */
    public static Location getLastKnownLocation() {
        if (androidx.core.content.ContextCompat.checkSelfPermission(ReportConfig.appContext, StringDecoder.decode(new byte[]{})) != 0 && androidx.core.content.ContextCompat.checkSelfPermission(ReportConfig.appContext, StringDecoder.decode(new byte[]{})) != 0) {
            return null;
        }
        try {
            LocationManager locationManager = (LocationManager) ReportConfig.appContext.getSystemService(StringDecoder.decode(new byte[]{}));
            // getProviders(true) returns only providers that are currently enabled.
            Iterator<String> it = locationManager.getProviders(true).iterator();
            Location location = null;
            while (true) {
                if (it.hasNext()) {
                    Location lastKnownLocation = locationManager.getLastKnownLocation(it.next());
                    if (lastKnownLocation != null) {
                        if (location != null) {
                            // The strict comparison keeps the earlier provider's fix when two
                            // accuracies are equal.
                            if (lastKnownLocation.getAccuracy() < location.getAccuracy()) {
                                location = lastKnownLocation;
                            }
                        } else {
                            location = lastKnownLocation;
                        }
                    }
                } else {
                    return location;
                }
            }
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Resolves which activity handles the PICK_IMAGES action; resolveActivity gives null when no
     * activity matches.
     */
    public static ResolveInfo resolvePickImagesActivity(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "context");
        return activity.getPackageManager().resolveActivity(new Intent("androidx.activity.result.contract.action.PICK_IMAGES"), 1114112);
    }

    /**
     * A null error is replaced by a NullPointerException. The listed RxJava and argument/state
     * exceptions pass through unchanged, and every other type is wrapped in
     * UndeliverableException. The result is printed and then handed to the current thread's
     * uncaught-exception handler, which by default ends the thread or the process.
     */
    public static void dispatchError(Throwable th) {
        if (th == null) {
            th = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else if (!(th instanceof io.reactivex.exceptions.OnErrorNotImplementedException) && !(th instanceof MissingBackpressureException) && !(th instanceof IllegalStateException) && !(th instanceof NullPointerException) && !(th instanceof IllegalArgumentException) && !(th instanceof io.reactivex.exceptions.CompositeException)) {
            th = new UndeliverableException(th);
        }
        th.printStackTrace();
        Thread currentThread = Thread.currentThread();
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, th);
    }

    /**
     * The boundary is a random UUID, lowercased with its dashes removed, giving 32 hex characters.
     * Connect timeout is 10 s and read timeout 60 s. Returns the response body, or "" on any
     * Exception, including a status other than 200.
     */
    public static String postMultipart(String url, HashMap fields, HashMap files) {
        String boundary = UUID.randomUUID().toString().toLowerCase().replaceAll("-", "");
        HttpURLConnection httpURLConnection = null;
        DataOutputStream dataOutputStream = null;
        BufferedReader bufferedReader = null;
        String response;
        try {
            httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setConnectTimeout(10000);
            httpURLConnection.setReadTimeout(60000);
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setRequestProperty("Accept", "*/*");
            httpURLConnection.setRequestProperty("Connection", "keep-alive");
            httpURLConnection.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 5.0; Windows NT; DigExt)");
            httpURLConnection.setRequestProperty("Charset", "UTF-8");
            httpURLConnection.setRequestProperty("Content-Type", "multipart/form-data; boundary=".concat(boundary));
            httpURLConnection.connect();
            dataOutputStream = new DataOutputStream(httpURLConnection.getOutputStream());
            writeFormFields(fields, dataOutputStream, boundary);
            writeFileParts(files, dataOutputStream, boundary);
            // The closing delimiter "--boundary--" must follow the last part, or the server cannot
            // tell where the body ends.
            StringBuilder sb = new StringBuilder("--");
            sb.append(boundary);
            sb.append("--");
            sb.append("\r\n");
            dataOutputStream.write(sb.toString().getBytes());
            dataOutputStream.flush();
            httpURLConnection.getResponseCode();
            httpURLConnection.getResponseMessage();
            if (httpURLConnection.getResponseCode() != 200) {
                throw new Exception("Wrong status code");
            }
            InputStream inputStream = httpURLConnection.getInputStream();
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            // readLine drops line terminators, so a body "a\nb" comes back as "ab".
            StringBuffer stringBuffer = new StringBuffer();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                stringBuffer.append(readLine);
            }
            response = stringBuffer.toString();
        } catch (Exception unused) {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            DirectoryDigest.closeQuietly(dataOutputStream, bufferedReader);
            return "";
        } catch (Throwable th) {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            DirectoryDigest.closeQuietly(dataOutputStream, bufferedReader);
            throw th;
        }
        httpURLConnection.disconnect();
        DirectoryDigest.closeQuietly(dataOutputStream, bufferedReader);
        return response;
    }

    /**
     * Locks the NetworkUtils class and then the registry. Other code that touches tasks must hold
     * the same registry lock for this clear to exclude it.
     */
    public static synchronized void stopServer() {
        MDLog.d("LOCAL_SERVER_Handler", "stop server!");
        TaskRegistry registry = TaskRegistry.getInstance();
        synchronized (registry) {
            registry.tasks.clear();
        }
    }

    /**
     * For each entry, the key is the form field name and the value must be a File. The method
     * writes the part header, copies the file in 1 MiB chunks, and ends the part with CRLF before
     * the next boundary. A null or empty map writes nothing.
     */
    public static void writeFileParts(HashMap files, DataOutputStream dataOutputStream, String boundary) throws Exception {
        FileInputStream fileInputStream = null;
        try {
            String uploadLog = "请求上传文件部分:\n";
            if (files != null && !files.isEmpty()) {
                for (Map.Entry entry : (Set<Map.Entry>) files.entrySet()) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("--");
                    sb.append(boundary);
                    sb.append("\r\n");
                    sb.append("Content-Disposition: form-data; name=\"");
                    sb.append((String) entry.getKey());
                    sb.append("\"; filename=\"");
                    sb.append(((File) entry.getValue()).getName());
                    sb.append("\"");
                    sb.append("\r\n");
                    sb.append("Content-Type:");
                    sb.append("application/octet-stream;charset=UTF-8");
                    sb.append("\r\n");
                    sb.append("Content-Transfer-Encoding: 8bit");
                    sb.append("\r\n");
                    sb.append("\r\n");
                    dataOutputStream.write(sb.toString().getBytes());
                    fileInputStream = new FileInputStream((File) entry.getValue());
                    byte[] buffer = new byte[1048576];
                    while (true) {
                        int read = fileInputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        dataOutputStream.write(buffer, 0, read);
                    }
                    // The CRLF after the raw bytes separates the file content from the next
                    // "--boundary" line.
                    byte[] bytes = "\r\n".getBytes();
                    dataOutputStream.write(bytes);
                    dataOutputStream.flush();
                    uploadLog = uploadLog + sb.toString();
                }
            }
        } catch (Exception e) {
            // Checked and unchecked exceptions alike are rethrown wrapped in a plain Exception,
            // which postMultipart's catch turns into an empty response.
            DirectoryDigest.closeQuietly(fileInputStream);
            throw new Exception(e);
        } catch (Throwable th) {
            DirectoryDigest.closeQuietly(fileInputStream);
            throw th;
        }
        DirectoryDigest.closeQuietly(fileInputStream);
    }

    /**
     * Builds every text part into one string and writes it in a single call. Each part has a
     * boundary line, a disposition with the key as name, content-type and encoding headers, a
     * blank line, then the value via String.valueOf and CRLF. A null map fails inside the try and
     * leaves wrapped in Exception.
     */
    public static void writeFormFields(HashMap fields, DataOutputStream dataOutputStream, String boundary) throws Exception {
        try {
            if (fields.isEmpty()) {
                return;
            }
            StringBuilder sb = new StringBuilder();
            for (Map.Entry entry : (Set<Map.Entry>) fields.entrySet()) {
                sb.append("--");
                sb.append(boundary);
                sb.append("\r\n");
                sb.append("Content-Disposition: form-data; name=\"");
                sb.append((String) entry.getKey());
                sb.append("\"");
                sb.append("\r\n");
                sb.append("Content-Type: text/plain; charset=utf-8");
                sb.append("\r\n");
                sb.append("Content-Transfer-Encoding: 8bit");
                sb.append("\r\n");
                sb.append("\r\n");
                sb.append(entry.getValue());
                sb.append("\r\n");
            }
            dataOutputStream.write(sb.toString().getBytes());
            dataOutputStream.flush();
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    /**
     * Calls View's hidden getTransitionAlpha through reflection when it can be found. An
     * IllegalAccessException falls through to the fallback, while an InvocationTargetException is
     * rethrown with its cause. The fallback divides getAlpha by a Float stored under the tag, e.g.
     * alpha 0.5 with tag 0.5 gives 1.0; without the tag, the plain alpha is returned.
     */
    public float getViewAlpha(View view) {
        if (!transitionMethodChecked) {
            try {
                Method declaredMethod = View.class.getDeclaredMethod("getTransitionAlpha");
                transitionMethod = declaredMethod;
                declaredMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                Log.i("ViewUtilsApi19", "Failed to retrieve getTransitionAlpha method", e);
            }
            // Set even when the lookup failed, so a missing method is not searched for again on
            // every call.
            transitionMethodChecked = true;
        }
        Method method = transitionMethod;
        if (method != null) {
            try {
                return ((Float) method.invoke(view)).floatValue();
            } catch (IllegalAccessException unused) {
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            }
        }
        Float f = (Float) view.getTag(2131296630);
        return f != null ? view.getAlpha() / f.floatValue() : view.getAlpha();
    }
}
