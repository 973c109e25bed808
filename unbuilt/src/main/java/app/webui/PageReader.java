/*
 * Serves two separate uses through the same five fields. applyResizeWorkaround builds one to hold
 * a content view's state for LayoutDispatcher kind 0: the view, its LayoutParams, a first-pass
 * flag, the last visible height and the original height. The int constructor builds either a value
 * whose e() yields an o_2 from its fields, or a reader that joins segments, sized by lacing
 * values, into packets. In that reader, readPage pulls segments page by page into buffer until a
 * packet ends, and a segmentIndex of -1 means a new page header must be read first.
 */
package app.webui;

import X0.k_2;

import android.view.View;
import android.widget.FrameLayout;

import com.galravan.mdlog.MDLog;

import common.RequestConfig;

import java.io.EOFException;

import s0.E_2;

import ui.BaseActivity;

import v0.a_2;
import v0.m_2;

import x0.g_2;
import x0.h_2;
import x0.o_2;

public final class PageReader implements g_2 {
    public Object segmentTable;
    public Object buffer;
    public boolean firstPage;
    public int segmentIndex;
    public int consumedSegments;

    /**
     * Leaves every field at its default, and applyResizeWorkaround fills them in.
     */
    public PageReader() {}

    // ======================== Android 5497 Resize Workaround ========================
    public static void applyResizeWorkaround(BaseActivity activity) {
        try {
            PageReader workaround = new PageReader();
            // Makes the first layout pass record the view's height as the one to restore.
            workaround.firstPage = true;

            // The first child of the content frame is the view that gets resized. getChildAt gives
            // null when the frame has no child.
            FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
            View child = content.getChildAt(0);
            workaround.segmentTable = child;

            if (child != null && child.getViewTreeObserver() != null) {
                child.getViewTreeObserver().addOnGlobalLayoutListener(
                        new LayoutDispatcher(0, workaround));
                // Keeps the very LayoutParams instance the view uses, so LayoutDispatcher can
                // change its height in place.
                workaround.buffer = (FrameLayout.LayoutParams) child.getLayoutParams();
            }
        } catch (Throwable e) {
            // Any failure, such as a missing content frame or LayoutParams of another type, is
            // logged, not thrown.
            MDLog.printErrStackTrace("MKAndroidBug5497Workaround", e);
        }
    }

    /**
     * Kind 2 sets up the value returned through e(). Any other kind sets up a packet reader with
     * segmentIndex -1, so the first readPage starts by reading a page header.
     */
    public PageReader(int kind) {
        if (kind == 2) {
            RequestConfig source = new RequestConfig(13);
            segmentTable = source;
            segmentIndex = 8000;
            consumedSegments = 8000;
        } else {
            this.segmentTable = new s1.e_2();
            this.buffer = new m_2(new byte[65025], 0);
            this.segmentIndex = -1;
        }
    }

    /**
     * Sums lacing values from startIndex until one is below 255 or the page's segment count in
     * header.c runs out, and leaves the number consumed in consumedSegments. Laces 255, 255, 10
     * from index 0 give 520 with 3 consumed, and a start at or past the count gives 0 with 0
     * consumed.
     */
    public int readLacingValue(int startIndex) {
        consumedSegments = 0;
        int len = 0;
        int lacingValue;
        do {
            int nextIndex = startIndex + consumedSegments;
            s1.e_2 header = (s1.e_2) segmentTable;
            if (nextIndex >= header.c) {
                break;
            }
            int[] laces = header.f;
            int index = consumedSegments;
            consumedSegments = index + 1;
            lacingValue = laces[startIndex + index];
            len += lacingValue;
        } while (lacingValue == 255);
        return len;
    }

    public boolean readPage(k_2 extractorInput) throws E_2 {
        int skipToNewPage;
        a_2.i(extractorInput != null);
        m_2 packet = (m_2) buffer;
        // A true firstPage here means the previous call finished a packet, so the flag is cleared
        // and D(0) is called on the packet before a new one is gathered.
        if (firstPage) {
            firstPage = false;
            packet.D(0);
        }
        while (!firstPage) {
            s1.e_2 header = (s1.e_2) segmentTable;
            // No page is in progress, so the next header is read, returning false when either read
            // fails.
            if (segmentIndex < 0) {
                if (!header.b(extractorInput, -1L) || !header.a(extractorInput, true)) {
                    return false;
                }
                int bytesToSkip = header.d;
                int lacingValue = header.a;
                skipToNewPage = 0;
                // When bit 0 of header.a is set and the packet is still empty, the segments
                // covered by the page's leading laces are skipped together with the header bytes,
                // and reading starts after them.
                if ((lacingValue & 1) == 1 && packet.c == 0) {
                    bytesToSkip += readLacingValue(0);
                    skipToNewPage = this.consumedSegments + 0;
                }
                try {
                    extractorInput.v(bytesToSkip);
                    segmentIndex = skipToNewPage;
                } catch (EOFException e) {
                    return false;
                }
            }
            int read = readLacingValue(segmentIndex);
            int segIdx = segmentIndex + consumedSegments;
            if (read > 0) {
                packet.b(packet.c + read);
                byte[] data = packet.a;
                int limit = packet.c;
                try {
                    extractorInput.d(data, limit, read, false);
                    packet.F(packet.c + read);
                    int[] laces = header.f;
                    // The packet is complete once the last lace read is below 255, while a 255
                    // means it continues into the next segment or page.
                    firstPage = laces[segIdx - 1] != 255;
                } catch (EOFException e) {
                    return false;
                }
            }
            // Reaching the page's segment count sets -1 so the next pass reads a new header.
            if (segIdx == header.c) {
                segIdx = -1;
            }
            segmentIndex = segIdx;
        }
        return true;
    }

    @Override
    public h_2 e() {
        // Only valid when buffer is null or a String and segmentTable is a RequestConfig, as the
        // kind 2 constructor leaves them.
        return new o_2((String) buffer, segmentIndex, consumedSegments, firstPage, (RequestConfig) segmentTable);
    }
}
