/*
 * Bundles several unrelated jobs into one class: the int kind set by each constructor decides what
 * the untyped primary, secondary and tertiary slots hold, and every method casts those slots
 * without checking kind, so a method works only on an instance built with the matching layout.
 * Kind 0 is a lazily created singleton that holds two SharedPreferences stores and a listener set,
 * read by getIntPref and getBooleanPref and run by notifyListeners. Kind 11 builds a JSON object
 * through many put methods, each writing one key and falling back to a stored string or -1 when
 * the put throws; toString then serializes it. Kind 6 holds a URL, query params and headers and
 * runs a blocking HTTPS GET, kind 10 reorders arrays by key, and kind 1 answers image type and
 * orientation queries by asking parsers over a file descriptor. The four-argument constructor sets
 * all slots directly for the remaining layouts.
 */
package app.payload2;

import android.content.ClipDescription;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.util.LogPrinter;
import android.util.Pair;

import androidx.gridlayout.widget.GridLayout;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.h_2;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

import app.cache.batch.Batch;
import bootstrap.StringCipher;
import checks.Validator;
import content.Descriptor;
import kotlin.coroutines.Continuation;
import app.datastore.flow.NamedObject;
import encoders.EncoderEntry;
import encoders.EncodingException;
import encoding.TypeMap;
import app.flow.ConditionalSuspendRunner;
import flow.FlowCollector;
import flow.FlowOperator;
import http.HttpResult;
import image.DataSource;
import image.StreamReader;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import log.Logger;
import logging.LogHelper;
import app.mwc.MwcFactory;
import parser.Parser;
import pool.ByteArrayPool;
import prefs.Preferences;
import store.Callback;
import store.Empty;
import store.Store;
import tasks.HttpClient2;
import text.StringDecoder;
import upload.UploadRequest;
import util.StringUtils;
import writer.ObjectWriter;

/**
 * Implements the DataSource, FlowOperator and Descriptor interfaces at once; which of them is
 * usable depends on the layout the instance was built with, because each interface method casts
 * the slots directly.
 */
public final class TaggedPayload implements DataSource, FlowOperator, Descriptor {
    /**
     * Set once by the constructor: 0 config singleton, 1 file-descriptor image source, 6 HTTP GET,
     * 10 indexed arrays, 11 JSON payload, 13 store listener; toString also handles 3, and the
     * four-argument constructor accepts any value.
     */
    public final int kind;
    /**
     * The three slots hold kind-specific objects; a method called on the wrong layout fails with
     * ClassCastException at its first cast.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built payload to
     * other threads.
     */
    public static volatile TaggedPayload instance;

    /**
     * Leaves all three slots null; getInstance fills them before publishing the instance.
     */
    public TaggedPayload(int kind) {
        this.kind = kind;
    }

    // Maps a numeric config id to its preference key
    public static String keyFor(int key) {
        // putPair, getIntPref and getBooleanPref all resolve their key names through this lookup,
        // so one id gives the same name when writing and when reading.
        return LogHelper.getValue(key, "");
    }

    /**
     * The first unsynchronized check skips the lock once the instance exists; the second check
     * inside the lock stops two threads that both saw null from creating two instances.
     */
    public static TaggedPayload getInstance(Context context) {
        if (instance == null) {
            synchronized (TaggedPayload.class) {
                if (instance == null) {
                    TaggedPayload payload = new TaggedPayload(0);

                    // Registered listeners, then the normal and the custom config stores
                    payload.tertiary = new HashSet<Runnable>();
                    // Both stores are app-private; getIntPref and getBooleanPref consult secondary
                    // (custom) before primary (normal), so custom values override normal ones.
                    payload.primary = context.getSharedPreferences("mipush_oc_normal", Context.MODE_PRIVATE);
                    payload.secondary = context.getSharedPreferences("mipush_oc_custom", Context.MODE_PRIVATE);
                    // Assigned only after all slots are set, so a thread reading the volatile
                    // field never sees a half-filled payload.
                    instance = payload;
                }
            }
        }
        return instance;
    }

    // Writes the pair's value under label by its type; the value for key 100 is stored transformed
    public static void putPair(SharedPreferences.Editor editor, Pair field, String label) {
        // Values that are not Integer, Long, String or Boolean write nothing, and a null second
        // also writes nothing because instanceof is false for null.
        if (field.second instanceof Integer) {
            editor.putInt(label, (Integer)field.second);
        } else if (field.second instanceof Long) {
            editor.putLong(label, (Long)field.second);
        } else if (field.second instanceof String) {
            String stringPair = (String)field.second;
            // Only the key name that keyFor(100) returns gets the StringCipher transform; every
            // other string value is stored as given.
            if (label.equals(keyFor(100))) {
                char[] chars = StringCipher.CHARS;
                // The transform runs on the bytes from getBytes() in the default charset, and its
                // output bytes are turned back into the String that is stored.
                editor.putString(label, new String(StringCipher.transform(stringPair.getBytes())));
            } else {
                editor.putString(label, stringPair);
            }
        } else if (field.second instanceof Boolean) {
            editor.putBoolean(label, (Boolean)field.second);
        }
    }

