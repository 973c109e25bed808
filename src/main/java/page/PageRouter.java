/*
 * Loading the class builds startup objects, runs a native routine and keeps ErrorLogger as
 * errorHandler. setCurrentPage replaces PageHolder.currentPage only when the new page has the
 * DEFAULT view type; any other view type leaves it unchanged.
 */
package page;

import com.galravan.runtime.RuntimeNative;

import app.bridge5.StartupInitializer;

import app.radar2.RadarHub;

import app.bridge.ChannelClient;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class PageRouter {

    public static final ErrorLogger errorHandler;

    static {
        StartupInitializer startupInitializer = new StartupInitializer(23);
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        CollectionsKt.listOf(new Object[]{
            startupInitializer, new ChannelClient(23), new RadarHub(24)});
        RuntimeNative.nativeRun64bit();
        errorHandler = ErrorLogger.INSTANCE;
        new AtomicBoolean(false);
    }

    public static final void setCurrentPage(Page page) {
        // A null page throws before any change; the current holder page is checked the same way.
        Intrinsics.checkNotNullParameter(page, "to");
        Intrinsics.checkNotNullParameter(PageHolder.currentPage, "from");
        ViewType defaultViewType = ViewType.DEFAULT;
        if (Intrinsics.areEqual(page.viewType, defaultViewType)) {
            PageHolder.currentPage = page;
        }
    }
}
