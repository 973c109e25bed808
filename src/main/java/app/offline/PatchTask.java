/*
 * Zero-argument Kotlin lambda that computes one value or performs one step for an offline-package
 * ResourceRequest, chosen by kind. Kind 0 applies a binary patch against a backup, kind 1
 * downloads the package, kind 2 records an update check, kinds 3, 4, 10 and 11 resolve cache files
 * and directories, kinds 5 and 8 build keys, kinds 6, 7 and 9 derive version values from numbers
 * and URLs, and any other kind returns the archive extension of the file URL. All checked
 * exceptions raised by a step leave invoke unchanged through sneakyThrow.
 */
package app.offline;

import app.auth.CtccAuthManager;
import app.mwc.MwcFactory;
import app.push.RegexMatchResult;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import talvetra.com.mklibrary.core.offline.bsdiff.BsdiffUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import text.MatchGroupList;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

public final class PatchTask extends Lambda implements Function0 {

    /**
     * Values 0 to 11 pick the steps described below; any other value falls through to the
     * extension lookup.
     */
    public final int kind;
    public final ResourceRequest request;

    public PatchTask(ResourceRequest request, int kind) {
        super(0);
        this.kind = kind;
        this.request = request;
    }

    /** {@inheritDoc} */
    @Override
    public final Object invoke() {
        // Catching every Throwable and rethrowing it through sneakyThrow lets IOException and
        // other checked exceptions from patching or downloading reach the caller, although
        // Function0.invoke declares none.
        try {
            // Starts true and is switched off only by the checks in kinds 0 and 6.
            boolean isSpecial = true;
            final ResourceRequest request = this.request;
            switch (kind) {
                case 0: {
                    final Lazy lazy = request.tempFile;
                    final String name = ((File) lazy.getValue()).getName();
                    Intrinsics.checkExpressionValueIsNotNull(name, "resourceRequest.appliedPatchFile.name");
                    String zipType;
                    // The archive type follows the applied patch file name: a case-sensitive ".7z"
                    // ending selects ".7z", anything else ".zip".
                    if (StringsKt.endsWith(name, ".7z", false)) {
                        zipType = ".7z";
                    } else {
                        zipType = ".zip";
                    }

                    final String bid = request.bid;
                    Intrinsics.checkParameterIsNotNull(bid, "bid");
                    // The backup is looked up by the request's local version and the same archive
                    // type.
                    final File backupFile = OfflineUtils.backupFile(request.localVersion, bid, zipType);
                    // The target file and a non-empty backup must both exist; otherwise the target
                    // is deleted and an IOException reports both existence flags.
                    if (!request.getTargetFile().exists() || !backupFile.exists() || backupFile.length() <= 0) {
                        request.getTargetFile().delete();
                        StringBuilder sb = new StringBuilder("增量包或者备份包不存在 ");
                        sb.append(request.getTargetFile().exists());
                        sb.append("   ");
                        sb.append(backupFile.exists());
                        throw new IOException(sb.toString());
                    }
                    // Applies the patch using the backup, the applied-patch file and the target
                    // file paths, in that argument order.
                    int patchResult = BsdiffUtil.apply_patch(backupFile.getAbsolutePath(), ((File) lazy.getValue()).getAbsolutePath(), request.getTargetFile().getAbsolutePath());

                    // Only a positive result counts as success; zero or a negative code returns
                    // FALSE.
                    if (!(patchResult > 0)) {
                        isSpecial = false;
                    }
                    return Boolean.valueOf(isSpecial);
                }
                case 1: {
                    final CtccAuthManager instance = CtccAuthManager.getInstance();
                    Intrinsics.checkExpressionValueIsNotNull(instance, "MKHttpHandler.getInstance()");

                    // The zip content type is sent as a request header with the download.
                    final HashMap hashMap = new HashMap();
                    hashMap.put("Content-Type", "application/zip");

                    // A leftover target is removed first, so the length check below measures only
                    // this download.
                    if (request.getTargetFile().exists()) {
                        request.getTargetFile().delete();
                    }
                    instance.requireHandle().saveFile(request.getTargetFile(), request.fileUrl, hashMap);

                    // A missing or zero-length file after saving is reported as a failed download
                    // by an exception instead of FALSE.
                    if (!(request.getTargetFile().length() > 0) || !request.getTargetFile().exists()) {
                        throw new Exception("error=downloadFile error离线包下载失败" + request.getTargetFile().getAbsolutePath());
                    }
                    return Boolean.TRUE;
                }
                case 2: {
                    final HashMap packageCache = OfflinePackageUtils.packageCache;
                    OfflinePackageUtils.recordCheckUpdate(request);
                    return Unit.INSTANCE;
                }
                case 3: {
                    // Resolves the cache file named after the local directory plus "_patch_done",
                    // under the lazily computed cache type.
                    final String bid = request.getLocalDir() + "_patch_done";
                    final String type = (String) request.cacheDir.getValue();
                    Intrinsics.checkParameterIsNotNull(bid, "bid");
                    Intrinsics.checkParameterIsNotNull(type, "type");
                    return OfflineUtils.downloadFile(bid, type);
                }
                case 4: {
                    final int downloadType = request.downloadType;
                    final Lazy cacheDir = request.cacheDir;
                    // downloadType 1 means a patch, so the "_patch" suffix is added; any other
                    // type uses the local directory name unchanged.
                    if (downloadType == 1) {
                        final String bid = request.getLocalDir() + "_patch";
                        final String type = (String) cacheDir.getValue();
                        Intrinsics.checkParameterIsNotNull(bid, "bid");
                        Intrinsics.checkParameterIsNotNull(type, "type");
                        return OfflineUtils.downloadFile(bid, type);
                    } else {
                        final String bid = request.getLocalDir();
                        final String type = (String) cacheDir.getValue();
                        Intrinsics.checkParameterIsNotNull(bid, "bid");
                        Intrinsics.checkParameterIsNotNull(type, "type");
                        return OfflineUtils.downloadFile(bid, type);
                    }
                }
                case 5:
                    // Key from bid and file size, e.g. bid "home" with size 42 gives "home_v42".
                    return request.bid + "_v" + request.getFileSize();
                case 6: {
                    final long newVersion = request.newVersion;
                    // Versions up to 1,000,000,000 are never special.
                    if (newVersion <= 1000000000) {
                        return Boolean.FALSE;
                    }
                    // Dropping the last digit and requiring the next four to be zero marks the
                    // version: 1234500000 gives 123450000, which is divisible by 10000, so TRUE;
                    // 1234500010 gives 123450001, so FALSE.
                    long tenths = newVersion / 10;
                    if (!(tenths % 10000 == 0)) {
                        isSpecial = false;
                    }
                    return Boolean.valueOf(isSpecial);
                }
                case 7: {
                    String majorVersion = null;
                    // With no new version only the routing link is consulted, so the result may be
                    // null.
                    if (request.newVersion == 0) {
                        final String routingLink = request.routingLink;
                        if (routingLink != null) {
                            majorVersion = OfflineUtils.extractMajorVersion(routingLink);
                        }
                    } else {
                        final String routingLink = request.routingLink;
                        if (routingLink != null) {
                            // A major version taken from the routing link wins over the file-size
                            // rule below.
                            majorVersion = OfflineUtils.extractMajorVersion(routingLink);
                            if (majorVersion != null) {
                                return majorVersion;
                            }
                        }
                        final String fileSize = String.valueOf(request.getFileSize());
                        // Odd file sizes longer than nine digits yield everything before their
                        // last nine digits, e.g. 12000000001 gives "12"; all other sizes give
                        // "default".
                        if (fileSize.length() > 9 && request.getFileSize() % 2 != 0) {
                            majorVersion = fileSize.substring(0, fileSize.length() - 9);
                            Intrinsics.checkExpressionValueIsNotNull(majorVersion, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                        } else {
                            majorVersion = "default";
                        }
                    }
                    return majorVersion;
                }
                case 8: {
                    final String bid = request.bid;
                    String versionKey = request.getVersionKey();
                    // A missing version key becomes empty, e.g. bid "home" gives "home#".
                    if (versionKey == null) {
                        versionKey = "";
                    }
                    StringBuilder sb = new StringBuilder();
                    sb.append(bid);
                    sb.append('#');
                    sb.append(versionKey);
                    return sb.toString();
                }
                case 9: {
                    // Versions with fewer than ten digits are rebuilt from the file URL; longer
                    // ones are kept and only adjusted for spec links.
                    final int versionLength = String.valueOf(request.newVersion).length();
                    final String link = request.fileUrl;
                    long newVersion = request.newVersion;
                    if (versionLength < 10) {
                        String bid = request.bid;
                        Intrinsics.checkParameterIsNotNull(bid, "bid");
                        Intrinsics.checkParameterIsNotNull(link, "link");
                        // Captures the run of digits and dots that follows the bid and a hyphen;
                        // the bid is not quoted, so it is used as regular-expression text.
                        final String regex = bid.concat("-([\\d.]+)");
                        Intrinsics.checkNotNullParameter(regex, "pattern");
                        final Pattern pattern = Pattern.compile(regex);
                        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                        final Matcher matcher = pattern.matcher(link);
                        Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
                        RegexMatchResult find;
                        if (!matcher.find(0)) {
                            find = null;
                        } else {
                            find = new RegexMatchResult(matcher, link);
                        }
                        final List groupValues = find != null ? find.getGroupValues() : null;
                        String longVersionStr = null;
                        if (groupValues != null) {
                            String versionPart = (String) ((MatchGroupList) groupValues).get(1);
                            if (versionPart != null) {
                                // The greedy group often ends in the dot before the file
                                // extension, e.g. "shop-1.2.30.zip" captures "1.2.30.", so one
                                // trailing dot is removed.
                                if (StringsKt.endsWith(versionPart, ".", false)) {
                                    versionPart = versionPart.substring(0, versionPart.length() - 1);
                                    Intrinsics.checkNotNullExpressionValue(versionPart, "substring(...)");
                                }
                                List parts = StringsKt.split(versionPart, new String[] { "." }, false, 0);
                                // Only a three-part version is rebuilt; with any other count, or
                                // no match, newVersion is returned unchanged.
                                if (parts.size() != 3) {
                                    parts = null;
                                }
                                if (parts != null) {
                                    StringBuilder sb = new StringBuilder();
                                    final Iterable iterable = parts;
                                    final int sizeOf = CollectionsKt.collectionSizeOrDefault(iterable, 10);
                                    final ArrayList padded = new ArrayList(sizeOf);
                                    int index = 0;
                                    for (final Object next : iterable) {
                                        int nextIndex = index + 1;
                                        if (index < 0) {
                                            CollectionsKt.throwIndexOverflow();
                                            throw null;
                                        }
                                        // Each part is left-padded with zeros to four characters;
                                        // parts longer than four keep their full length.
                                        padded.add(StringsKt.replace(String.format("%4s", Arrays.copyOf(new Object[] { (String) next }, 1)), " ", "0", false));
                                        index = nextIndex;
                                    }
                                    final String join = CollectionsKt.joinToString(padded, "", "", "", -1, "...", null);
                                    Pattern leadingZeros = Pattern.compile("^0*");
                                    Intrinsics.checkNotNullExpressionValue(leadingZeros, "compile(...)");
                                    Intrinsics.checkNotNullParameter(join, "input");
                                    // Leading zeros of the joined string are removed before the
                                    // flag digit is added.
                                    String replaceFirst = leadingZeros.matcher(join).replaceFirst("");
                                    Intrinsics.checkNotNullExpressionValue(replaceFirst, "replaceFirst(...)");
                                    sb.append(replaceFirst);
                                    // A final digit 1 marks URLs containing "-spec"; e.g. "1.2.30"
                                    // becomes 000100020030, then 100020030, then 1000200300
                                    // without "-spec".
                                    sb.append(StringsKt.contains(link, "-spec", false) ? "1" : "0");
                                    longVersionStr = sb.toString();
                                }
                            }
                        }
                        if (longVersionStr != null) {
                            newVersion = Long.parseLong(longVersionStr);
                        }
                    } else if (StringsKt.contains(link, "spec", false) && StringsKt.endsWith(String.valueOf(newVersion), "0", false)) {
                        newVersion += 1;
                    }
                    return newVersion;
                }
                case 10: {
                    // Package directory is multiOfflineDir/bid/versionKey/fileSize; a null version
                    // key appears as "null" in the path.
                    File multiOfflineDir = MwcFactory.getMultiOfflineDir();
                    String bid = request.bid;
                    String separator = File.separator;
                    return new File(multiOfflineDir, bid + separator + request.getVersionKey() + separator + request.getFileSize());
                }
                case 11: {
                    // Sibling of the kind 10 directory whose last segment is "unzip_tmp_" plus the
                    // file size, e.g. home/3/unzip_tmp_42.
                    final String versionKey = request.getVersionKey();
                    final String separator = File.separator;
                    final String versionDir = versionKey + separator;
                    final File multiOfflineDir = MwcFactory.getMultiOfflineDir();
                    final StringBuilder sb = new StringBuilder();
                    sb.append(request.bid).append(separator).append(versionDir).append("unzip_tmp_");
                    final String path = sb.append(request.getFileSize()).toString();
                    return new File(multiOfflineDir, path);
                }
                default: {
                    // Reads the extension from the file URL, matched case-sensitively like kind 0.
                    final String fileUrl = request.fileUrl;
                    Intrinsics.checkParameterIsNotNull(fileUrl, "$this$zipType");
                    String token;
                    if (StringsKt.endsWith(fileUrl, ".7z", false)) {
                        token = ".7z";
                    } else {
                        token = ".zip";
                    }
                    return token;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from invoke(), which declares none.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