    // Places each element at the position given by indices in a new array sized to the largest index
    public static Object[] scatterArray(Object[] values, int[] indices) {
        // Example: values {a,b,c} with indices {0,1,0} give max 1, a new array of length 2, then a
        // to slot 0, b to slot 1 and c to slot 0, so the result is {c,b}: a later value with a
        // repeated index overwrites an earlier one.
        int length = values.length;
        // The runtime component type is reused so the result has the same element type as values,
        // e.g. a String[] in gives a String[] out.
        Class<?> cls = values.getClass().getComponentType();
        LogPrinter logPrinter = GridLayout.i;
        // Starting at -1 makes an empty indices array produce a zero-length result; indices must
        // have at least values.length entries or the copy loop goes out of bounds.
        int max = -1;
        for (int index : indices) {
            max = Math.max(max, index);
        }
        Object[] objArr = (Object[]) Array.newInstance(cls, max + 1);
        for (int i = 0; i < length; i++) {
            objArr[indices[i]] = values[i];
        }
        return objArr;
    }

    // Appends the params, values URL-encoded, to baseUrl as a query string
    public static String appendQuery(String baseUrl, HashMap<String, String> outParams) throws UnsupportedEncodingException {
        // Keys are appended as given; only values are URL-encoded as UTF-8, and a null value
        // becomes key= with nothing after it.
        StringBuilder sb = new StringBuilder();
        Iterator it = outParams.entrySet().iterator();
        // The first entry is written without a leading '&' and the loop below prefixes each later
        // one; order follows HashMap iteration, not insertion order.
        if (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String entryKey = (String) entry.getKey();
            String entryVal = (String) entry.getValue();
            sb.append(entryKey);
            sb.append("=");
            sb.append(entryVal != null ? URLEncoder.encode(entryVal, "UTF-8") : "");
        }
        while (it.hasNext()) {
            Map.Entry entry2 = (Map.Entry) it.next();
            String key2 = (String) entry2.getKey();
            String val2 = (String) entry2.getValue();
            sb.append("&");
            sb.append(key2);
            sb.append("=");
            sb.append(val2 != null ? URLEncoder.encode(val2, "UTF-8") : "");
        }
        String q = sb.toString();
        // With no params the base URL is returned unchanged, without a '?' added.
        if (q.isEmpty()) {
            return baseUrl;
        }
        // If baseUrl already has a query, q gets a leading '&' unless baseUrl already ends with
        // '&', so no doubled separator is produced before StringUtils.append joins them.
        if (baseUrl.contains("?")) {
            q = !baseUrl.endsWith("&") ? "&" + q : q;
            return StringUtils.append(baseUrl, q);
        }
        // Without a '?' in baseUrl, the base, '?' and q are handed to StringUtils.joinWith.
        return StringUtils.joinWith(baseUrl, "?", q);
    }

    // JSON payload with two decoded fallback values
    public TaggedPayload() {
        // primary is the JSON object every put method writes into; secondary and tertiary are the
        // two fallback strings written when a put throws, secondary for most methods and tertiary
        // for putConditionalString, putConditionalSecondary, putStringOrTertiary and
        // putTextOrTertiary.
        kind = 11;
        this.primary = new JSONObject();
        this.secondary = StringDecoder.decode(new byte[] {});
        this.tertiary = StringDecoder.decode(new byte[] {});
    }

    /**
     * If MwcFactory.isEmptyString throws, the method returns without writing; otherwise an empty
     * value is replaced by the tertiary fallback, and a JSONException from put is swallowed,
     * leaving the object as it was.
     */
    public void putConditionalString(String value) {
        String key = StringDecoder.decode(new byte[] {});
        boolean empty;
        try {
            empty = MwcFactory.isEmptyString(value);
        } catch (Exception e) {
            return;
        }
        JSONObject payload = (JSONObject)this.primary;
        try {
            payload.put(key, empty ? (String)this.tertiary : value);
        } catch (Exception e) {}
    }

    /**
     * The put methods below share this scheme: the key is decoded by StringDecoder on every call,
     * the fallback is written under the same key only if the first put throws, and if that also
     * throws the object is left unchanged; a null value does not throw, as org.json removes the
     * key instead.
     */
    public void putStringOrFallback(String value) {
        String key = StringDecoder.decode(new byte[] {});
        try {
            ((JSONObject)this.primary).put(key, value);
        } catch (Exception e) {
            try {
                ((JSONObject)this.primary).put(key, (String)this.secondary);
            } catch (JSONException ignored) {}
        }
    }

