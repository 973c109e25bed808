/*
 * Combines an abstract contract for view alignments with static helpers used elsewhere in the
 * program. The largest, listLogFiles, reads a FileWriteConfig's log directory and keeps files
 * named with its prefix and a numeric date. It drops or deletes files older than a day limit,
 * sorts them with LogFileNameComparator and trims them to a count, logging failed date checks and
 * deletions through FepConfigHelper.logError. Other helpers build a JSON report line, convert
 * between ints, longs and byte arrays, and wrap EdgeEffect and Display calls that exist only from
 * API level 31.
 */
package app.fep;

import A1.g_2;

import U.r_2;

import Z5.k_2;

import android.os.Build;
import android.text.TextUtils;
import android.view.Display;
import android.view.RoundedCorner;
import android.view.View;
import android.widget.EdgeEffect;

import app.codec.StringDecoder;

import app.config.FeatureConfig;

import app.dispatch.LogFileNameComparator;

import app.env.MessageTemplate;

import app.pellelix.LazyHolder;

import app.report.ReportConfig;
import app.report.ReportParams;

import c0.i_2;

import com.mm.mmfile.core.FileWriteConfig;
import com.obvavio.coded.Native;

import java.io.File;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oc.c_2;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

/**
 * The only constructor sets kind to 10, so toString always takes its first branch and prints the
 * subclass's describe() text.
 */
public abstract class Alignment {
    public final int kind;

    public abstract int computeEdge(View view, int i);

    public abstract int computeOffset(View view, int i, int i2);

    public abstract String describe();

    public Alignment() {
        this.kind = 10;
    }

    public l0.h_2 newState() {
        return new l0.h_2();
    }

    /**
     * By default the first argument is returned unchanged and the second is ignored; subclasses
     * may override this.
     */
    public int adjustOffset(int i, int i2) {
        return i;
    }

    public String toString() {
        switch (this.kind) {
            case 10:
                return "Alignment:" + describe();
            default:
                return super.toString();
        }
    }

    public static StringBuilder createBuilder(String str) {
        return new StringBuilder(str);
    }

    /**
     * An empty call returns the shared immutable empty list. Otherwise the array itself goes to
     * y4.b with bounds 0 and length, and toIntArray reads such an instance back through
     * Arrays.copyOfRange over those fields.
     */
    public static List listOf(int... iArr) {
        if (iArr.length == 0) {
            return Collections.EMPTY_LIST;
        }
        return new y4.b(0, iArr.length, iArr);
    }

    /**
     * The cast result and the flag showing whether it casts back to the same long both go to
     * k_2.g. For 2147483648 the cast gives -2147483648, so the flag is false.
     */
    public static int toIntExact(long value) {
        int i = (int) value;
        k_2.g(value, "Out of range: %s", ((long) i) == value);
        return i;
    }

