/*
 * Several unrelated callback roles share one class. The tag set at construction and the object
 * held in target decide which methods make sense, because most instance methods cast target to the
 * type they need: a stream period, a loading view, a ContentInfo, a web activity, a Context, a
 * Thread, a 4-byte buffer, an instance factory or a URI range. A holder built for one role fails
 * with a ClassCastException or NullPointerException when used for another. The stream-period
 * callbacks steer UDP-to-TCP fallback and pending seeks, and the segment-index methods describe
 * one fixed segment. Static fields hold a shared report session and a lazily created default
 * instance.
 */
package app.webview.bridge;

import playback.HandlerAdapter;
import playback.PlaybackError;

import keys.KeyUpdater;

import manifest.UriRange;


import rtsp.DataLoadable;
import rtsp.LoadInfo;
import rtsp.LoaderWrapper;
import rtsp.PeriodTask;
import rtsp.StreamPeriod;
import rtsp.StreamSource;
import rtsp.TrackTiming;
import rtsp.UdpUnsupportedError;

import dash.SegmentIndex;

import app.range.GotoManager;
import app.range.LoadScheduler;
import app.range.LoadTask;

import view.ContentCompat;

import app.service.AppHolder;

import android.app.Application;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ContentInfo;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.window.BackEvent;

import com.galravan.mdlog.MDLog;


import app.ui.listener.LoadingEnhanceView;



import java.io.IOException;
import java.net.BindException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import app.logger.ErrorReporter;

import ui.viewtree.ReportSession;


import segments.SegmentLookup;



import sampling.FormatListener;

import inject.InstanceFactory;
import inject.Provider;

import clock.Clock;

import scheduling.ClockedComponent;

import load.RetryAction;




import tasks.ErrorTask;

import app.webview2.ClosableActivity;
import app.webview2.DelayedAction;

import app.push.dispatch.DeferredTask;

import util.StringDecoder;

import prefs.AtTypeRegistry;

import kotlin.text.StringsKt;

import v4.FixedList;

public final class TaggedHolder implements SegmentLookup, KeyUpdater, FormatListener, GotoManager, SegmentIndex, ContentCompat, Provider {
    public static TaggedHolder shared;
    public static TaggedHolder defaultInstance;
    public static ReportSession session;
    public final int tag;
    public Object target;

    /**
     * The tag chooses the initial target: tag 1 gets the 4-byte buffer that update writes ints
     * into, tag 3 an insertion-ordered LinkedHashMap, and every other tag a ConcurrentHashMap.
     */
    public TaggedHolder(int i) {
        tag = i;
        switch (i) {
            case 1:
                target = ByteBuffer.allocate(4);
                return;
            case 3:
                // Capacity 5 with load factor 1.0 lets five entries fit before the map resizes;
                // false keeps insertion order rather than access order.
                target = new java.util.LinkedHashMap(5, 1.0f, false);
                return;
            default:
                target = new ConcurrentHashMap();
        }
    }