    public void putStringOrFallbackC(String value) {
        String key = StringDecoder.decode(new byte[] {});
        try {
            ((JSONObject)this.primary).put(key, value);
        } catch (Exception e) {
            try {
                ((JSONObject)this.primary).put(key, (String)this.secondary);
            } catch (JSONException ignored) {}
        }
    }

    public void putStringOrFallbackD(String value) {
        String key = StringDecoder.decode(new byte[] {});
        try {
            ((JSONObject)this.primary).put(key, value);
        } catch (Exception e) {
            try {
                ((JSONObject)this.primary).put(key, (String)this.secondary);
            } catch (JSONException ignored) {}
        }
    }

    public void putStringOrFallbackE(String value) {
        String key = StringDecoder.decode(new byte[] {});
        try {
            ((JSONObject)this.primary).put(key, value);
        } catch (Exception e) {
            try {
                ((JSONObject)this.primary).put(key, (String)this.secondary);
            } catch (JSONException ignored) {}
        }
    }

    /**
     * On failure the secondary string, not a number, is stored under the key, so a reader of this
     * key can meet either type.
     */
    public void putIntOrDefault(int value) {
        String key = StringDecoder.decode(new byte[] {});
        try {
            ((JSONObject)this.primary).put(key, value);
        } catch (Exception e) {
            try {
                ((JSONObject)this.primary).put(key, (String)this.secondary);
            } catch (JSONException ignored) {}
        }
    }

    public void putStringOrFallbackG(String value) {
        String key = StringDecoder.decode(new byte[] {});
        try {
            ((JSONObject)this.primary).put(key, value);
        } catch (Exception e) {
            try {
                ((JSONObject)this.primary).put(key, (String)this.secondary);
            } catch (JSONException ignored) {}
        }
    }

    /**
     * On failure the marker -1 is stored rather than a fallback string, so the key keeps a numeric
     * value.
     */
    public void putLongOrMinusOne(long value) {
        String key = StringDecoder.decode(new byte[] {});
        try {
            ((JSONObject)this.primary).put(key, value);
        } catch (Exception e) {
            try {
                ((JSONObject)this.primary).put(key, -1);
            } catch (JSONException ignored) {}
        }
    }

    /**
     * Like putIntOrDefault, a failure replaces the long with the secondary string.
     */
    public void putLongOrFallback(long value) {
        String key = StringDecoder.decode(new byte[] {});
        try {
            ((JSONObject)this.primary).put(key, value);
        } catch (Exception e) {
            try {
                ((JSONObject)this.primary).put(key, (String)this.secondary);
            } catch (JSONException ignored) {}
        }
    }

    public void putStringOrFallbackJ(String value) {
        String key = StringDecoder.decode(new byte[] {});
        try {
            ((JSONObject)this.primary).put(key, value);
        } catch (Exception e) {
            try {
                ((JSONObject)this.primary).put(key, (String)this.secondary);
            } catch (JSONException ignored) {}
        }
    }

    public void putIntOrFallback(int value) {
        String key = StringDecoder.decode(new byte[] {});
        try {
            ((JSONObject)this.primary).put(key, value);
        } catch (Exception e) {
            try {
                ((JSONObject)this.primary).put(key, (String)this.secondary);
            } catch (JSONException ignored) {}
        }
    }

    public void putStringOrFallbackL(String value) {
        String key = StringDecoder.decode(new byte[] {});
        try {
            ((JSONObject)this.primary).put(key, value);
        } catch (Exception e) {
            try {
                ((JSONObject)this.primary).put(key, (String)this.secondary);
            } catch (JSONException ignored) {}
        }
    }

    /**
     * Unlike putConditionalString, an exception from isEmptyString is caught by the outer catch
     * and the tertiary fallback is still written.
     */
    public void putConditionalSecondary(String value) {
        String fallback = (String)this.tertiary;
        String key = StringDecoder.decode(new byte[] {});
        try {
            if (MwcFactory.isEmptyString(value)) {
                ((JSONObject)this.primary).put(key, fallback);
            } else {
                ((JSONObject)this.primary).put(key, value);
            }
        } catch (Exception e) {
            try {
                ((JSONObject)this.primary).put(key, fallback);
            } catch (JSONException ignored) {}
        }
    }