    /**
     * Builds one JSON object whose keys come from StringDecoder. Each put sits in its own try, so
     * a failed put only leaves out that field and the rest still run. MessageFormat fills both
     * patterns from objArr; for example "{0} of {1}" with 3 and 5 gives "3 of 5". A malformed
     * pattern throws out of the method, because only JSONException is caught.
     */
    public static String buildJsonLog(MessageTemplate messageTemplate, ReportParams reportParams, String str, Object... objArr) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(

                    StringDecoder.decode(new byte[]{}),
                    MessageFormat.format(messageTemplate.messagePattern, objArr));
        } catch (JSONException e) {
        }
        try {
            jSONObject.put(

                    StringDecoder.decode(new byte[]{}),
                    MessageFormat.format(messageTemplate.detailPattern, objArr));
        } catch (JSONException e2) {
        }
        try {
            jSONObject.put(

                    StringDecoder.decode(new byte[]{}),
                    System.currentTimeMillis());
        } catch (JSONException e3) {
        }
        try {
            jSONObject.put(

                    StringDecoder.decode(new byte[]{}),
                    reportParams.userId);
        } catch (JSONException e4) {
        }
        try {
            jSONObject.put(

                    StringDecoder.decode(new byte[]{}),
                    reportParams.deviceId);
        } catch (JSONException e5) {
        }
        try {
            jSONObject.put(

                    StringDecoder.decode(new byte[]{}),
                    reportParams.platform);
        } catch (JSONException e6) {
        }
        try {
            jSONObject.put(

                    StringDecoder.decode(new byte[]{}),
                    ReportConfig.keyOne);
        } catch (JSONException e7) {
        }
        // A null or empty str is stored as an empty string.
        try {
            jSONObject.put(

                    StringDecoder.decode(new byte[]{}),
                    TextUtils.isEmpty(str) ? "" : str);
        } catch (JSONException e8) {
        }
        return jSONObject.toString();
    }

    public static String nativeCommandString(byte[] bArr) {
        // A null native result becomes the literal "error"; any other result is decoded with the
        // platform default charset.
        byte[] result = Native.doCommand(bArr, 104);
        if (result == null) {
            return "error";
        }
        return new String(result);
    }

    public static final Object collectWith(i_2 suspendScope, Function2 coroutineContextRef, c_2 continuation) {
        return suspendScope.a(new g0.h_2(coroutineContextRef, null), continuation);
    }

    /**
     * Reads the first four bytes as a big-endian int and ignores any extra bytes. For example,
     * {0x01, 0x02, 0x03, 0x04} gives 0x01020304 = 16909060. Only the top byte goes unmasked,
     * because its sign-extended bits shift out.
     */
    public static int bytesToInt(byte[] bArr) {
        int length = bArr.length;
        if (length < 4) {
            throw new IllegalArgumentException(String.format("array too small: %s < %s", Integer.valueOf(length),
                    Integer.valueOf(4)));
        }
        byte b = bArr[0];
        byte b2 = bArr[1];
        return bArr[3] & 255 | (b << 24) | ((b2 & 255) << 16) | ((bArr[2] & 255) << 8);
    }

    public static FeatureConfig getConfig() {
        return (FeatureConfig) LazyHolder.config.getValue();
    }

    /**
     * Below API level 31 the distance is not available, so the method reports 0.
     */
    public static float getEdgeDistance(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= 31) {
            return edgeEffect.getDistance();
        }
        return 0.0f;
    }

    /**
     * Returns the surviving matching files, or null when the config is null, the directory is
     * missing or empty, or no file passes the filters. Files dropped for expiry or count are
     * deleted from disk when the rules below say so, not just left out of the result.
     */
    public static File[] listLogFiles(FileWriteConfig fileWriteConfig, int sortMode, int keepDays, int maxCount, boolean deleteExpired) {
        File[] files;
        if (fileWriteConfig == null) {
            return null;
        }
        File file = new File(fileWriteConfig.getLogDir());
        if (file.exists() && file.isDirectory() && (files = file.listFiles()) != null && files.length != 0) {
            String prefix = fileWriteConfig.getFilePrefix() + "_";
            ArrayList arrayList = new ArrayList();
            for (File file2 : files) {
                String name = file2.getName();
                if (name.startsWith(prefix) && name.endsWith("")) {
                    arrayList.add(file2);
                }
            }
            if (arrayList.isEmpty()) {
                return null;
            }
            int length = prefix.length();
            // The date part is the eight characters right after the prefix; names without them, or
            // with non-digits there, are dropped silently.
            int dateEnd = length + 8;
            // Drop files without a numeric date part after the prefix.
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                try {
                    Long.parseLong(((File) it.next()).getName().substring(length, dateEnd));
                } catch (Throwable th) {
                    it.remove();
                }
            }
            // A negative keepDays turns expiry off. Otherwise the cutoff is now minus keepDays
            // days, formatted and parsed as a number. A file whose date part is smaller, or whose
            // comparison throws, leaves the list and is deleted when deleteExpired is set.
            if (keepDays >= 0) {
                String str = new SimpleDateFormat("").format(new Date(System.currentTimeMillis() - (((long) keepDays) * 24 * 60 * 60 * 1000)));
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    File file3 = (File) it2.next();
                    String name2 = file3.getName();
                    try {
                        if (Long.parseLong(name2.substring(length, dateEnd)) >= Long.parseLong(str)) {
                            continue;
                        }
                    } catch (Throwable th2) {
                        FepConfigHelper.logError(th2);
                    }
                    if (deleteExpired) {
                        try {
                            file3.delete();
                        } catch (Exception e) {
                            FepConfigHelper.logError(e);
                        }
                    }
                    it2.remove();
                }
            }
            // The counter starts one character past the date, leaving room for a separator: in
            // "p_12345678_2" the prefix ends at 2, the date spans 2 to 10 and the counter starts
            // at 11.
            int counterStart = length + 9;
            // Mode 1 sorts ascending and mode 2 descending, by date and then counter. Any other
            // mode keeps the order listFiles returned.
            if (sortMode == 1 || sortMode == 2) {
                Collections.sort(arrayList, new LogFileNameComparator(length, dateEnd, sortMode, counterStart));
            }
            if (maxCount > 0 && arrayList.size() > maxCount) {
                // Mode 2 deletes from the tail, which holds the lowest dates, down to index
                // maxCount; with six files and maxCount 4 it deletes indices 5 and 4.
                if (sortMode == 2) {
                    for (int size = arrayList.size() - 1; size >= maxCount; size--) {
                        try {
                            ((File) arrayList.get(size)).delete();
                        } catch (Exception e2) {
                            FepConfigHelper.logError(e2);
                        }
                        arrayList.remove(size);
                    }
                } else {
                    // Other modes delete the first entries: in mode 1 these are the lowest dates,
                    // and in an unsorted list they are whatever listFiles returned first.
                    Iterator it3 = arrayList.iterator();
                    int excess = arrayList.size() - maxCount;
                    for (int index = 0; index < excess; index++) {
                        File file4 = (File) it3.next();
                        try {
                            file4.delete();
                        } catch (Exception e3) {
                            FepConfigHelper.logError(e3);
                        }
                        it3.remove();
                    }
                }
            }
            // Null, not an empty array, means no files, as on every earlier exit.
            if (arrayList.isEmpty()) {
                return null;
            }
            return (File[]) arrayList.toArray(new File[arrayList.size()]);
        }
        return null;
    }

    /**
     * Returns null below API level 31 or when the display has no corner at that position.
     * Positions 0 to 3 map to the same value, and any other position throws.
     */
    public static r_2 getRoundedCornerInfo(Display display, int i) {
        int i2;
        if (Build.VERSION.SDK_INT >= 31) {
            RoundedCorner roundedCorner = display.getRoundedCorner(i);
            if (roundedCorner != null) {
                int position = roundedCorner.getPosition();
                if (position == 0) {
                    i2 = 0;
                } else if (position == 1) {
                    i2 = 1;
                } else if (position == 2) {
                    i2 = 2;
                } else if (position == 3) {
                    i2 = 3;
                } else {
                    throw new IllegalArgumentException("Invalid position: " + position);
                }
                return new r_2(i2, roundedCorner.getRadius(), roundedCorner.getCenter());
            }
            return null;
        }
        return null;
    }

    /**
     * Searches from i2 inclusive to i3 exclusive for the value i and returns its index, or -1 if
     * it is absent.
     */
    public static int indexOfValue(int[] iArr, int i, int i2, int i3) {
        for (int index = i2; index < i3; index++) {
            if (iArr[index] == i) {
                return index;
            }
        }
        return -1;
    }

    /**
     * From API level 31 the method returns the distance the effect consumed. Older levels call
     * onPull and report the whole requested distance f as consumed.
     */
    public static float onPullEdge(EdgeEffect edgeEffect, float f, float f2) {
        if (Build.VERSION.SDK_INT >= 31) {
            return edgeEffect.onPullDistance(f, f2);
        }
        edgeEffect.onPull(f, f2);
        return f;
    }

    /**
     * With no group: null names give null, a single name returns the mapped value itself, and
     * several names build a new g_2 that receives each mapped value through a. An empty array also
     * returns null. An existing group receives each mapped value in place. Names missing from the
     * map pass null to a.
     */
    public static g_2 mergeGroups(g_2 recordGroup, String[] strArr, Map map) {
        if (recordGroup == null) {
            if (strArr == null) {
                return null;
            }
            if (strArr.length == 1) {
                return (g_2) map.get(strArr[0]);
            }
            if (strArr.length > 1) {
                recordGroup = new g_2();
                for (String str : strArr) {
                    recordGroup.a((g_2) map.get(str));
                }
            }
        } else if (strArr != null && strArr.length == 1) {
            recordGroup.a((g_2) map.get(strArr[0]));
        } else if (strArr != null && strArr.length > 1) {
            for (String str2 : strArr) {
                recordGroup.a((g_2) map.get(str2));
            }
        }
        return recordGroup;
    }

    /**
     * Saturates instead of wrapping: 3000000000 gives 2147483647, and -3000000000 gives
     * -2147483648.
     */
    public static int toIntClamped(long value) {
        if (value > 2147483647L) {
            return Integer.MAX_VALUE;
        }
        if (value < -2147483648L) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }

    public static final void setTagFor(View view, K1.g_2 viewTag) {
        // A null view throws here before the tag is stored under the fixed key.
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setTag(2131296794, viewTag);
    }

    /**
     * The y4.b case copies only its bounded range. Any other collection is unboxed element by
     * element: getClass() throws on a null element, and a non-Number throws ClassCastException.
     */
    public static int[] toIntArray(Collection collection) {
        if (collection instanceof y4.b) {
            y4.b intRange = (y4.b) collection;
            return Arrays.copyOfRange(intRange.a, intRange.b_3, intRange.c);
        }
        Object[] array = collection.toArray();
        int length = array.length;
        int[] iArr = new int[length];
        for (int i = 0; i < length; i++) {
            Object obj = array[i];
            obj.getClass();
            Number number = (Number) obj;
            iArr[i] = number.intValue();
        }
        return iArr;
    }
}
