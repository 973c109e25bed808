package matrix.leak;

import okhttp3.OkHttpClient;
import okhttp3.OkHttpClient;

import R3.g_2;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.lifecycle.L_2;
import androidx.lifecycle.Y_2;

import app.dns.DnsSwitch;
import app.host.DelegateHolder;
import app.host.HostDelegate;
import app.net.ClientHook;
import app.net.NetworkConfig;
import app.fdt.FdtWebSocketClient;

import app.mk.bootstrap.J_2;

import bd.H_2;
import bd.m_2;
import bd.r_2;
import bd.s_2;
import bd.v_2;
import bd.y_2;

import com.talvetra.mk.bussiness.ui.MKWebViewWrapper;
import com.talvetra.mmdns.MMOkHttpDns;

import common.ThreePartValue;

import hc.f_2;
import kotlin.Unit;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;

import app.webview2.DelegatingLoadListener;
import mk.web.LoadCallback;
import mk.web.pipeline.PageLoader;

import o7.j_2;
import o7.q_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** 按 kind 分派执行的无参任务。 */
public final class MatrixTask extends Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public MatrixTask(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    /**
     * The producer's File is checked and converted by kind 7.
     */
    public MatrixTask(kotlin.jvm.functions.Function0 fileProducer) {
        super(0);
        this.kind = 7;
        this.target = fileProducer;
    }

    @Override
    public final Object invoke() {
        // Every Throwable, including checked IOException and URISyntaxException, leaves unchanged
        // through sneakyThrow.
        try {
            Unit unit = Unit.INSTANCE;
            Object obj = this.target;
            switch (this.kind) {
                case 0:
                    try {
                        Context context = ((G9.b) obj).f;
                        Intrinsics.checkNotNullExpressionValue(context, "watcher.context");
                        File file = new File(context.getCacheDir(), "matrix_res_process_retry");
                        if (!file.isDirectory()) {
                            j_2.a(file);
                            file.mkdirs();
                        }
                        return new F9.e_2(file);
                    } catch (Throwable th) {
                        Q9.c_2.l("Matrix.LeakProcessor.NativeForkAnalyze", th, "Failed to initialize retry repository");
                        return null;
                    }
                case 1: {
                    // The new client is built from a default one. The DNS is replaced only when
                    // the switch exists and is enabled, and the hook runs before the build.
                    OkHttpClient baseClient = new OkHttpClient();
                    OkHttpClient.Builder builder = baseClient.newBuilder();
                    DnsSwitch dnsSwitch = NetworkConfig.dnsSwitch;
                    if (dnsSwitch != null && dnsSwitch.isEnabled()) {
                        builder.dns(new MMOkHttpDns());
                    }
                    ClientHook hook = NetworkConfig.clientHook;
                    if (hook != null) {
                        hook.prepare();
                    }
                    return builder.build();
                }
                case 2:
                    ((HostDelegate) ((DelegateHolder) obj).delegate).refresh(null, true);
                    return unit;
                case 3: {
                    ThreePartValue value = (ThreePartValue) obj;
                    // Packs the parts as first<<64 | second<<32 | third. For example, 1, 2, 3
                    // gives 18446744082299486211. The parts are ORed, not added, so each must be
                    // non-negative and below 2^32 or their bits overlap.
                    return BigInteger.valueOf(value.first).shiftLeft(32).or(BigInteger.valueOf(value.second)).shiftLeft(32).or(BigInteger.valueOf(value.third));
                }
                case 4:
                    return L_2.e((Y_2) obj);
                case 5: {
                    // 收集 classpath 中的目录与 jar 包；jar 包按 zip 中央目录建立索引
                    v_2 root = cd.d_2.c;
                    ClassLoader classLoader = (ClassLoader) obj;
                    // Resources for "" are the classpath directory roots. Only file: URLs become
                    // entries; all others are skipped.
                    Enumeration<URL> resources = classLoader.getResources("");
                    Intrinsics.checkNotNullExpressionValue(resources, "getResources(\"\")");
                    Iterable directories = Collections.list(resources);
                    Intrinsics.checkNotNullExpressionValue(directories, "list(this)");
                    ArrayList directoryList = new ArrayList<>();
                    for (URL url : (Iterable<URL>) directories) {
                        v_2 directoryRoot = cd.d_2.c;
                        Intrinsics.checkNotNullExpressionValue(url, "it");
                        f_2 directoryEntry = null;
                        if (Intrinsics.areEqual(url.getProtocol(), "file")) {
                            s_2 system = m_2.a;
                            String separator = v_2.b;
                            URI uri = url.toURI();
                            directoryEntry = new f_2(system, g_2.v(new File(uri)));
                        }
                        if (directoryEntry != null) {
                            directoryList.add(directoryEntry);
                        }
                    }
                    // Jars are found through their manifests. Only jar:file: URLs are opened.
                    Enumeration<URL> manifests = classLoader.getResources("META-INF/MANIFEST.MF");
                    Intrinsics.checkNotNullExpressionValue(manifests, "getResources(\"META-INF/MANIFEST.MF\")");
                    Iterable manifestUrls = Collections.list(manifests);
                    Intrinsics.checkNotNullExpressionValue(manifestUrls, "list(this)");
                    ArrayList jarList = new ArrayList<>();
                    for (URL manifestUrl : (Iterable<URL>) manifestUrls) {
                        v_2 jarRoot = cd.d_2.c;
                        Intrinsics.checkNotNullExpressionValue(manifestUrl, "it");
                        String urlString = manifestUrl.toString();
                        Intrinsics.checkNotNullExpressionValue(urlString, "toString()");
                        f_2 jarEntry = null;
                        if (kotlin.text.StringsKt.startsWith(urlString, "jar:file:", false)) {
                            int bangIndex = Dc.f_2.L(6, urlString, "!");
                            if (bangIndex != -1) {
                                String separator = v_2.b;
                                // Drops the "jar:" prefix and everything from '!'. For example,
                                // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" becomes
                                // "file:/a/b.jar".
                                String jarPath = urlString.substring(4, bangIndex);
                                Intrinsics.checkNotNullExpressionValue(jarPath, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                                URI uri = URI.create(jarPath);
                                v_2 zipPath = g_2.v(new File(uri));
                                s_2 fileSystem = m_2.a;
                                Intrinsics.checkNotNullParameter(fileSystem, "fileSystem");
                                H_2 zipFileSystem;
                                try (r_2 fileHandle = fileSystem.e(zipPath)) {
                                    // The end record takes at least 22 bytes, so the last place it
                                    // can start is size-22. A smaller file cannot be a zip.
                                    long scanOffset = fileHandle.b() - 22;
                                    if (scanOffset < 0L) {
                                        throw new IOException("not a zip: size=" + fileHandle.b());
                                    }
                                    // The archive comment holds at most 65535 bytes, so the scan
                                    // stops 64 KiB back. For size 100000, it checks offsets 99978
                                    // down to 34442.
                                    long stopOffset = Math.max(scanOffset - 65536L, 0L);
                                    V0.m_2 record;
                                    int commentLength;
                                    // 从文件末尾向前查找中央目录结束记录
                                    while (true) {
                                        y_2 source = U5.c_2.e(fileHandle.f(scanOffset));
                                        try {
                                            // This matches the end-of-central-directory signature.
                                            // The scan opens a fresh source at each offset.
                                            if (source.s() == 101010256) {
                                                int diskNumber = source.A() & 0xffff;
                                                int diskWithCentralDir = source.A() & 0xffff;
                                                long entryCount = source.A() & 0xffff;
                                                long totalEntryCount = source.A() & 0xffff;
                                                // Multi-disk archives are rejected: both disk
                                                // numbers must be 0 and the two entry counts must be
                                                // equal.
                                                if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDir != 0) {
                                                    throw new IOException("unsupported zip: spanned");
                                                }
                                                // Skips the 4-byte central directory size to reach
                                                // its offset.
                                                source.c(4L);
                                                // The offset is masked to read it as unsigned
                                                // 32-bit.
                                                long centralDirectoryOffset = source.s() & 0xffffffffL;
                                                commentLength = source.A() & 0xffff;
                                                record = new V0.m_2(entryCount, commentLength, centralDirectoryOffset);
                                                source.B(commentLength);
                                                break;
                                            }
                                        } finally {
                                            source.close();
                                        }
                                        scanOffset += -1L;
                                        if (scanOffset < stopOffset) {
                                            throw new IOException("not a zip: end of central directory signature not found");
                                        }
                                    }
                                    // A zip64 locator, if present, sits in the 20 bytes just
                                    // before the end record.
                                    long locatorOffset = scanOffset - 20;
                                    if (locatorOffset > 0L) {
                                        try (y_2 locator = U5.c_2.e(fileHandle.f(locatorOffset))) {
                                            if (locator.s() == 117853008) {
                                                int diskWithZip64 = locator.s();
                                                long zip64Offset = locator.t();
                                                // The locator's total disk count must be 1 and its
                                                // disk field must be 0.
                                                if (locator.s() != 1 || diskWithZip64 != 0) {
                                                    throw new IOException("unsupported zip: spanned");
                                                }
                                                try (y_2 zip64Source = U5.c_2.e(fileHandle.f(zip64Offset))) {
                                                    int signature = zip64Source.s();
                                                    if (signature != 101075792) {
                                                        throw new IOException("bad zip: expected " + cd.b.c(101075792) + " but was " + cd.b.c(signature));
                                                    }
                                                    // Skips the record size and both version fields
                                                    // (8+2+2 bytes).
                                                    zip64Source.c(12L);
                                                    int diskNumber = zip64Source.s();
                                                    int diskWithCentralDir = zip64Source.s();
                                                    long entryCount = zip64Source.t();
                                                    if (entryCount != zip64Source.t() || diskNumber != 0 || diskWithCentralDir != 0) {
                                                        throw new IOException("unsupported zip: spanned");
                                                    }
                                                    // Skips the 8-byte central directory size. The zip64
                                                    // count and offset replace the 16/32-bit ones, while
                                                    // the comment length is kept.
                                                    zip64Source.c(8L);
                                                    long centralDirectoryOffset = zip64Source.t();
                                                    record = new V0.m_2(entryCount, commentLength, centralDirectoryOffset);
                                                }
                                            }
                                        }
                                    }
                                    long centralDirectoryOffset = record.b;
                                    ArrayList entries = new ArrayList<>();
                                    try (y_2 directory = U5.c_2.e(fileHandle.f(centralDirectoryOffset))) {
                                        long entryCount = record.a;
                                        for (long entryNumber = 0L; entryNumber < entryCount; entryNumber += 1L) {
                                            cd.e_2 zipEntry = cd.b.d(directory);
                                            // Every local header must lie before the central
                                            // directory, or the index is rejected.
                                            if (zipEntry.e >= centralDirectoryOffset) {
                                                throw new IOException("bad zip: local file header offset >= central directory offset");
                                            }
                                            v_2 entryRoot = cd.d_2.c;
                                            if (J_2.h(zipEntry.a)) {
                                                entries.add(zipEntry);
                                            }
                                        }
                                    }
                                    LinkedHashMap entryIndex = cd.b.b(entries);
                                    zipFileSystem = new H_2(zipPath, fileSystem, entryIndex);
                                }
                                v_2 zipRoot = cd.d_2.c;
                                jarEntry = new f_2(zipFileSystem, zipRoot);
                            }
                        }
                        if (jarEntry != null) {
                            jarList.add(jarEntry);
                        }
                    }
                    return ic.i_2.L(jarList, directoryList);
                }
                case 6: {
                    MKWebViewWrapper wrapper = ((DelegatingLoadListener) obj).wrapper;
                    PageLoader loader = wrapper.pageLoader;
                    // Without a loader nothing loads, but unit is still returned.
                    if (loader != null) {
                        loader.load(wrapper.pageUrl, wrapper, wrapper.loadOptions, new LoadCallback(wrapper));
                    }
                    return unit;
                }
                case 7: {
                    File file2 = (File) ((kotlin.jvm.functions.Function0) this.target).invoke();
                    Intrinsics.checkNotNullParameter(file2, "<this>");
                    String name = file2.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                    // The file name must end in the extension preferences_pb, for example
                    // "settings.preferences_pb". Otherwise this throws IllegalStateException.
                    if (!kotlin.text.StringsKt.substringAfterLast(name, '.', "").equals("preferences_pb")) {
                        throw new IllegalStateException("File extension for file: " + file2 + " does not match required extension for Preferences file: preferences_pb");
                    }
                    String separator = v_2.b;
                    // Using the absolute path keeps the result independent of the working
                    // directory.
                    File absoluteFile = file2.getAbsoluteFile();
                    Intrinsics.checkNotNullExpressionValue(absoluteFile, "file.absoluteFile");
                    return g_2.v(absoluteFile);
                }
                case 8:
                    return new q_2(((o7.a_2) obj).e);
                // Any kind outside 0–8 lands here and expects a FdtWebSocketClient. Each call
                // starts a new thread whose Looper backs the returned Handler.
                default: {
                    String threadName = ((FdtWebSocketClient) obj).threadName;
                    HandlerThread handlerThread = new HandlerThread(threadName, 0);
                    handlerThread.start();
                    return new Handler(handlerThread.getLooper());
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // 以非受检方式重新抛出受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the original throwable escape without wrapping. The
        // RuntimeException return type lets callers write "throw".
        throw (T) thrown;
    }
}