    /**
     * Falls back to the tertiary string instead of secondary.
     */
    public void putStringOrTertiary(String value) {
        String key = StringDecoder.decode(new byte[] {});
        try {
            ((JSONObject)this.primary).put(key, value);
        } catch (Exception e) {
            try {
                ((JSONObject)this.primary).put(key, (String)this.tertiary);
            } catch (JSONException ignored) {}
        }
    }

    public void putStringOrFallbackO(String value) {
        String key = StringDecoder.decode(new byte[] {});
        try {
            ((JSONObject)this.primary).put(key, value);
        } catch (Exception e) {
            try {
                ((JSONObject)this.primary).put(key, (String)this.secondary);
            } catch (JSONException ignored) {}
        }
    }

    /**
     * Int counterpart of putLongOrMinusOne: -1 is the value stored when the put throws.
     */
    public void putIntOrMinusOne(int value) {
        String key = StringDecoder.decode(new byte[] {});
        try {
            ((JSONObject)this.primary).put(key, value);
        } catch (Exception e) {
            try {
                ((JSONObject)this.primary).put(key, -1);
            } catch (JSONException ignored) {}
        }
    }

    /**
     * Nests value as a child object; org.json stores the reference, so later changes to value
     * appear when primary is serialized.
     */
    public void putJsonObject(JSONObject value) {
        String key = StringDecoder.decode(new byte[] {});
        try {
            ((JSONObject)this.primary).put(key, value);
        } catch (Exception e) {
            try {
                ((JSONObject)this.primary).put(key, (String)this.secondary);
            } catch (JSONException ignored) {}
        }
    }

    public void putStringOrFallbackR(String value) {
        String key = StringDecoder.decode(new byte[] {});
        try {
            ((JSONObject)this.primary).put(key, value);
        } catch (Exception e) {
            try {
                ((JSONObject)this.primary).put(key, (String)this.secondary);
            } catch (JSONException ignored) {}
        }
    }

    public void putStringOrFallbackS(String value) {
        String key = StringDecoder.decode(new byte[] {});
        try {
            ((JSONObject)this.primary).put(key, value);
        } catch (Exception e) {
            try {
                ((JSONObject)this.primary).put(key, (String)this.secondary);
            } catch (JSONException ignored) {}
        }
    }

    public void putStringOrFallbackT(String value) {
        String key = StringDecoder.decode(new byte[] {});
        try {
            ((JSONObject)this.primary).put(key, value);
        } catch (Exception e) {
            try {
                ((JSONObject)this.primary).put(key, (String)this.secondary);
            } catch (JSONException ignored) {}
        }
    }

    public void putStringOrFallbackU(String value) {
        String key = StringDecoder.decode(new byte[] {});
        try {
            ((JSONObject)this.primary).put(key, value);
        } catch (Exception e) {
            try {
                ((JSONObject)this.primary).put(key, (String)this.secondary);
            } catch (JSONException ignored) {}
        }
    }

    public void putStringOrFallbackV(String value) {
        String key = StringDecoder.decode(new byte[] {});
        try {
            ((JSONObject)this.primary).put(key, value);
        } catch (Exception e) {
            try {
                ((JSONObject)this.primary).put(key, (String)this.secondary);
            } catch (JSONException ignored) {}
        }
    }

    public void putStringOrFallbackW(String value) {
        String key = StringDecoder.decode(new byte[] {});
        try {
            ((JSONObject)this.primary).put(key, value);
        } catch (Exception e) {
            try {
                ((JSONObject)this.primary).put(key, (String)this.secondary);
            } catch (JSONException ignored) {}
        }
    }

    public void putJsonObjectOrFallback(JSONObject value) {
        String key = StringDecoder.decode(new byte[] {});
        try {
            ((JSONObject)this.primary).put(key, value);
        } catch (Exception e) {
            try {
                ((JSONObject)this.primary).put(key, (String)this.secondary);
            } catch (JSONException ignored) {}
        }
    }

    /**
     * No fallback: a failed put is ignored, and the key stays absent or keeps its prior value.
     */
    public void putIntQuiet(int value) {
        String key = StringDecoder.decode(new byte[] {});
        try {
            ((JSONObject)this.primary).put(key, value);
        } catch (Exception e) {}
    }

    public void putStringOrFallbackZ(String value) {
        String key = StringDecoder.decode(new byte[] {});
        try {
            ((JSONObject)this.primary).put(key, value);
        } catch (Exception e) {
            try {
                ((JSONObject)this.primary).put(key, (String)this.secondary);
            } catch (JSONException ignored) {}
        }
    }

    /**
     * Stores the int as decimal text, e.g. 42 becomes "42", so the JSON holds a string rather than
     * a number.
     */
    public void putIntAsString(int value) {
        String key = StringDecoder.decode(new byte[] {});
        try {
            ((JSONObject)this.primary).put(key, "" + value);
        } catch (Exception e) {
            try {
                ((JSONObject)this.primary).put(key, (String)this.secondary);
            } catch (JSONException ignored) {}
        }
    }