    public TaggedHolder(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    /**
     * The boolean is ignored and target stays null, so any method that dereferences target fails
     * on such a holder.
     */
    public TaggedHolder(int tag, boolean z) {
        this.tag = tag;
    }


    public TaggedHolder(ContentInfo info) {
        tag = 10;
        // Forces an immediate NullPointerException for a null ContentInfo, instead of a later
        // failure in the delegating getters.
        info.getClass();
        this.target = info;
    }

    /**
     * Joins entries as key=value pairs separated by "&", for example {a=1, b=2} gives a=1&b=2 in
     * HashMap iteration order. Keys and values are cast to String.
     */
    public static StringBuffer joinParams(HashMap map) {
        StringBuffer buffer = new StringBuffer();
        try {
            Iterator iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                buffer.append((String) entry.getKey()).append("=").append((String) entry.getValue()).append("&");
            }
            // Drops the trailing "&". On an empty map the buffer is empty, this call throws, the
            // exception is printed, and an empty buffer is returned.
            buffer.deleteCharAt(buffer.length() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buffer;
    }

    /**
     * Tears down the shared report session: removes pending message 1 from its handler,
     * unregisters its activity lifecycle callbacks and releases its worker. Each stage reports its
     * own exception and moves on. With z true, the stored report id is also cleared and the status
     * flag is committed as false.
     */
    public static void stopReporting(boolean z) {
        try {
            ReportSession reportSession = session;
            if (reportSession != null) {
                try {
                    try {
                        // Uses the application context because lifecycle callbacks are registered
                        // on the Application, whatever context the session holds.
                        reportSession.handler.removeMessages(1);
                        ((Application) reportSession.context.getApplicationContext()).unregisterActivityLifecycleCallbacks(reportSession.lifecycleCallbacks);
                    } catch (Exception e) {
                        ErrorReporter.report(e);
                    }
                    HandlerAdapter worker = reportSession.worker;
                    if (worker != null) {
                        worker.release();
                    }
                } catch (Exception e2) {
                    ErrorReporter.report(e2);
                }
                // Runs even if the teardown above failed, since those exceptions are reported and
                // swallowed.
                if (z) {
                    AtTypeRegistry.getInstance(AppHolder.getInstance().context);
                    AtTypeRegistry.putString("report_id", "");
                    AtTypeRegistry.getInstance(AppHolder.getInstance().context);
                    AtTypeRegistry.editor.putBoolean("status", false);
                    AtTypeRegistry.editor.commit();
                }
            }
        } catch (Exception e3) {
            ErrorReporter.report(e3);
        }
    }

    /**
     * Copies a predictive-back event into a three-entry map. touchOffset holds the [x, y] list, or
     * null when either coordinate is NaN.
     */
    public static HashMap backEventToMap(BackEvent backEvent) {
        Float f = Float.valueOf(backEvent.getTouchX());
        Float f2 = Float.valueOf(backEvent.getTouchY());
        HashMap map = new HashMap(3);
        map.put("touchOffset", (f == null || f2 == null || Float.isNaN(f) || Float.isNaN(f2)) ? null : Arrays.asList(f, f2));
        map.put("progress", backEvent.getProgress());
        map.put("swipeEdge", backEvent.getSwipeEdge());
        return map;
    }

    /**
     * Created on first call with tag 17 and no target, then reused on every later call.
     */
    public static TaggedHolder getInstance() {
        if (defaultInstance == null) {
            defaultInstance = new TaggedHolder(17, false);
        }
        return defaultInstance;
    }

    /**
     * With segmentNumAt, firstSegmentNum, firstAvailableSegmentNum, timeOf and durationOf,
     * describes a single segment that starts at number 0 and time 0 and spans the duration passed
     * in.
     */
    @Override
    public final long segmentCount(long j) {
        return 1L;
    }

    @Override
    public final long availableSegmentCount(long j, long j2) {
        return 1L;
    }


    /**
     * A UDP-unsupported error triggers a TCP retry only while still on UDP. Any other error, or
     * that error once already on TCP, is stored as the period's playback error.
     */
    public final void onPlaybackError(PlaybackError error) {
        StreamPeriod period = (StreamPeriod) this.target;
        if (!(error instanceof UdpUnsupportedError) || period.usingTcp) {
            period.playbackError = error;
        } else {
            StreamPeriod.retryWithTcp(period);
        }
    }

    /**
     * Handles the start of playback with per-track RTP timing. Selected tracks missing from the
     * timing list make the source non-seekable. Matching loadables get their first RTP timestamp,
     * first sequence number and seek point. Finally any pending seek is either finished or
     * re-issued, or a seek saved for a TCP retry is replayed.
     */
    public final void onPlaybackStarted(long j, FixedList timings) {
        ArrayList arrayList = new ArrayList(timings.size());
        for (int i = 0; i < timings.size(); i++) {
            // Compares by URI path only; a timing whose URI has no path throws
            // NullPointerException here.
            arrayList.add(Objects.requireNonNull(((TrackTiming) timings.get(i)).uri.getPath()));
        }
        // A selected track the server did not time is treated as unseekable. The source info is
        // refreshed once per such track, and a pending seek is dropped, with a discontinuity
        // flagged and every seek field reset to the unset sentinel.
        for (int i2 = 0; i2 < ((StreamPeriod) this.target).selectedLoadInfos.size(); i2++) {
            if (!arrayList.contains(((LoadInfo) ((StreamPeriod) this.target).selectedLoadInfos.get(i2)).loadable.track.uri.getPath())) {
                StreamSource source = (StreamSource) ((StreamPeriod) this.target).listener.source;
                source.seekable = false;
                source.refreshSourceInfo();
                if (((StreamPeriod) this.target).isSeekPending()) {
                    StreamPeriod seekingPeriod = (StreamPeriod) this.target;
                    seekingPeriod.notifyDiscontinuity = true;
                    seekingPeriod.pendingSeekPositionUs = -9223372036854775807L;
                    seekingPeriod.requestedSeekPositionUs = -9223372036854775807L;
                    seekingPeriod.pendingTcpRetrySeekPositionUs = -9223372036854775807L;
                }
            }
        }
        for (int i3 = 0; i3 < timings.size(); i3++) {
            TrackTiming timing = (TrackTiming) timings.get(i3);
            StreamPeriod timedPeriod = (StreamPeriod) this.target;
            Uri uri = timing.uri;
            int i4 = 0;
            DataLoadable loadable;
            // Linear search for the first non-canceled loader whose track URI equals the timing's
            // full URI; loadable stays null when none matches, and that timing is skipped.
            while (true) {
                if (i4 >= timedPeriod.loaderWrappers.size()) {
                    loadable = null;
                    break;
                }
                if (!((LoaderWrapper) timedPeriod.loaderWrappers.get(i4)).canceled) {
                    LoadInfo loadInfo = ((LoaderWrapper) timedPeriod.loaderWrappers.get(i4)).loadInfo;
                    if (loadInfo.loadable.track.uri.equals(uri)) {
                        loadable = loadInfo.loadable;
                        break;
                    }
                }
                i4++;
            }
            if (loadable != null) {
                // The sentinel means the server sent no RTP timestamp, so the extractor keeps its
                // own. Both first-packet fields are set only before the extractor has read a
                // packet.
                if (timing.rtpTimestamp != -9223372036854775807L) {
                    if (!loadable.extractor.firstPacketRead) {
                        loadable.extractor.firstTimestamp = timing.rtpTimestamp;
                    }
                }
                if (!loadable.extractor.firstPacketRead) {
                    loadable.extractor.firstSequenceNumber = timing.sequenceNumber;
                }
                if (((StreamPeriod) this.target).isSeekPending()) {
                    StreamPeriod seekingPeriod = (StreamPeriod) this.target;
                    // Only when the pending seek is the one last requested does the loadable take
                    // position j and this timestamp as its seek point.
                    if (seekingPeriod.pendingSeekPositionUs == seekingPeriod.requestedSeekPositionUs) {
                        loadable.seekPositionUs = j;
                        loadable.seekTimestamp = timing.rtpTimestamp;
                    }
                }
            }
        }
        if (((StreamPeriod) this.target).isSeekPending()) {
            StreamPeriod seekingPeriod = (StreamPeriod) this.target;
            // Equal positions mean the seek the server just answered is the latest one, so it is
            // complete and both fields are cleared.
            if (seekingPeriod.pendingSeekPositionUs == seekingPeriod.requestedSeekPositionUs) {
                seekingPeriod.pendingSeekPositionUs = -9223372036854775807L;
                seekingPeriod.requestedSeekPositionUs = -9223372036854775807L;
                return;
            }
            // A newer seek was requested while this one was pending, so seekTo is issued again
            // with the latest requested position.
            seekingPeriod.pendingSeekPositionUs = -9223372036854775807L;
            seekingPeriod.seekTo(seekingPeriod.requestedSeekPositionUs);
            return;
        }
        StreamPeriod period = (StreamPeriod) this.target;
        // A seek saved before switching to TCP is replayed once, and only after the TCP transport
        // is in use, then cleared so it is not repeated.
        if (period.pendingTcpRetrySeekPositionUs != -9223372036854775807L && period.usingTcp) {
            period.seekTo(period.pendingTcpRetrySeekPositionUs);
            ((StreamPeriod) this.target).pendingTcpRetrySeekPositionUs = -9223372036854775807L;
        }
    }

    /**
     * Stores a preparation error whose message is str, keeping the given exception as its cause
     * when there is one.
     */
    public final void onTimelineRequestFailed(String str, IOException iOException) {
        IOException iOException2;
        if (iOException == null) {
            iOException2 = new IOException(str);
        } else {
            iOException2 = new IOException(str, iOException);
        }
        ((StreamPeriod) this.target).preparationError = iOException2;
    }

    @Override
    public final long durationOf(long j, long j2) {
        return j2;
    }

    /**
     * true shows the full-view loading state: the view and its loading layout become visible (0),
     * the close view and overtime layout become gone (8), the background color comes from a
     * resource, and the spinner animation restarts. false delegates to hideLoading.
     */
    public final void setLoadingVisible(boolean z) {
        if (z) {
            LoadingEnhanceView loadingEnhanceView = (LoadingEnhanceView) this.target;
            MDLog.i(loadingEnhanceView.getTAG(), "showLoading");
            // Each visibility is set only when it differs, to avoid redundant view updates.
            if (loadingEnhanceView.getVisibility() != 0) {
                loadingEnhanceView.setVisibility(0);
                loadingEnhanceView.setBackgroundColor(loadingEnhanceView.getResources().getColor(2131035056));
            }
            View view = loadingEnhanceView.closeView;
            if (view != null && view.getVisibility() != 8) {
                view.setVisibility(8);
            }
            View overtimeLayout = loadingEnhanceView.overtimeLayout;
            if (overtimeLayout.getVisibility() != 8) {
                overtimeLayout.setVisibility(8);
            }
            View loadingLayout = loadingEnhanceView.loadingLayout;
            if (loadingLayout.getVisibility() != 0) {
                loadingLayout.setVisibility(0);
            }
            loadingEnhanceView.loadingImage.startAnimation(AnimationUtils.loadAnimation(loadingEnhanceView.getContext(), 2130772039));
            return;
        }
        ((LoadingEnhanceView) this.target).hideLoading();
    }

    @Override
    public final long timeOf(long j) {
        return 0L;
    }

    @Override
    public final ClipData clip() {
        return ((ContentInfo) this.target).getClip();
    }

    /**
     * Adds bArr and then the four big-endian bytes of the Integer to the digest, for example 5
     * adds 00 00 00 05. A null value adds nothing, not even bArr.
     */
    @Override
    public final void update(byte[] bArr, Object obj, MessageDigest messageDigest) {
        Integer num = (Integer) obj;
        if (num != null) {
            messageDigest.update(bArr);
            ByteBuffer byteBuffer = (ByteBuffer) this.target;
            // The 4-byte buffer from the tag-1 constructor is shared by all calls, so writes are
            // serialized. Resetting the position first makes putInt write bytes 0 to 3 each time;
            // without it a second call would overflow the buffer.
            synchronized (byteBuffer) {
                byteBuffer.position(0);
                messageDigest.update(byteBuffer.putInt(num.intValue()).array());
            }
        }
    }

    /**
     * Decides whether a failed RTSP load is retried. Before preparation the error becomes the
     * preparation error. After preparation a BindException cause is retried while portRetryCount,
     * checked before its increment, is below 3, so counts 0, 1 and 2 retry and the fourth bind
     * failure stops. Any other error becomes a playback error naming the track URI. Every path
     * that does not retry returns DONT_RETRY.
     */
    @Override
    public final RetryAction onLoadError(LoadTask task, long j, long j2, IOException iOException, int i) {
        DataLoadable loadable = (DataLoadable) task;
        StreamPeriod period = (StreamPeriod) this.target;
        if (!period.prepared) {
            period.preparationError = iOException;
        } else if (iOException.getCause() instanceof BindException) {
            if (period.portRetryCount++ < 3) {
                return LoadScheduler.RETRY;
            }
        } else {
            period.playbackError = new PlaybackError(loadable.track.uri.toString(), iOException);
        }
        return LoadScheduler.DONT_RETRY;
    }

    public final void onPageStarted(String str) {
    }

    @Override
    public final long segmentNumAt(long j, long j2) {
        return 0L;
    }

    @Override
    public final int getFlags() {
        return ((ContentInfo) this.target).getFlags();
    }

    /**
     * Builds a new ClockedComponent on each call, around the factory's instance cast to Clock.
     */
    @Override
    public final Object get() {
        Clock clock = (Clock) ((InstanceFactory) this.target).instance;
        return new ClockedComponent(clock);
    }

    /**
     * A load that completes with nothing buffered is taken as a sign that UDP data never arrived,
     * so the period retries over TCP unless it already uses TCP. Otherwise the loader owning this
     * exact loadable, matched by identity, is canceled, and the client state is set to 1.
     */
    @Override
    public final void onLoadCompleted(LoadTask task, long j, long j2) {
        DataLoadable loadable = (DataLoadable) task;
        StreamPeriod period = (StreamPeriod) this.target;
        if (period.getBufferedPosition() == 0L) {
            if (!period.usingTcp) {
                StreamPeriod.retryWithTcp(period);
            }
            return;
        }
        for (int i = 0; i < period.loaderWrappers.size(); i++) {
            LoaderWrapper wrapper = (LoaderWrapper) period.loaderWrappers.get(i);
            if (wrapper.loadInfo.loadable == loadable) {
                wrapper.cancelLoad();
                break;
            }
        }
        period.client.state = 1;
    }

    /**
     * Returns the unset sentinel because this single-segment index never has a next segment.
     */
    @Override
    public final long nextSegmentAvailableTime(long j, long j2) {
        return -9223372036854775807L;
    }

    /**
     * The one segment's location is the UriRange held in target, whatever segment number is asked
     * for.
     */
    @Override
    public final UriRange segmentUrl(long j) {
        return (UriRange) this.target;
    }

    /**
     * Marks the activity as errored so onReceivedTitle ignores later titles, then passes an
     * ErrorTask with the code and description to runOn with the activity's UI handler.
     */
    public final void onReceivedError(int i, String str, String str2) {
        ClosableActivity activity = (ClosableActivity) this.target;
        activity.hasError = true;
        StringDecoder.runOn(activity.uiHandler, new ErrorTask(this, str, i));
    }

    /**
     * Clears the error mark so titles are accepted again, then passes a DelayedAction for the
     * finished url to runOn with the UI handler.
     */
    public final void onPageFinished(String str, boolean z) {
        ClosableActivity activity = (ClosableActivity) this.target;
        activity.hasError = false;
        StringDecoder.runOn(activity.uiHandler, new DelayedAction(str, z, 0, this));
    }


    @Override
    public final ContentInfo getContentInfo() {
        return (ContentInfo) this.target;
    }

    @Override
    public final int getSource() {
        return ((ContentInfo) this.target).getSource();
    }

    @Override
    public final long firstAvailableSegmentNum(long j, long j2) {
        return 0L;
    }

    public final void onReceivedTitle(String str) {
        ClosableActivity activity = (ClosableActivity) this.target;
        if (!activity.hasError) {
            DeferredTask task = new DeferredTask(24, activity, str);
            StringDecoder.runOn(activity.uiHandler, task);
        }
    }

    /**
     * Reports whether the package named by the decoded bytes is installed. A null context, or any
     * exception such as the package manager's not-found error, gives false.
     */
    public final boolean isInstalled() {
        boolean z = false;
        Context context = (Context) this.target;
        if (context == null) {
            return false;
        }
        try {
            if (context.getPackageManager().getPackageInfo(StringDecoder.decode(new byte[]{}), 0) != null) {
                z = true;
            }
        } catch (Exception unused) {
        }
        return z;
    }

    /**
     * Only tag 10, the ContentInfo holder, gets the ContentInfoCompat{...} form; other tags use
     * Object's default.
     */
    @Override
    public final String toString() {
        switch (this.tag) {
            case 10:
                StringBuilder sb = new StringBuilder("ContentInfoCompat{");
                sb.append((ContentInfo) this.target);
                sb.append("}");
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Hands the format change to the period's own handler as PeriodTask kind 1 rather than
     * handling it on the calling thread.
     */
    @Override
    public final void onFormatChanged() {
        StreamPeriod period = (StreamPeriod) this.target;
        period.handler.post(new PeriodTask(period, 1));
    }

    /**
     * target must be the thread that owns the QuickJS runtime. Any call from another thread throws
     * an Error naming both threads, not a recoverable exception.
     */
    public final void checkThread() {
        if ((Thread) this.target != Thread.currentThread()) {
            throw new Error("All QuickJS methods must be called on the same thread. Invalid QuickJS thread access: current thread is "
                    + Thread.currentThread() + " while the locker has thread " + (Thread) this.target);
        }
    }

    @Override
    public final boolean isExplicit() {
        return true;
    }

    @Override
    public final void onLoadCanceled(LoadTask task, long j, long j2, boolean z) {
    }

    @Override
    public final long firstSegmentNum() {
        return 0L;
    }

    /**
     * true shows the timeout screen: the close view and overtime layout become visible, loading is
     * hidden, the title is set, and the web view is hidden. This happens only when the url is null
     * or passes the suffix checks; otherwise nothing changes. false hides the whole loading view,
     * stops the spinner and shows the web view again.
     */
    public final void setWhiteScreenVisible(String str, String str2, boolean z) {
        if (z) {
            if (str == null || StringsKt.endsWith(str, ".html", false) || StringsKt.endsWith(str, "", false)) {
                LoadingEnhanceView loadingEnhanceView = (LoadingEnhanceView) this.target;
                MDLog.i(loadingEnhanceView.getTAG(), "showWhiteScreen");
                View view = loadingEnhanceView.closeView;
                if (view != null && view.getVisibility() != 0) {
                    view.setVisibility(0);
                }
                loadingEnhanceView.hideLoading();
                View overtimeLayout = loadingEnhanceView.overtimeLayout;
                if (overtimeLayout.getVisibility() != 0) {
                    overtimeLayout.setVisibility(0);
                }
                // A null or empty title is normalized before being set on the overtime title view.
                if (TextUtils.isEmpty(str2)) {
                    str2 = "";
                }
                loadingEnhanceView.overtimeTitle.setText(str2);
                loadingEnhanceView.getMkWebView().setVisibility(8);
                return;
            }
            return;
        }
        LoadingEnhanceView loadingEnhanceView2 = (LoadingEnhanceView) this.target;
        MDLog.i(loadingEnhanceView2.getTAG(), "hideWhiteScreen");
        // The spinner animation is stopped before the view is hidden, so it does not keep running
        // while invisible.
        loadingEnhanceView2.loadingImage.clearAnimation();
        if (loadingEnhanceView2.getVisibility() != 8) {
            loadingEnhanceView2.setVisibility(8);
        }
        loadingEnhanceView2.getMkWebView().setVisibility(0);
    }
}
