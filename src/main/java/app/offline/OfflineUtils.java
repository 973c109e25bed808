/*
 * Static helpers that locate offline web packages on disk. The two version extractors read the URL
 * path segment that follows "v-". findLatestVersionDir combines them with the URL's bid value to
 * pick a numbered package directory, and findIndexFile maps a URI's host and path to a file. Both
 * lookups use isWithin to keep resolved paths inside their base directory, while backupFile and
 * downloadFile build names under MwcFactory subdirectories.
 */
package app.offline;

import android.net.Uri;
import android.text.TextUtils;
import app.hprof.SortComparator;
import app.mwc.MwcFactory;
import app.text.StringUtils;
import app.web2.WebViewUtils;
import kotlin.collections.CollectionsKt;
import com.galravan.mdlog.MDLog;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

public abstract class OfflineUtils {
    public static final Regex versionPattern = new Regex("\\d+\\.\\d+\\.\\d+");

    /**
     * Scans the URL's path segments for one that StringUtils.isEqual matches to "v-", and takes
     * the next segment only if all of it matches versionPattern. The result is the text before its
     * first dot, e.g. "1.2.3" gives "1", while "1.2" and "1.2.3-b" are skipped. Returns null when
     * nothing matches or parsing throws; a thrown error is logged.
     */
    public static String extractVersion(String url) {
        String extractPath = null;
        try {
            Uri uri = Uri.parse(url);
            List<String> pathSegments = uri.getPathSegments();
            if (pathSegments != null && pathSegments.size() > 0) {
                int size = pathSegments.size();
                for (int i = 0; i < size; i++) {
                    if (StringUtils.isEqual(pathSegments.get(i), "v-") && i + 1 < pathSegments.size()) {
                        Regex versionpattern = versionPattern;
                        CharSequence charSequence = pathSegments.get(i + 1);
                        if (versionpattern.matches(charSequence)) {
                            extractPath = pathSegments.get(i + 1);
                            break;
                        }
                    }
                }
            }
            if (extractPath != null) {
                return (String) StringsKt.split(extractPath, new String[]{"."}, false, 0).get(0);
            }
        } catch (Throwable th) {
            MDLog.printErrStackTrace("OfflineUtils", th);
        }
        return extractPath;
    }

    /**
     * Same scan as extractVersion, but it accepts the segment after "v-" when that segment ends
     * with ".x" (case-sensitive), so "2.x" and "2.1.x" both yield "2". The parameter is parsed as
     * a URI, not as a bare version string.
     */
    public static String extractMajorVersion(String version) {
        String extractPath = null;
        try {
            Uri uri = Uri.parse(version);
            List<String> pathSegments = uri.getPathSegments();
            if (pathSegments != null && pathSegments.size() > 0) {
                int size = pathSegments.size();
                for (int i = 0; i < size; i++) {
                    if (StringUtils.isEqual(pathSegments.get(i), "v-") && i + 1 < pathSegments.size()) {
                        Object obj = pathSegments.get(i + 1);
                        if (StringsKt.endsWith((String) obj, ".x", false)) {
                            extractPath = pathSegments.get(i + 1);
                            break;
                        }
                    }
                }
            }
            if (extractPath != null) {
                return (String) StringsKt.split(extractPath, new String[]{"."}, false, 0).get(0);
            }
        } catch (Throwable th) {
            MDLog.printErrStackTrace("OfflineUtils", th);
        }
        return extractPath;
    }