    public void putIntQuietAlt(int value) {
        String key = StringDecoder.decode(new byte[] {});
        try {
            ((JSONObject)this.primary).put(key, value);
        } catch (Exception e) {}
    }

    public void putStringEntry(String value) {
        String key = StringDecoder.decode(new byte[] {});
        try {
            ((JSONObject)this.primary).put(key, value);
        } catch (Exception e) {
            try {
                ((JSONObject)this.primary).put(key, (String)this.secondary);
            } catch (JSONException ignored) {}
        }
    }

    public void putStringField(String value) {
        String key = StringDecoder.decode(new byte[] {});
        try {
            ((JSONObject)this.primary).put(key, value);
        } catch (Exception e) {
            try {
                ((JSONObject)this.primary).put(key, (String)this.secondary);
            } catch (JSONException ignored) {}
        }
    }

    public void putStringProperty(String value) {
        String key = StringDecoder.decode(new byte[] {});
        try {
            ((JSONObject)this.primary).put(key, value);
        } catch (Exception e) {
            try {
                ((JSONObject)this.primary).put(key, (String)this.secondary);
            } catch (JSONException ignored) {}
        }
    }

    public void putStringAttribute(String value) {
        String key = StringDecoder.decode(new byte[] {});
        try {
            ((JSONObject)this.primary).put(key, value);
        } catch (Exception e) {
            try {
                ((JSONObject)this.primary).put(key, (String)this.secondary);
            } catch (JSONException ignored) {}
        }
    }

    public void putJsonObjectEntry(JSONObject value) {
        String key = StringDecoder.decode(new byte[] {});
        try {
            ((JSONObject)this.primary).put(key, value);
        } catch (Exception e) {
            try {
                ((JSONObject)this.primary).put(key, (String)this.secondary);
            } catch (JSONException ignored) {}
        }
    }

    public void putTextEntry(String value) {
        String key = StringDecoder.decode(new byte[] {});
        try {
            ((JSONObject)this.primary).put(key, value);
        } catch (Exception e) {
            try {
                ((JSONObject)this.primary).put(key, (String)this.secondary);
            } catch (JSONException ignored) {}
        }
    }

    public void putTextField(String value) {
        String key = StringDecoder.decode(new byte[] {});
        try {
            ((JSONObject)this.primary).put(key, value);
        } catch (Exception e) {
            try {
                ((JSONObject)this.primary).put(key, (String)this.secondary);
            } catch (JSONException ignored) {}
        }
    }

    public void putTextProperty(String value) {
        String key = StringDecoder.decode(new byte[] {});
        try {
            ((JSONObject)this.primary).put(key, value);
        } catch (Exception e) {
            try {
                ((JSONObject)this.primary).put(key, (String)this.secondary);
            } catch (JSONException ignored) {}
        }
    }

    public void putStringValue(String value) {
        String key = StringDecoder.decode(new byte[] {});
        try {
            ((JSONObject)this.primary).put(key, value);
        } catch (Exception e) {
            try {
                ((JSONObject)this.primary).put(key, (String)this.secondary);
            } catch (JSONException ignored) {}
        }
    }

    public void putTextValue(String value) {
        String key = StringDecoder.decode(new byte[] {});
        try {
            ((JSONObject)this.primary).put(key, value);
        } catch (Exception e) {
            try {
                ((JSONObject)this.primary).put(key, (String)this.secondary);
            } catch (JSONException ignored) {}
        }
    }

    /**
     * Same -1 marker on failure as putIntOrMinusOne.
     */
    public void putIntegerOrMinusOne(int value) {
        String key = StringDecoder.decode(new byte[] {});
        try {
            ((JSONObject)this.primary).put(key, value);
        } catch (Exception e) {
            try {
                ((JSONObject)this.primary).put(key, -1);
            } catch (JSONException ignored) {}
        }
    }

    /**
     * Tertiary fallback, as in putStringOrTertiary.
     */
    public void putTextOrTertiary(String value) {
        String key = StringDecoder.decode(new byte[] {});
        try {
            ((JSONObject)this.primary).put(key, value);
        } catch (Exception e) {
            try {
                ((JSONObject)this.primary).put(key, (String)this.tertiary);
            } catch (JSONException ignored) {}
        }
    }

    @Override
    public String toString() {
        // Kind 3 renders as primary|null|tertiary, e.g. a and b give "a|null|b"; kind 11 returns
        // the compact JSON text built by the put methods; every other kind falls back to
        // Object.toString.
        switch (kind) {
            case 3:
                return (String)primary+"|null|"+(String)tertiary;
            case 11:
                return ((JSONObject)primary).toString();
            default:
                return super.toString();
        }
    }

