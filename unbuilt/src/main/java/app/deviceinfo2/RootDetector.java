/*
 * Gathers device and process signals for integrity checks: a superuser binary or installed
 * package, hex numbers parsed from a command's output, modules mapped into this process, the
 * current call stack and a secure setting. Every path, pattern and key comes from
 * Alignment.nativeCommandString, so none is written in the source. The static methods share no
 * state and need no call order; readHexValues and readMappedModules swallow failures and return
 * what they gathered.
 */
package app.deviceinfo2;

import app.fep.Alignment;
import app.net3.NetworkUtils;
import app.util4.Defaults;
import app.util4.ProcDefaults;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import device.integrity.FileChecks;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class RootDetector {
    static {
        Alignment.nativeCommandString(new byte[]{});
    }

    public static boolean hasSuperuserBinary(Context context) {
        // A hit on this first file check returns at once, skipping the package and path scans.
        boolean s = FileChecks.exists(Alignment.nativeCommandString(new byte[]{}));
        if (s) {
            return s;
        }
        String[] strArr = {};
        // Each of four package names is looked up with flag 128 (GET_META_DATA); the first one
        // found installed sets the result and ends the loop, and a null context or package manager
        // skips the lookup.
        for (int i1 = 0; i1 < 4; i1++) {
            String str = strArr[i1];
            if (!(context == null)) {
                PackageManager packageManager = context.getPackageManager();
                if (!(packageManager == null)) {
                    try {
                        packageManager.getPackageInfo(str, 128);
                        s = true;
                        break;
                    } catch (PackageManager.NameNotFoundException e) {
                        int i = Defaults.fallbackValue;
                    }
                }
            }
        }
        // An environment variable is split on a separator and each part gets two suffixes, so
        // three entries give six candidate paths.
        String[] split = System.getenv(Alignment.nativeCommandString(new byte[]{})).split(Alignment.nativeCommandString(new byte[]{}));
        ArrayList arrayList = new ArrayList();
        for (int i2 = 0; i2 < split.length; i2++) {
            arrayList.add(split[i2] + Alignment.nativeCommandString(new byte[]{}));
            arrayList.add(split[i2] + Alignment.nativeCommandString(new byte[]{}));
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            File file = new File((String) it.next());
            // Only an existing, executable non-directory counts; the first one returns true.
            if (file.exists() && !file.isDirectory() && file.canExecute()) {
                return true;
            }
        }
        return s;
    }

    public static ArrayList readHexValues() {
        String str;
        String[] strArr = {};
        StringBuilder sb = new StringBuilder();
        try {
            // Standard output is read line by line to end of stream before waiting on the process;
            // a failure keeps the lines already read.
            Process exec = Runtime.getRuntime().exec(strArr);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(exec.getInputStream()));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine != null) {
                    sb.append(readLine + "\n");
                } else {
                    break;
                }
            }
            exec.waitFor();
        } catch (Exception e) {
            int i = Defaults.fallbackValue;
        }
        str = sb.toString();
        ArrayList arrayList = new ArrayList();
        if (str != null) {
            String[] split = str.split("\n");
            Pattern compile = Pattern.compile(Alignment.nativeCommandString(new byte[]{}));
            for (String matcher : split) {
                Matcher matcher2 = compile.matcher(matcher);
                // Group 1 of a matching line is parsed as base 16 and stored as decimal text, e.g.
                // 1f becomes "31"; a group that is not valid hex throws NumberFormatException out
                // of the method.
                if (matcher2.find()) {
                    arrayList.add(String.valueOf(Long.valueOf(Long.parseLong(matcher2.group(1), 16))));
                }
            }
        }
        return arrayList;
    }

    public static HashMap readMappedModules() {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        HashMap hashMap = new HashMap();
        Pattern compile = Pattern.compile(Alignment.nativeCommandString(new byte[]{}));
        BufferedReader bufferedReader = null;
        try {
            String prefix = Alignment.nativeCommandString(new byte[]{});
            int i = ProcDefaults.fallbackValue;
            // The path is a prefix, this process's id and a suffix, so the file read belongs to
            // the current process.
            String path = prefix + android.os.Process.myPid() + Alignment.nativeCommandString(new byte[]{});
            bufferedReader = new BufferedReader(new FileReader(path));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                Matcher matcher = compile.matcher(readLine);
                if (matcher.find()) {
                    // A matched name goes to the first list if it holds the first substring, else
                    // to the second if it holds the other; lines matching neither are dropped.
                    String group = matcher.group(1);
                    if (group.contains(Alignment.nativeCommandString(new byte[]{}))) {
                        arrayList.add(group);
                    } else if (group.contains(Alignment.nativeCommandString(new byte[]{}))) {
                        arrayList2.add(group);
                    }
                }
            }
            HashSet hashSet = new HashSet(arrayList);
            hashMap.put(Alignment.nativeCommandString(new byte[]{}), hashSet);
            HashSet hashSet2 = new HashSet(arrayList2);
            hashMap.put(Alignment.nativeCommandString(new byte[]{}), hashSet2);
            return hashMap;
        } catch (Exception e4) {
            // On a read failure the map is still empty, because both sets are put only after the
            // whole file is read.
            return hashMap;
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e5) {
                    int i3 = Defaults.fallbackValue;
                }
            }
        }
    }

    public static ArrayList getStackTraceFrames() {
        ArrayList arrayList = new ArrayList();
        try {
            // Throwing and catching captures the current stack; each frame becomes prefix, class
            // name, separator and method name, this method's frame first.
            throw new Exception(Alignment.nativeCommandString(new byte[]{}));
        } catch (Exception e) {
            for (StackTraceElement stackTraceElement : e.getStackTrace()) {
                String className = stackTraceElement.getClassName();
                String methodName = stackTraceElement.getMethodName();
                arrayList.add(Alignment.nativeCommandString(new byte[]{}) + className + Alignment.nativeCommandString(new byte[]{}) + methodName);
            }
            return arrayList;
        }
    }

    public static Boolean isDevelopmentSettingEnabled() {
        boolean z;
        // A nonzero value gives true; an unset key defaults to 0, giving false.
        if (Settings.Secure.getInt(NetworkUtils.context.getContentResolver(), Alignment.nativeCommandString(new byte[]{}), 0) != 0) {
            z = true;
        } else {
            z = false;
        }
        return Boolean.valueOf(z);
    }
}