    /**
     * Returns null when the directory is missing, the target resolves outside it, or the target is
     * missing or empty. The name under offlineDir is the host followed by the path.
     */
    public static File findIndexFile(File offlineDir, Uri uri) {
        if (offlineDir == null || !offlineDir.exists()) {
            return null;
        }
        String host = uri.getHost();
        String path = uri.getPath();
        if (path == null) {
            Intrinsics.throwNpe();
        }
        // Ensures a separator between host and path, e.g. host "example.com" with path "a/b" gives
        // "example.com/a/b" under offlineDir.
        if (!StringsKt.startsWith(path, "/", false)) {
            path = '/' + path;
        }
        File file = new File(offlineDir, Intrinsics.stringPlus(host, path));
        // Rejects paths such as "/../x" whose canonical form escapes offlineDir.
        if (!isWithin(offlineDir, file)) {
            return null;
        }
        if (!file.exists() || file.length() == 0) {
            return null;
        }
        if (!file.isDirectory()) {
            return file;
        }
        // A directory holding exactly one entry whose name contains "index.html" resolves to that
        // entry; any other directory is returned as it is.
        File[] listFiles = file.listFiles();
        if (listFiles != null && listFiles.length == 1) {
            String name = listFiles[0].getName();
            if (StringsKt.contains(name, "index.html", false)) {
                return listFiles[0];
            }
        }
        return file;
    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved first. The base
     * gets a trailing separator so that "/a/off" does not accept "/a/offline2/x". Any IOException
     * counts as outside.
     */
    public static boolean isWithin(File baseDir, File file) {
        try {
            String base = baseDir.getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.equals(base) || target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * No separator between bid and version: version 3, bid "abc" and type ".zip" give
     * "backup_abcv3.zip".
     */
    public static String backupName(long version, String bid, String type) {
        return "backup_" + bid + 'v' + version + type;
    }

    public static final File backupFile(long version, String bid, String type) {
        return new File(MwcFactory.getSubDir("backup"), backupName(version, bid, type));
    }

    /**
     * The name is bid followed directly by type, under the download subdirectory; unlike
     * backupFile it carries no version.
     */
    public static final File downloadFile(String bid, String type) {
        return new File(MwcFactory.getSubDir("download"), bid.concat(type));
    }

    /**
     * A non-blank bid value from the URL's query replaces the bid argument. The lookup directory
     * is bid/<major> under the multi-offline directory, with "default" when the URL names no ".x"
     * major version, and it must stay inside that directory. Candidates are subdirectories with
     * all-digit names, non-zero length and a config.json; the first one after sorting with
     * SortComparator(4) is returned. Any throwable is swallowed and yields null, and so does a URL
     * carrying a full x.y.z version.
     */
    public static final File findLatestVersionDir(String bid, String url) {
        try {
            String queryValue = WebViewUtils.getBidParam(url);
            if (queryValue != null && !StringsKt.isBlank(queryValue)) {
                bid = queryValue;
            }
            String extractMajorVersion;
            if (url != null) {
                extractMajorVersion = extractMajorVersion(url);
            } else {
                extractMajorVersion = null;
            }
            String extractVersion;
            if (url != null) {
                extractVersion = extractVersion(url);
            } else {
                extractVersion = null;
            }
            // Only unversioned urls are resolved against the local multi-offline directory
            if (extractVersion == null || extractVersion.length() == 0) {
                File versionDir = new File(MwcFactory.getMultiOfflineDir(), bid + '/' + (extractMajorVersion != null && !StringsKt.isBlank(extractMajorVersion) ? extractMajorVersion : "default"));
                File[] listFiles = isWithin(new File(MwcFactory.getMultiOfflineDir(), "."), versionDir) ? versionDir.listFiles() : null;
                if (listFiles != null) {
                    ArrayList arrayList = new ArrayList();
                    for (File file : listFiles) {
                        if (file.isDirectory()) {
                            String name = file.getName();
                            if (TextUtils.isDigitsOnly(name) && file.length() > 0 && hasConfigFile(file)) {
                                arrayList.add(file);
                            }
                        }
                    }
                    return (File) CollectionsKt.firstOrNull(CollectionsKt.sortedWith(arrayList, new SortComparator(4)));
                }
            }
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        return null;
    }

    /**
     * Any exception while checking is reported as false rather than thrown.
     */
    public static boolean hasConfigFile(File dir) {
        Object result;
        try {
            result = Boolean.valueOf(new File(dir, "config.json").exists());
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        Boolean bool = Boolean.FALSE;
        if (result instanceof Result.Failure) {
            result = bool;
        }
        return ((Boolean) result).booleanValue();
    }
}