    // Notifies a snapshot of the registered listeners
    public void notifyListeners() {
        Logger.info("OC_Callback : receive new oc data");
        // The listener set is copied under the lock and the copy is run outside it, so the lock is
        // not held while listeners run and changes to the set during the run do not affect this
        // pass.
        HashSet hashSet = new HashSet();
        synchronized (this) {
            hashSet.addAll((HashSet<Runnable>)tertiary);
        }
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            Runnable configTask = (Runnable) it.next();
            // A HashSet can hold one null element; it is skipped rather than run.
            if (configTask != null) {
                configTask.run();
            }
        }
        hashSet.clear();
    }

    // Reads from the custom store first, then the normal store, else returns the given default
    public int getIntPref(int type, int key) {
        // The key parameter is the default. Example: a name present only in normal with 5 gives 5;
        // present in custom with 7 gives 7 even if normal has 5; absent from both gives key.
        SharedPreferences primary = (SharedPreferences)this.primary;
        SharedPreferences secondary = (SharedPreferences)this.secondary;
        try {
            String strKey = keyFor(type);
            return secondary.contains(strKey) ? secondary.getInt(strKey, 0) : primary.contains(strKey) ? primary.getInt(strKey, 0) : key;
        } catch (Exception e) {
            Logger.warn(type + " oc int error " + e);
            return key;
        }
    }

    // Reads from the custom store first, then the normal store, else returns the given default
    public boolean getBooleanPref(int type, boolean defaultValue) {
        // Same lookup order and default handling as getIntPref, for booleans.
        SharedPreferences primary = (SharedPreferences)this.primary;
        SharedPreferences secondary = (SharedPreferences)this.secondary;
        try {
            String strKey = keyFor(type);
            return secondary.contains(strKey) ? secondary.getBoolean(strKey, false) : primary.contains(strKey) ? primary.getBoolean(strKey, false) : defaultValue;
        } catch (Exception e) {
            Logger.warn(type + " oc boolean error " + e);
            return defaultValue;
        }
    }

    // A null callback detaches the listener
    public void setListener(Callback cb) {
        // Needs the kind 13 layout: primary a Store and secondary the name under which the task,
        // or null, is put.
        UploadRequest task = cb == null ? null : new UploadRequest(this, cb);
        ((Store)this.primary).put((String)this.secondary, task);
    }

    public TaggedPayload(String url, HashMap<String, String> p) {
        // primary is the base URL, secondary the query params, and tertiary starts as an empty
        // header map that putHeader fills before fetchHttpResponse runs.
        kind = 6;
        this.primary = url;
        this.secondary = p;
        this.tertiary = new HashMap<String, String>();
    }

    /**
     * A repeated header name replaces the earlier value, so each name is sent once.
     */
    public void putHeader(String key, String val) {
        ((HashMap)tertiary).put(key, val);
    }

    // Gives each distinct key a dense index and reorders both arrays by it
    public TaggedPayload(Object[] enc, Object[] pairs) {
        kind = 10;
        int len = enc.length;
        int[] index = new int[len];
        // Example: enc {x,y,x} gives index {0,1,0}; indices follow first-seen order.
        HashMap map = new HashMap();
        for (int i = 0; i < len; i++) {
            Object key = enc[i];
            Integer mIndex = (Integer) map.get(key);
            if (mIndex == null) {
                // map.size() before the insertion is the next free index, so indices run from 0 to
                // the distinct count minus one with no gaps.
                mIndex = Integer.valueOf(map.size());
                map.put(key, mIndex);
            }
            index[i] = mIndex.intValue();
        }
        primary = index;
        secondary = scatterArray(enc, index);
        // For each index, tertiary keeps the pairs element from the last position mapped to it:
        // pairs {p,q,r} with index {0,1,0} give {r,q}; pairs must not be longer than enc.
        tertiary = scatterArray(pairs, index);
    }

    // GET request to the base URL with the query params and headers; returns the status code and body
    public HttpResult fetchHttpResponse() throws IOException {
        HttpClient2.init();
        HttpsURLConnection conn = null;
        InputStream streamData = null;
        String responseBody = null;
        try {
            // The URL is built from primary and secondary on every call, so changes to the params
            // between calls take effect.
            String requestUrl = appendQuery((String) this.primary, (HashMap) this.secondary);

            // The full request URL, query included, is logged only when verbose logging is enabled
            // for that tag.
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                String msg = "GET Request URL: "+requestUrl;
                Log.v("FirebaseCrashlytics", msg, null /* throwable */);
            }

            // The cast needs an https URL; a plain http URL opens a connection of another class
            // and the cast throws ClassCastException.
            conn = (HttpsURLConnection) new URL(requestUrl).openConnection();
            // Both timeouts are 10 seconds; a timeout throws an IOException out of this method
            // after the finally block has run.
            conn.setReadTimeout(10000);
            conn.setConnectTimeout(10000);
            conn.setRequestMethod("GET");
            Iterator it = ((HashMap)this.tertiary).entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry)it.next();
                conn.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
            }

            conn.connect();
            // The status code is read first; for error statuses getInputStream throws an
            // IOException, so such responses leave as exceptions instead of as a result with that
            // code.
            int responseCode = conn.getResponseCode();

            streamData = conn.getInputStream();
            if (streamData != null) {
                BufferedReader reader = new BufferedReader(
                    new InputStreamReader(streamData, "UTF-8"));
                // The body is read in 8192-char chunks and decoded as UTF-8 whatever charset the
                // response declares.
                char[] buffer = new char[8192];
                StringBuilder bodyBuilder = new StringBuilder();
                int bytesRead;
                while ((bytesRead = reader.read(buffer)) != -1) {
                    bodyBuilder.append(buffer, 0, bytesRead);
                }
                responseBody = bodyBuilder.toString();
            }
            // responseBody is null only when the stream is null.
            return new HttpResult(responseCode, 0, responseBody);

        } finally {
            // Runs whether reading succeeded or threw, closing the stream before disconnecting.
            if (streamData != null) {
                streamData.close();
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    @Override
    public Object collectWith(FlowCollector collector, Continuation continuation) {
        NamedObject filterName = (NamedObject)this.tertiary;
        Preferences dataStore = (Preferences)this.secondary;
        // The downstream collector is wrapped together with the datastore in secondary and the
        // name in tertiary, and the upstream flow in primary then drives that wrapper.
        ConditionalSuspendRunner runner = new ConditionalSuspendRunner(collector, dataStore, filterName);
        Object collected = ((FlowOperator)this.primary).collectWith(runner, continuation);
        // COROUTINE_SUSPENDED must be passed back unchanged so the caller suspends; any other
        // result means collection finished and is reported as Unit.
        return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;

    }

    public void encodeTo(Batch batch, ByteArrayOutputStream outputStream) throws IOException {
        Object defaultEncoder = ObjectWriter.DEFAULT_ENCODER;
        // The writer receives the encoder map, the second map and the TypeMap from the slots; only
        // the encoder registered for Batch.class starts the encoding.
        ObjectWriter writer = new ObjectWriter(outputStream, (HashMap)this.primary, (HashMap)this.secondary, (TypeMap)this.tertiary);
        EncoderEntry encoderEntry = (EncoderEntry) ((HashMap)this.primary).get(Batch.class);
        // A missing Batch encoder raises EncodingException before any encode call.
        if (encoderEntry == null) {
            throw new EncodingException("No encoder for " + Batch.class);
        }
        encoderEntry.encode(batch, writer);
    }

    // Image source over a file descriptor: primary = pool, secondary = parsers, tertiary = descriptor holder
    public TaggedPayload(ParcelFileDescriptor descriptor, ArrayList<Parser> parsers, ByteArrayPool byteArrayPool) {
        kind = 1;
        Validator.checkNotNull(byteArrayPool, "Argument must not be null");
        this.primary = byteArrayPool;
        Validator.checkNotNull(parsers, "Argument must not be null");
        this.secondary = parsers;
        this.tertiary = new h_2(descriptor);
    }

    public TaggedPayload(Store store, String server) {
        // tertiary holds Empty.value; setListener reads only primary and secondary.
        kind = 13;
        Empty empty = Empty.value;
        primary = store;
        secondary = server;
        tertiary = empty;
    }

    @Override
    public ClipDescription getDescription() {
        // These Descriptor getters expect primary to be the Uri, secondary the ClipDescription and
        // tertiary the fallback Uri, a layout only the four-argument constructor can set.
        return (ClipDescription)this.secondary;
    }

    @Override
    public Uri getUri() {
        return (Uri)this.primary;
    }

    @Override
    public Object getPlaceholder() {
        return null;
    }

    @Override
    public Uri getFallbackUri() {
        return (Uri)this.tertiary;
    }

    @Override
    public Bitmap decodeBitmap(BitmapFactory.Options options) {
        // Decodes straight from the descriptor held in tertiary with no padding rectangle; options
        // are passed through, so a bounds-only request returns null with only the sizes filled in.
        return BitmapFactory.decodeFileDescriptor(((h_2) this.tertiary).e().getFileDescriptor(), null, options);
    }

    // Asks each parser in turn; the first known orientation wins
    @Override
    public int readImageOrientation() throws IOException {
        // Each parser gets a fresh StreamReader over a new FileInputStream on the same descriptor,
        // and descriptor.e() is called again in finally after every attempt.
        h_2 descriptor = (h_2) this.tertiary;
        ByteArrayPool arrayPool = (ByteArrayPool) this.primary;
        ArrayList<Parser> headers = (ArrayList) this.secondary;
        int headerCount = headers.size();
        for (int i = 0; i < headerCount; i++) {
            Parser headerParser = (Parser) headers.get(i);
            StreamReader reader = null;
            // -1 marks an unknown orientation; if readOrientation throws, the reader is still
            // released but the exception leaves the method and later parsers are not tried.
            int rotation = -1/* unknown */;
            try {
                reader = new StreamReader(new FileInputStream(descriptor.e().getFileDescriptor()), arrayPool);
                rotation = headerParser.readOrientation(reader, arrayPool);
            } finally {
                if (reader != null) {
                    reader.release();
                }
                descriptor.e();
            }
            if (rotation != -1/* unknown */) {
                return rotation;
            }
        }
        // An empty parser list, or one where every parser returns -1, gives -1.
        return -1/* unknown */;
    }

    // Asks each parser in turn; the first known type wins
    @Override
    public ImageHeaderParser.ImageType getImageType() throws IOException {
        // Same loop as readImageOrientation, with UNKNOWN as the marker and an empty list
        // returning UNKNOWN.
        h_2 descriptor = (h_2) this.tertiary;
        ByteArrayPool arrayPool = (ByteArrayPool) this.primary;
        ArrayList<Parser> headers = (ArrayList) this.secondary;
        int headerCount = headers.size();
        for (int i = 0; i < headerCount; i++) {
            Parser headerParser = (Parser) headers.get(i);
            StreamReader reader = null;
            ImageHeaderParser.ImageType imageType = ImageHeaderParser.ImageType.UNKNOWN;
            try {
                reader = new StreamReader(new FileInputStream(descriptor.e().getFileDescriptor()), arrayPool);
                imageType = headerParser.parseType(reader);
            } finally {
                if (reader != null) {
                    reader.release();
                }
                descriptor.e();
            }
            if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                return imageType;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    // Joins the literal parts in primary; after each part, the type in secondary selects what follows:
    // 1 the string, 2 the first long, 3 the int, 4 the second long, the numbers formatted with the
    // pattern at the same position in tertiary. The part after the last type closes the result.
    public String formatTemplate(int studioId, String deviceId, long versionCode, long firebaseInstallId) {
        // Example: primary {"id=", "&v=", ""}, secondary {1, 2}, tertiary {null, "%d"}, deviceId
        // "abc" and versionCode 7 give "id=abc&v=7".
        StringBuilder sb = new StringBuilder();
        int i = 0;
        // primary needs one more element than secondary, and tertiary needs an entry at each index
        // whose type is 2, 3 or 4; a type outside 1 to 4 adds nothing after its part.
        while (i < ((ArrayList<Integer>) this.secondary).size()) {
            sb.append(((ArrayList<String>) this.primary).get(i));
            int type = ((ArrayList<Integer>) this.secondary).get(i);
            if (type == 1) {
                sb.append(deviceId);
            } else if (((ArrayList<Integer>) this.secondary).get(i) == 2) {
                // Locale.US keeps the formatted numbers in ASCII digits whatever the device
                // locale.
                sb.append(String.format(Locale.US, ((ArrayList<String>) this.tertiary).get(i), versionCode));
            } else if (((ArrayList<Integer>) this.secondary).get(i) == 3) {
                sb.append(String.format(Locale.US, ((ArrayList<String>) this.tertiary).get(i), studioId));
            } else if (((ArrayList<Integer>) this.secondary).get(i) == 4) {
                sb.append(String.format(Locale.US, ((ArrayList<String>) this.tertiary).get(i), firebaseInstallId));
            }
            i++;
        }
        // The closing part at index size() is appended unconditionally, so a primary no longer
        // than secondary throws IndexOutOfBoundsException.
        sb.append(((ArrayList<String>) this.primary).get(((ArrayList<Integer>) this.secondary).size()));
        return sb.toString();
    }

    /**
     * Empty, as is releaseResources; this class never closes the ParcelFileDescriptor given to the
     * kind 1 constructor.
     */
    @Override
    public void cleanup() {
    }

    @Override
    public void releaseResources() {
    }

    /**
     * The only constructor here that can produce kind 3 or the Uri, template, flow and encoder
     * layouts; the caller must supply objects of the types those methods cast to.
     */
    public TaggedPayload(int kind, Object primary, Object secondary, Object tertiary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

}
