/*
 * Collects device-integrity evidence: selected static fields of a class loaded by name, a file's
 * text, and a map of four booleans from file-presence and archive-entry checks. All names, paths,
 * charsets and keys come from Alignment.nativeCommandString. checkRootSignals runs in order: a
 * root file pair, a scan of two archives for either of two entry names, then up to four hook path
 * pairs and up to four hidden path pairs, each later pair tried only while no earlier one in its
 * family matched. The instance made by ensureInstance is not read by the static methods.
 */
package device.integrity;

import app.fep.Alignment;

import android.os.Build;
import android.text.TextUtils;

import app.util4.Defaults;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class RootDetector {
    /**
     * Fixed when the class loads; readFileContents reads only this path.
     */
    public final static String filePath = Alignment.nativeCommandString(new byte[]{});
    public static RootDetector instance;

    static {
        Alignment.nativeCommandString(new byte[]{});
        instance = null;
        Alignment.nativeCommandString(new byte[]{});
        Alignment.nativeCommandString(new byte[]{});
        Alignment.nativeCommandString(new byte[]{});
        Alignment.nativeCommandString(new byte[]{});
        Alignment.nativeCommandString(new byte[]{});
        Alignment.nativeCommandString(new byte[]{});
        Alignment.nativeCommandString(new byte[]{});
        Alignment.nativeCommandString(new byte[]{});
        Alignment.nativeCommandString(new byte[]{});
        Alignment.nativeCommandString(new byte[]{});
        Alignment.nativeCommandString(new byte[]{});
        Alignment.nativeCommandString(new byte[]{});
        Alignment.nativeCommandString(new byte[]{});
        Alignment.nativeCommandString(new byte[]{});
        Alignment.nativeCommandString(new byte[]{});
        Alignment.nativeCommandString(new byte[]{});
        Alignment.nativeCommandString(new byte[]{});
        Alignment.nativeCommandString(new byte[]{});
        Alignment.nativeCommandString(new byte[]{});
        Alignment.nativeCommandString(new byte[]{});
        Alignment.nativeCommandString(new byte[]{});
        Alignment.nativeCommandString(new byte[]{});
        Alignment.nativeCommandString(new byte[]{});
        Alignment.nativeCommandString(new byte[]{});
        Alignment.nativeCommandString(new byte[]{});
    }

    public static HashMap collectBuildInfo() {
        HashMap<String, String> buildInfoMap = new HashMap<>();
        try {
            // Declared fields of a class loaded by name are read by reflection; setAccessible lets
            // non-public ones be read too.
            Class clazz = Class.forName(Alignment.nativeCommandString(new byte[]{}));
            Field[] fields = clazz.getDeclaredFields();

            for (Field field : fields) {
                field.setAccessible(true);
                String key = field.getName().toLowerCase();
                // A field is kept when its lowercase name is a substring of one string, so a short
                // name can match inside a longer listed one; get(null) reads it as a static field.
                if (Alignment.nativeCommandString(new byte[]{}).contains(key)) {
                    Object value = field.get(null);
                    // A null value or an instance field throws, and the catch ends the whole scan,
                    // keeping only the entries put before it.
                    String spvalue = value.toString();
                    buildInfoMap.put(key, spvalue);
                }
            }

            // The OS release and SDK level go in after the loop, so an earlier failure leaves them
            // out as well.
            buildInfoMap.put(Alignment.nativeCommandString(new byte[]{}), Build.VERSION.RELEASE);
            buildInfoMap.put(Alignment.nativeCommandString(new byte[]{}), String.valueOf(Build.VERSION.SDK_INT));

        } catch (Exception ex) {
            int errValue = Defaults.fallbackValue;
        }

        return buildInfoMap;
    }

    /**
     * Double-checked locking on the class object keeps racing first callers from each creating an
     * instance.
     */
    public static void ensureInstance() {
        if (instance == null) {
            synchronized (RootDetector.class) {
                if (instance == null) {
                    instance = new RootDetector();
                }
            }
        }
    }

    public static String readFileContents() {
        String textPath = filePath;
        StringBuffer textBuffer = new StringBuffer();
        try {
            // The file is read one character at a time; an I/O error keeps the characters read
            // before it.
            FileInputStream fileInputStream = new FileInputStream(textPath);
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream, Alignment.nativeCommandString(new byte[]{}));
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            int charValue;
            while ((charValue = bufferedReader.read()) > -1) {
                textBuffer.append((char) charValue);
            }
            bufferedReader.close();
        } catch (IOException fileReadEx) {
            int errValue = Defaults.fallbackValue;
        }
        String fileContents = textBuffer.toString();
        // An empty result, including a missing or unreadable file, gives null rather than an empty
        // string.
        if (!TextUtils.isEmpty(fileContents)) {
            return fileContents;
        }
        return null;
    }

    public static HashMap checkRootSignals() {
        HashMap<String, Object> rootMap = new HashMap<>();
        String[] rootFiles = {};
        String[] firstHookPaths = {};
        String[] secondHookPaths = {};
        String[] thirdHookPaths = {};
        String[] fourthHookPaths = {};
        String[] firstHiddenPaths = {};
        String[] secondHiddenPaths = {};
        String[] thirdHiddenPaths = {};
        String[] fourthHiddenPaths = {};
        boolean isRooted = false;
        boolean isMagisk = false;
        boolean isMagiskServer = false;
        boolean isHooked = false;
        boolean hiddenMatched = false;
        // One counter serves all path groups; it starts again at 0 for each group
        int matchCount = 0;
        for (int i = 0; i < 2; i++){
            // Both paths of a pair must exist to match; one of two leaves the counter at 1 and the
            // flag false.
            if (FileChecks.exists(rootFiles[i])){
                matchCount += 1;
            }
        }
        if (matchCount == 2) {
            isRooted = true;
            matchCount = 0;
        }

        String resjostdat_path_three = Alignment.nativeCommandString(new byte[]{});
        String resjostdat_path_five = Alignment.nativeCommandString(new byte[]{});
        // Each archive is walked entry by entry; a match on either name closes that archive and
        // stops both loops.
        String resStrings[] = {resjostdat_path_three, resjostdat_path_five};
        boolean checkDirBl = false;
        // An I/O error on any archive ends the scan with no match
        try {
            for (int d = 0; d < resStrings.length; d++) {
                String cDir = resStrings[d];
                ZipFile zipFile = new ZipFile(cDir);
                Enumeration<? extends ZipEntry> entries = zipFile.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    if (entry.getName().contains(Alignment.nativeCommandString(new byte[]{}))) {
                        isMagisk = true;
                    }
                    if (entry.getName().contains(Alignment.nativeCommandString(new byte[]{}))) {
                        isMagiskServer = true;
                    }
                    if (isMagiskServer || isMagisk) {
                        // This close is needed because the break skips the close that follows the
                        // inner loop.
                        zipFile.close();
                        checkDirBl = true;
                        break;
                    }
                }
                if (checkDirBl) {
                    break;
                }
                zipFile.close();
            }
        } catch (IOException ioEx) {
            int errValue = Defaults.fallbackValue;
        }

        // checkDirBl is the only archive result stored, whichever of the two names matched.
        if (checkDirBl) {
            matchCount = 0;
        }

        // Resetting before every group keeps a leftover count, such as 1 from an unmatched pair,
        // from adding up to 2 across groups.
        matchCount = 0;
        for (int j = 0; j < 2; j++) {
            if (FileChecks.exists(firstHookPaths[j])) {
                matchCount += 1;
            }
        }
        if (matchCount == 2) {
            isHooked = true;
            matchCount = 0;
        }

        // Later pairs run only while isHooked is false, e.g. a first pair with one path present
        // falls through to the second pair.
        if (!isHooked) {
            matchCount = 0;
            for (int k = 0; k < 2; k++) {
                if (FileChecks.exists(secondHookPaths[k])) {
                    matchCount += 1;
                }
            }
            if (matchCount == 2) {
                isHooked = true;
                matchCount = 0;
            }
        }

        if (!isHooked) {
            matchCount = 0;
            for (int k = 0; k < 2; k++){
                if (FileChecks.exists(thirdHookPaths[k])){
                    matchCount += 1;
                }
            }
            if (matchCount == 2) {
                isHooked = true;
                matchCount = 0;
            }
        }

        if (!isHooked) {
            matchCount = 0;
            for (int k = 0; k < 2; k++) {
                if (FileChecks.exists(fourthHookPaths[k])) {
                    matchCount += 1;
                }
            }
            if (matchCount == 2) {
                isHooked = true;
                matchCount = 0;
            }
        }

        matchCount = 0;
        for (int k = 0; k < 2; k++) {
            if (FileChecks.exists(firstHiddenPaths[k])) {
                matchCount += 1;
            }
        }
        if (matchCount == 2) {
            hiddenMatched = true;
            matchCount = 0;
        }

        if (!hiddenMatched) {
            matchCount = 0;
            for (int k = 0; k < 2; k++) {
                if (FileChecks.exists(secondHiddenPaths[k])) {
                    matchCount += 1;
                }
            }
            if (matchCount == 2) {
                hiddenMatched = true;
                matchCount = 0;
            }
        }

        if (!hiddenMatched) {
            matchCount = 0;
            for (int k = 0; k < 2; k++) {
                if (FileChecks.exists(thirdHiddenPaths[k])) {
                    matchCount += 1;
                }
            }
            if (matchCount == 2) {
                hiddenMatched = true;
                matchCount = 0;
            }
        }

        // The fourth pair sets isHidden directly; the result equals what setting hiddenMatched
        // would give.
        boolean isHidden = hiddenMatched;
        if (!hiddenMatched) {
            matchCount = 0;
            for (int k = 0; k < 2; k++) {
                if (FileChecks.exists(fourthHiddenPaths[k])) {
                    matchCount += 1;
                }
            }
            if (matchCount == 2) {
                isHidden = true;
            }
        }

        // Four entries are stored: root files, archive match, hook and hidden; isMagisk and
        // isMagiskServer only feed checkDirBl.
        rootMap.put(Alignment.nativeCommandString(new byte[]{}), isRooted);
        rootMap.put(Alignment.nativeCommandString(new byte[]{}), checkDirBl);
        rootMap.put(Alignment.nativeCommandString(new byte[]{}), isHooked);
        rootMap.put(Alignment.nativeCommandString(new byte[]{}), isHidden);

        return rootMap;
    }
}
