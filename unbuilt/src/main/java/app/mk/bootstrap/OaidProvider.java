/*
 * A single class whose untyped data field and int kind field are given a different meaning by each
 * constructor, so one type serves several unrelated roles: an advertising-id supplier chosen per
 * device vendor, an alert-dialog builder, a codec list and sample-stream view, a bitmap
 * compressor, a min-heap of timed entries, a growable long list, a bitmask-tracked int table, a
 * variable-length integer reader and a binary heap-dump parser. Each method casts data to the type
 * its matching constructor stored, so a method works only on an instance built for that role. For
 * ids, getInstance runs vendor detection once and getOaid, isTrackingLimited and putIds then
 * delegate to the chosen supplier. For heap dumps, readAfterHeader must run first because it
 * stores the id size in kind, which readHeapSubRecords and readPrimitiveArray use to read ids and
 * count consumed bytes.
 */
package app.mk.bootstrap;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

import app.bytekey.ByteArrayWrapper;
import app.bytekey.CacheKey;
import app.bytekey.TypeDef;
import app.bytes.ParsableByteArray;
import app.check.Preconditions;
import app.codec.CodecSource;
import app.codec.SampleQueue;
import app.decoder.DecoderInputBuffer;
import app.dialog.DialogController;
import app.dialog.DialogParams;
import app.dialog.ItemAdapter;
import app.dialog.ItemClickListener;
import app.dialog.ThemedDialog;
import app.extractor.ExtractorInput;
import app.format.TrackFormatHolder;
import app.heapdump.HeapVisitor;
import app.image.ImageRef;
import app.input.DialogKeyListener;
import app.logging.PushLog;
import app.options.DecodeOptions;
import app.push.PushMessageHelper;
import app.radar2.RadarSource;
import app.resource.BytesResource;
import app.resource.PendingError;
import app.sample.SampleSource;
import app.service.SharedState;
import app.stream.StreamEntry;
import app.stream.StreamState;
import app.text.LogHelper;
import app.timing.TimedEntry;
import app.timing.TimedSlot;
import app.transcode.PendingCheck;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.AbstractMap;
import java.util.Arrays;

public final class OaidProvider implements IdSupplier, PendingCheck, SampleSource, CodecSource {
    /**
     * Shared id manager; volatile so the double-checked creation in getInstance publishes a fully
     * built object to other threads.
     */
    public static volatile OaidProvider instance;
    /**
     * Lazily created instance holding only the application context with kind 0, which is the state
     * getDeviceProvisioned expects.
     */
    public static OaidProvider fallbackInstance;

    /**
     * Role-specific payload such as the id supplier, dialog params, codec array, stream state,
     * heap array, long array or input stream, depending on the constructor used.
     */
    public Object data;
    /**
     * Role-specific integer such as vendor code, theme id, entry index, heap size, list size,
     * set-slot bitmask, compression quality, bytes consumed or id size.
     */
    public int kind;

    public OaidProvider(int kind, Object data) {
        this.data = data;
        this.kind = kind;
    }

    /**
     * Builds the id manager once through the Context constructor with mode 0, which takes the
     * vendor-detection branch.
     */
    public static OaidProvider getInstance(Context paramContext) {
        if (instance == null)
            synchronized (OaidProvider.class) {
                // Checked again under the class lock so two threads that both saw null create only
                // one instance.
                if (instance == null)
                    instance = new OaidProvider(paramContext.getApplicationContext(), 0);
            }
        return instance;
    }

    /**
     * Uses the no-argument constructor and stores the application context, not the caller's, so
     * the cached object does not hold an activity.
     */
    public static OaidProvider getFallbackInstance(Context context) {
        if (fallbackInstance == null) {
            OaidProvider p = new OaidProvider();
            p.kind = 0;
            p.data = context.getApplicationContext();
            fallbackInstance = p;
        }
        return fallbackInstance;
    }

    // Mode 11 prepares dialog parameters; any other mode picks the vendor-specific id supplier.
    public OaidProvider(Context context, int i9) {
        // Any mode except 11, including the 0 passed by getInstance, runs vendor detection and
        // leaves the vendor code in kind.
        switch (i9) {
            case 11: {
                int themeId = ThemedDialog.resolveTheme(context, 0);
                // The wrapped context uses the theme resolved from themeId; kind keeps themeId so
                // buildDialog can pass it to the ThemedDialog constructor.
                this.data = new DialogParams(new ContextThemeWrapper(context, ThemedDialog.resolveTheme(context, themeId)));
                this.kind = themeId;
                return;
            }
            default: {
                Object visitor;
                found: {
                    // Detection runs in a fixed order, MIUI, Huawei, Heytap, Vivo, then the MIIT
                    // library, and the first match wins, so a device matching several checks gets
                    // the earliest supplier.
                    if (DeviceUtils.isMiui()) {
                        DeviceUtils.vendor = 1;
                        // On MIUI the supplier is created even if reflection fails below, in which
                        // case its method stays null and the failure is only logged.
                        SharedState helper = new SharedState(6, false);
                        visitor = helper;
                        helper.method = null;
                        helper.context = context;
                        try {
                            Class clazz = AppUtils.loadClass(context, "com.android.id.impl.IdProviderImpl");
                            helper.clazz = clazz;
                            // Reflectively instantiates the implementation class and looks up
                            // getOAID(Context) so it can be invoked later without a compile-time
                            // dependency.
                            helper.instance = clazz.newInstance();
                            helper.method = ((Class) helper.clazz).getMethod("getOAID", Context.class);
                        } catch (Exception e) {
                            PushLog.error("miui load class error", e);
                        }
                    } else {
                        huawei: {
                            try {
                                // Flag value 128 is PackageManager.GET_META_DATA; a missing
                                // package throws and is caught, falling through to the next vendor
                                // check.
                                PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.huawei.hwid", 128);
                                // Bit 1 of ApplicationInfo.flags is FLAG_SYSTEM, so only a
                                // preinstalled copy of the package selects this supplier.
                                boolean isSystem = (packageInfo.applicationInfo.flags & 1) != 0;
                                // The support flag is recorded from the version code before the
                                // system check, so it is set even when this vendor is not chosen.
                                VendorProvider.huaweiSupported = packageInfo.versionCode >= 20602000;
                                if (!isSystem) {
                                    break huawei;
                                }
                            } catch (Exception e) {
                                break huawei;
                            }
                            // Vendor code 2 becomes kind and is reported by putIds as oaid_type.
                            DeviceUtils.vendor = 2;
                            visitor = new VendorProvider(context, 0);
                            break found;
                        }
                        heytap: {
                            try {
                                PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.heytap.openid", 128);
                                if (packageInfo == null) {
                                    break heytap;
                                }
                                // getLongVersionCode exists only from API 28; older releases fall
                                // back to the int versionCode field.
                                long versionCode = Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode()
                                        : packageInfo.versionCode;
                                boolean isSystem = (packageInfo.applicationInfo.flags & 1) != 0;
                                // Any version code of at least 1 counts as supported, so an
                                // installed package with version 0 does not.
                                VendorProvider.heytapSupported = versionCode >= 1L;
                                if (!isSystem) {
                                    break heytap;
                                }
                            } catch (Exception e) {
                                break heytap;
                            }
                            DeviceUtils.vendor = 4;
                            visitor = new VendorProvider(context, 1);
                            break found;
                        }
                        String str = VivoProvider.tag;
                        vivo: {
                            try {
                                // Resolves the content provider by the authority part of the URI;
                                // the provider must exist and belong to a system app for this
                                // branch to match.
                                ProviderInfo providerInfo = context.getPackageManager().resolveContentProvider(Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/").getAuthority(), 128);
                                if (providerInfo == null) {
                                    break vivo;
                                }
                                if ((providerInfo.applicationInfo.flags & 1) == 0) {
                                    break vivo;
                                }
                            } catch (Exception e) {
                                break vivo;
                            }
                            DeviceUtils.vendor = 5;
                            // The Vivo supplier is built with the default constructor and given
                            // the context afterwards.
                            VivoProvider vivoProvider = new VivoProvider();
                            visitor = vivoProvider;
                            vivoProvider.context = context;
                            break found;
                        }
                        miit: {
                            try {
                                // A null class, or any Throwable during the check, skips to the
                                // generic fallback.
                                Class cls = AppUtils.loadClass(context, "com.bun.miitmdid.core.JLibrary");
                                if (cls == null) {
                                    break miit;
                                }
                                // AppUtils.loaded makes the InitEntry call run at most once per
                                // process; it is set before invoking so a throwing initializer is
                                // not retried.
                                if (!AppUtils.loaded) {
                                    try {
                                        AppUtils.loaded = true;
                                        // InitEntry is static, so the class object is passed as
                                        // receiver; its failure is logged but still selects the
                                        // MIIT supplier.
                                        cls.getDeclaredMethod("InitEntry", Context.class).invoke(cls, context);
                                    } catch (Throwable e) {
                                        PushLog.info("mdid:load lib error " + e);
                                    }
                                }
                            } catch (Throwable e) {
                                PushLog.info("mdid:check error " + e);
                                break miit;
                            }
                            DeviceUtils.vendor = 3;
                            visitor = new MiitProvider(context);
                            break found;
                        }
                        // No vendor matched: vendor code 0 with a fallback supplier.
                        DeviceUtils.vendor = 0;
                        visitor = new ChatTypeRegistry(26);
                    }
                }
                // Every branch of the labeled block assigns visitor before reaching here, whether
                // by normal exit or by breaking out of found.
                this.data = visitor;
                this.kind = DeviceUtils.vendor;
                PushLog.info("create id manager is: " + this.kind);
                return;
            }
        }
    }

    @Override
    public int getCodecCount() {
        // data starts null for this role, so the codec array is fetched on first use and reused
        // afterwards.
        if ((MediaCodecInfo[]) this.data == null) {
            // kind is passed as the MediaCodecList kind, choosing between the regular and the full
            // codec lists.
            this.data = new MediaCodecList(this.kind).getCodecInfos();
        }
        return ((MediaCodecInfo[])this.data).length;
    }

    @Override
    public int seekTo(long positionUs) {
        // In the stream role, data is the shared stream state and kind is this stream's index into
        // its entries.
        StreamState state = (StreamState)this.data;
        // Returns -3 once the shared state is closed, without touching the queue.
        if (state.closed) {
            return -3;
        } else {
            StreamEntry ref = (StreamEntry)state.entries.get(this.kind);
            SampleQueue queue = ref.queue;
            // The skip count returned by the queue is both discarded from it and reported to the
            // caller.
            int returnValue = queue.skipTo(positionUs, ref.trackIndex);
            queue.discard(returnValue);
            return returnValue;
        }
    }

    @Override
    public void throwPending() {
        // Any stored error is rethrown unchanged through sneakyThrow, so a checked error escapes a
        // method that declares none.
        try {
            StreamState state = (StreamState) this.data;
            PendingError pendingException = state.error;
            if (pendingException != null) {
                throw pendingException;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public boolean isEnabled() {
        // Always reports enabled.
        return true;
    }

    @Override
    public MediaCodecInfo getCodecInfo(int index) {
        // Same lazy fetch as getCodecCount; an index past the array end throws
        // ArrayIndexOutOfBoundsException.
        if ((MediaCodecInfo[]) this.data == null) {
            this.data = new MediaCodecList(this.kind).getCodecInfos();
        }
        return ((MediaCodecInfo[])this.data)[index];
    }

    @Override
    public boolean isCodecFeatureRequired(String feature, MediaCodecInfo.CodecCapabilities capabilities) {
        // Delegates directly to the capabilities object; the codec list itself is not consulted.
        return capabilities.isFeatureRequired(feature);
    }

    @Override
    public boolean isAvailable() {
        StreamState state = (StreamState) this.data;
        boolean returnCode;

        // A closed stream reports not available instead of asking the queue.
        if (state.closed) {
            returnCode = false;
        } else {
            StreamEntry streamEntry = (StreamEntry)state.entries.get(this.kind);
            // Readiness is decided by the sample queue for this entry's track index.
            returnCode = streamEntry.queue.isReady(streamEntry.trackIndex);
        }

        return returnCode;
    }

    @Override
    public boolean isCodecFeatureSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
        return capabilities.isFeatureSupported(feature);
    }

    @Override
    public ImageRef compressBitmap(ImageRef resource, DecodeOptions options) {
        // Uses the format in data and the quality in kind; the default constructor sets JPEG at
        // quality 100.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ((Bitmap)resource.get()).compress((Bitmap.CompressFormat)this.data, this.kind, bos);
        // The source resource is released once its bytes have been written, so callers must not
        // use it afterwards.
        resource.release();
        // Returns a new byte-backed resource; the bitmap bytes are held entirely in memory.
        return new BytesResource(bos.toByteArray());
    }

    @Override
    public int readSample(TrackFormatHolder formatHolder, DecoderInputBuffer buffer, int flags) {
        // Returns -3 when closed, like seekTo; otherwise the queue's read result is passed
        // through.
        StreamState state = (StreamState)this.data;
        if (!state.closed) {
            StreamEntry streamEntry = (StreamEntry)state.entries.get(this.kind);
            return streamEntry.queue.read(formatHolder, buffer, flags, streamEntry.trackIndex);
        } else {
            return -3;
        }
    }

    public void removeCancelled() {
        // kind is the current heap size and shrinks as entries are removed inside the loop.
        for (int i = 0; i < this.kind; i++) {
            if (((TimedEntry[]) this.data)[i].cancelled) {
                // removeAt moves the last entry into slot i, so i is decremented to examine that
                // slot again.
                removeAt(i);
                i--;
            }
        }
    }

    // Removes the entry at index from the min-heap ordered by expireAt and sifts the moved entry up or down.
    public void removeAt(int index) {
        // Out-of-range indexes are ignored rather than throwing.
        if (index >= 0) {
            int size = this.kind;
            if (index < size) {
                TimedEntry[] timedEntries = (TimedEntry[]) this.data;
                // The last entry fills the hole and its old slot is nulled, e.g. removing index 1
                // from size 5 copies slot 4 into slot 1 and sets size to 4.
                size--;
                this.kind = size;
                timedEntries[index] = timedEntries[size];
                timedEntries[size] = null;
                // The moved entry first rises past any parent that expires later.
                while (index > 0 && index < size
                        && timedEntries[index].expireAt < timedEntries[(index - 1) / 2].expireAt) {
                    TimedEntry parent = timedEntries[(index - 1) / 2];
                    timedEntries[(index - 1) / 2] = timedEntries[index];
                    timedEntries[index] = parent;
                    index = (index - 1) / 2;
                }
                // Sift-down starts from wherever sift-up left the moved entry.
                int leftI = index * 2 + 1;
                while (true) {
                    int count = this.kind;
                    // Stops when the current node has no left child, e.g. index 1 in a heap of
                    // size 3 has left child 3, which is past the end.
                    if (leftI >= count || count <= 0) {
                        return;
                    }
                    int rightI = leftI + 1;
                    if (rightI < count) {
                        TimedEntry[] heap = (TimedEntry[]) this.data;
                        // Picks the child that expires sooner so the smaller of the two rises to
                        // the parent.
                        if (heap[rightI].expireAt < heap[leftI].expireAt) {
                            leftI = rightI;
                        }
                    }
                    TimedEntry[] heap = (TimedEntry[]) this.data;
                    TimedEntry temp = heap[index];
                    long expireAt = temp.expireAt;
                    TimedEntry child = heap[leftI];
                    // Stops only when the parent expires strictly earlier than its smaller child;
                    // on equal times the two are still swapped.
                    if (expireAt < child.expireAt) {
                        return;
                    }
                    heap[index] = child;
                    heap[leftI] = temp;
                    index = leftI;
                    // Continues down from the child slot just swapped into.
                    leftI = leftI * 2 + 1;
                }
            }
        }
    }

    /**
     * Appends to the long array in data, using kind as the element count.
     */
    public void addLong(long value) {
        long[] longArray = (long[])this.data;
        int size = this.kind;

        // When full, capacity doubles, e.g. the initial 32 slots grow to 64 on the 33rd append.
        if (size == longArray.length) {
            this.data = Arrays.copyOf(longArray, size * 2);
        }

        long[] newArray = (long[])this.data;
        int index = this.kind;
        this.kind = index + 1;
        newArray[index] = value;
    }

    public void setEntry(int index, int entry) {
        // Indexes outside the backing array are silently ignored.
        if (index >= 0 && index < ((int[])this.data).length) {
            // kind records which slots have been set as a bitmask, e.g. setEntry(7, 100) sets bit
            // 128 and stores 100 in slot 7.
            this.kind = 1 << index | this.kind;
            ((int[])this.data)[index] = entry;
        }
    }

    public long getLong(int index) {
        // Bounds are checked against the logical size in kind, not the array capacity, so unused
        // capacity slots are not readable.
        if (index >= 0 && index < this.kind) {
            return ((long[])this.data)[index];
        } else {
            throw new IndexOutOfBoundsException(LogHelper.between(index, "Invalid index ", ", size is ").append(this.kind).toString());
        }
    }

    public int getSlotCount() {
        // Returns slot 7 only if it was ever set through setEntry (bit 128); otherwise 65535.
        return (this.kind & 128) != 0 ? ((int[])this.data)[7] : 65535;
    }

    // Reads a length-prefixed variable-size integer; the leading zero bits of the first byte give the extra byte count.
    public long readVarLong(ExtractorInput input) {
        // Uses the 8-byte scratch array from mode 12, enough for one length byte plus up to seven
        // extra bytes.
        ParsableByteArray scratch = (ParsableByteArray) this.data;
        byte[] bytes = scratch.data;
        int i = 0;
        // Reads one byte first because the count of remaining bytes depends on its leading zero
        // bits.
        input.readFully(bytes, 0, 1, false);
        int first = scratch.data[0] & 0xff;
        // A zero first byte has no marker bit, so no length can be derived and Long.MIN_VALUE is
        // returned without advancing kind.
        if (first == 0) {
            return Long.MIN_VALUE;
        }
        int mask = 128;
        int textLength = 0;
        // Counts leading zeros until the marker bit, e.g. first byte 0x40 stops at mask 64 with
        // one extra byte.
        while ((first & mask) == 0) {
            mask >>= 1;
            textLength++;
        }
        // Drops the marker bit so only the payload bits remain, e.g. 0x40 becomes 0.
        long vInt = first & ~mask;
        input.readFully(scratch.data, 1, textLength, false);
        while (i < textLength) {
            byte[] current = scratch.data;
            i++;
            // Appends each extra byte big-endian, e.g. 0x40 followed by 0x05 yields (0 << 8) + 5 =
            // 5.
            vInt = (current[i] & 0xff) + (vInt << 8);
        }
        // kind accumulates total bytes consumed, here 2 for the example above.
        this.kind = textLength + 1 + this.kind;
        return vInt;
    }

    public void putIds(AbstractMap map) {
        if (map != null) {
            if (!TextUtils.isEmpty(null)) {
                map.put("udid", null);
            }

            // getOaid never returns null, so only an empty id is left out of the map.
            String oaId = getOaid();
            if (!TextUtils.isEmpty(oaId)) {
                map.put("oaid", oaId);
            }

            if (!TextUtils.isEmpty(null)) {
                map.put("vaid", null);
            }

            if (!TextUtils.isEmpty(null)) {
                map.put("aaid", null);
            }

            // The vendor code from detection is always added when the map is non-null, even if no
            // id was found.
            map.put("oaid_type", String.valueOf(this.kind));
        }
    }

    @Override
    public String getOaid() {
        // Delegates to the supplier chosen in the Context constructor and maps null to an empty
        // string.
        String oaid = ((IdSupplier) data).getOaid();

        return oaid == null ? "" : oaid;
    }

    @Override
    public boolean isTrackingLimited() {
        // Passed straight through to the vendor supplier.
        return ((IdSupplier)data).isTrackingLimited();
    }

    public ThemedDialog buildDialog() {
        DialogParams params = (DialogParams) data;
        // kind holds the theme id saved by the mode 11 constructor.
        ThemedDialog dialog = new ThemedDialog(params.context, kind);
        DialogController P = dialog.controller;

        View view = params.customView;
        // A custom title view replaces both title text and icon; those params are ignored when it
        // is set.
        if (view != null) {
           P.customView = view;
        }
        else {
            // The title is stored and also pushed to the title view if that view has already been
            // created.
            CharSequence title = params.title;
            if (title != null) {

                P.title = title;

                TextView textView = P.titleView;
                if (textView != null) {
                    textView.setText(title);
                }
            }

            Drawable drawable = params.icon;
            // A set icon makes the icon view visible, since it may otherwise be hidden.
            if (drawable != null) {
                P.icon = drawable;

                ImageView imageView = P.iconView;
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                    P.iconView.setImageDrawable(drawable);
                }
            }
        }

        String message = params.message;
        if (message != null) {
             P.message = message;
             TextView textView = P.messageView;
            if (textView != null) {
                textView.setText(message);
            }
        }

        String btn1Text = params.positiveText;
        if (btn1Text != null) {
            // Button ids -1 and -2 are the DialogInterface positive and negative button constants.
            P.setButton(-1, btn1Text, params.positiveListener);
        }

        String btn2Text = params.negativeText;
        if (btn2Text != null) {
            P.setButton(-2, btn2Text, params.negativeListener);
        }

        // The list section runs only when items were supplied; the items object itself is used as
        // the adapter.
        if (params.items != null) {
            // The list view is inflated from the controller's list layout with no parent.
            AlertController.RecycleListView listView = (AlertController.RecycleListView) params.inflater.inflate(P.layout, null);
            // Row layout follows the single-choice flag.
            int layout = params.singleChoice
                    ? P.singleChoiceLayout
                    : P.multiChoiceLayout;

            Object items = params.items;
            P.adapter = items == null
                    ? new ItemAdapter(params.context, layout, android.R.id.text1, null)
                    : (ListAdapter) items;
            P.checkedItem = params.checkedItem;

            if (params.itemClickListener != null) {
                // Clicks are wired only when a listener was supplied; the listener wrapper gets
                // both params and controller.
                listView.setOnItemClickListener(new ItemClickListener(params, P));
            }

            if (params.singleChoice) {
                // 1 is ListView.CHOICE_MODE_SINGLE, so a single-choice list keeps one checked row.
                listView.setChoiceMode(1);
            }

            P.listView = listView;
        }

         // Every dialog built here is cancelable, including by touching outside it, regardless of
         // params.
         dialog.setCancelable(true);
         dialog.setCanceledOnTouchOutside(true);
         dialog.setOnCancelListener(params.cancelListener);

        // Any previous dismiss listener is cleared; only the cancel and key listeners are taken
        // from params.
        dialog.setOnDismissListener(null);
        DialogKeyListener keyListener = params.keyListener;
        if (keyListener != null) {
            dialog.setOnKeyListener(keyListener);
        }

        return dialog;
    }

    public int getDeviceProvisioned() {
        // A nonzero value is cached in kind, so the setting is read once it reports provisioned.
        int cached = kind;
        if (cached != 0) {
            return cached;
        }
        try {
            // A zero result or a failed read leaves kind 0, so the setting is queried again on the
            // next call.
            kind = Settings.Global.getInt(((Context) data).getContentResolver(), "device_provisioned", 0);
        } catch (Exception e) {
        }

        return kind;
    }

    public void readAfterHeader(HeapVisitor heapVisitor) throws IOException {
        // Header text is read byte by byte until a zero terminator, each byte taken as one char.
        StringBuilder builder = new StringBuilder();
        InputStream inputReader = (BufferedInputStream) this.data;

        int value;

        while (true) {
            value = inputReader.read();
            // End of stream inside the header throws EOFException to the caller, unlike end of
            // stream in the record loop.
            if (value == -1) {
                throw new EOFException();
            }

            if (value == 0) {
                break;
            }

            char chars = (char) value;
            builder.append(chars);

        }
        String startTag = builder.toString();

        int startOffset = PushMessageHelper.readInt(inputReader);
        // The id size must be positive and below 1073741823, else an IOException is thrown before
        // any visitor callback.
        if (startOffset <= 0 || startOffset >= 1073741823) {
            throw new IOException(LogHelper.prefixed(startOffset, "bad idSize: "));
        }
        long startEndOffset = PushMessageHelper.readLong(inputReader);
        // The id size is kept in kind because every later id read and byte count depends on it.
        this.kind = startOffset;

        heapVisitor.onHeader(startTag, startOffset, startEndOffset);
        // Each record starts with a tag byte, an int and a 32-bit length; the loop ends only
        // through an EOFException.
        while (true) {
            try {
                int tagChecking = inputReader.read();

                int minOffset = PushMessageHelper.readInt(inputReader);
                // The length is masked to an unsigned value so sizes above Integer.MAX_VALUE do
                // not turn negative.
                long segLen = PushMessageHelper.readInt(inputReader) & 0xffffffffL;
                switch (tagChecking) {
                    case 2:
                        heapVisitor.onStackTrace(PushMessageHelper.readInt(inputReader),
                                PushMessageHelper.readId(this.kind, inputReader),
                                PushMessageHelper.readInt(inputReader),
                                PushMessageHelper.readId(this.kind, inputReader),
                                minOffset, segLen);
                        break;
                    // The record body is one id followed by text, e.g. length 12 with id size 4
                    // leaves 8 bytes of UTF-8.
                    case 1: {
                        ByteArrayWrapper stringId = PushMessageHelper.readId(this.kind, inputReader);
                        long textLength = segLen - this.kind;
                        byte[] header = new byte[(int) textLength];
                        PushMessageHelper.readFully(inputReader, header, textLength);
                        String text = new String(header, Charset.forName("UTF-8"));
                        heapVisitor.onString(stringId, text, minOffset, segLen);
                        break;
                    }
                    case 4:
                        heapVisitor.onStackFrame(
                                PushMessageHelper.readId(this.kind, inputReader),
                                PushMessageHelper.readId(this.kind, inputReader),
                                PushMessageHelper.readId(this.kind, inputReader),
                                PushMessageHelper.readId(this.kind, inputReader),
                                PushMessageHelper.readInt(inputReader), PushMessageHelper.readInt(inputReader),
                                minOffset, segLen);
                        break;

                    case 5: {
                        int segIndexStart = PushMessageHelper.readInt(inputReader);
                        int segIndexEnd = PushMessageHelper.readInt(inputReader);
                        int segTotal = PushMessageHelper.readInt(inputReader);

                        ByteArrayWrapper[] segIds = new ByteArrayWrapper[segTotal];
                        for (int i = 0; i < segTotal; i++)
                            segIds[i] = PushMessageHelper.readId(this.kind, inputReader);
                        heapVisitor.onObjectArray(segIndexStart, segIndexEnd, segIds, minOffset, segLen);
                        break;
                    }
                    // Tags 12 and 28 hold nested sub-records, parsed against the record length.
                    case 12:
                    case 28:
                        readHeapSubRecords(tagChecking, minOffset, segLen, heapVisitor);
                        break;
                    // Unhandled tags are read whole and handed to the visitor as raw bytes so the
                    // stream stays aligned.
                    default: {
                        byte[] arr = new byte[(int) segLen];
                        PushMessageHelper.readFully(inputReader, arr, segLen);
                        heapVisitor.onRaw(segLen, tagChecking, minOffset, arr);
                    }
                }

            } catch (EOFException e) {
                // An EOFException while reading a record is treated as the normal end of the dump.
                heapVisitor.onEnd();

                return;
            }
        }

    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    public void readHeapSubRecords(int record, int depth, long length, HeapVisitor visitor) throws IOException {

        // The visitor for nested records comes from beginSubRecords, and length counts the bytes
        // still left in the parent record.
        HeapVisitor innerAlpha = visitor.beginSubRecords(record, depth, length);
        InputStream inputReader = (BufferedInputStream) this.data;
        while (true) {
            // Parsing stops once the byte budget is used up; each case subtracts exactly the bytes
            // it read.
            if (length <= 0L)
                break;
            int value = inputReader.read();
            // One byte for the sub-record tag itself.
            length--;
            switch (value) {
                case 255:
                    innerAlpha.onValue(value, PushMessageHelper.readId(this.kind, inputReader));
                    // An id-only record consumes kind bytes after its tag, e.g. 4 with 4-byte ids.
                    length = length - kind;
                    break;
                // One id plus two ints, e.g. 4 + 8 = 12 bytes with 4-byte ids.
                case 142:
                    innerAlpha.onIdIntIntRecord(PushMessageHelper.readId(this.kind, inputReader),
                            PushMessageHelper.readInt(inputReader),
                            PushMessageHelper.readInt(inputReader));
                    length = length - (kind + 8);
                    break;
                case 141:
                    innerAlpha.onValue(value, PushMessageHelper.readId(this.kind, inputReader));
                    length = length - kind;
                    break;
                case 140:
                    innerAlpha.onValue(value, PushMessageHelper.readId(this.kind, inputReader));
                    length = length - kind;
                    break;
                case 139:
                    innerAlpha.onValue(value, PushMessageHelper.readId(this.kind, inputReader));
                    length = length - kind;
                    break;
                case 138:
                    innerAlpha.onValue(value, PushMessageHelper.readId(this.kind, inputReader));
                    length = length - kind;
                    break;
                case 137:
                    innerAlpha.onValue(value, PushMessageHelper.readId(this.kind, inputReader));
                    length = length - kind;
                    break;
                case 8:
                    innerAlpha.onRecordQ(PushMessageHelper.readId(this.kind, inputReader),
                            PushMessageHelper.readInt(inputReader),
                            PushMessageHelper.readInt(inputReader));
                    length = length - (kind + 8);
                    break;
                case 144:
                    innerAlpha.onValue(value, PushMessageHelper.readId(this.kind, inputReader));
                    length = length - kind;
                    break;
                case 254:
                    innerAlpha.onRecordG(PushMessageHelper.readInt(inputReader),
                            PushMessageHelper.readId(this.kind, inputReader));
                    length = length - (kind + 4);
                    break;
                case 7:
                    innerAlpha.onValue(value, PushMessageHelper.readId(this.kind, inputReader));
                    length = length - kind;
                    break;
                case 6: {
                    ByteArrayWrapper objectId = PushMessageHelper.readId(this.kind, inputReader);
                    int li = PushMessageHelper.readInt(inputReader);
                    innerAlpha.onRecordP(li, objectId);
                    length = length - (kind + 4);
                    break;
                }
                case 5:
                    innerAlpha.onValue(value, PushMessageHelper.readId(this.kind, inputReader));
                    length = length - kind;
                    break;
                case 4: {
                    ByteArrayWrapper objectId = PushMessageHelper.readId(this.kind, inputReader);
                    int li = PushMessageHelper.readInt(inputReader);
                    innerAlpha.onRecordL(li, objectId);
                    length = length - (kind + 4);
                    break;
                }
                case 3:
                    innerAlpha.onRecordI(PushMessageHelper.readId(this.kind, inputReader),
                            PushMessageHelper.readInt(inputReader),
                            PushMessageHelper.readInt(inputReader));
                    length = length - (kind + 8);
                    break;
                case 2:
                    innerAlpha.onRecordJ(PushMessageHelper.readId(this.kind, inputReader),
                            PushMessageHelper.readInt(inputReader),
                            PushMessageHelper.readInt(inputReader));
                    length = length - (kind + 8);
                    break;
                case 1:
                    innerAlpha.onValue(value, PushMessageHelper.readId(this.kind, inputReader));
                    // Tag 1 reads one id for the visitor and skips a second id, so two ids are
                    // subtracted.
                    PushMessageHelper.skipFully(inputReader, this.kind);
                    length = length - (kind << 1);
                    break;
                // Tags 195 and 35 share the primitive-array reader, which returns its own byte
                // count.
                case 195: {
                    int li = readPrimitiveArray(value, innerAlpha);
                    length = length - li;
                    break;
                }
                case 35: {
                    int li = readPrimitiveArray(value, innerAlpha);
                    length = length - li;
                    break;
                }
                // An id, an int, an element count, a second id, then count ids of payload.
                case 34: {
                    ByteArrayWrapper objectId = PushMessageHelper.readId(this.kind, inputReader);
                    int li = PushMessageHelper.readInt(inputReader);
                    int size = PushMessageHelper.readInt(inputReader);
                    ByteArrayWrapper e = PushMessageHelper.readId(this.kind, inputReader);
                    int entryLength = size * this.kind;
                    byte[] entry = new byte[entryLength];
                    PushMessageHelper.readFully(inputReader, entry, entryLength);
                    innerAlpha.onRecordM(objectId, li, size, e, entry);
                    // With 4-byte ids and 3 elements: 4 + 8 + 4 + 12 = 28 bytes.
                    length = length - (this.kind + 8 + this.kind + entryLength);
                    break;
                }
                // An id, an int, a second id, then a length-prefixed byte block.
                case 33: {
                    ByteArrayWrapper objectId = PushMessageHelper.readId(this.kind, inputReader);
                    int li = PushMessageHelper.readInt(inputReader);
                    ByteArrayWrapper classId = PushMessageHelper.readId(this.kind, inputReader);
                    int fieldsLength = PushMessageHelper.readInt(inputReader);
                    byte[] fields = new byte[fieldsLength];
                    PushMessageHelper.readFully(inputReader, fields, fieldsLength);
                    innerAlpha.onRecordH(objectId, li, classId, fields);
                    // With 4-byte ids and 20 field bytes: 4 + 4 + 4 + 4 + 20 = 36 bytes.
                    length = length - (this.kind + 4 + this.kind + 4 + fieldsLength);
                    break;
                }
                // A record with three ids, four skipped ids, an int, then three counted tables
                // whose entry sizes depend on type definitions.
                case 32: {
                    ByteArrayWrapper elt = PushMessageHelper.readId(this.kind, inputReader);
                    int li = PushMessageHelper.readInt(inputReader);

                    ByteArrayWrapper superId = PushMessageHelper.readId(this.kind, inputReader);
                    ByteArrayWrapper code = PushMessageHelper.readId(this.kind, inputReader);
                    PushMessageHelper.skipFully(inputReader, (this.kind << 2));
                    int profile = PushMessageHelper.readInt(inputReader);
                    // Fixed part: seven ids in total plus two ints and one short, i.e. 7 × kind +
                    // 10.
                    int size2 = (this.kind * 7)
                            + 10;

                    short articleCount = PushMessageHelper.readShort(inputReader);

                    // Entries in the first table are skipped: a 2-byte index, a type byte and a
                    // value sized by the type.
                    for (int i = 0; i < articleCount; i++) {
                        PushMessageHelper.skipFully(inputReader, 2L);
                        int runtime = inputReader.read();
                        TypeDef options = TypeDef.find(runtime);
                        if (options == null) {
                            throw new IllegalStateException(LogHelper.prefixed(runtime, "failure to skip type, cannot find type def of typeid: "));
                        }
                        // A type size of 0 means the value is id-sized, so kind is used instead.
                        int valueSize = 0 != options.size ? options.size : this.kind;
                        PushMessageHelper.skipFully(inputReader, valueSize);
                        // Adds 2 + value size + 1 per entry, e.g. 7 bytes for a 4-byte value.
                        size2 += 2 + valueSize + 1;
                    }
                    short num = PushMessageHelper.readShort(inputReader);
                    CacheKey[] checkNum = new CacheKey[num];

                    // Two bytes for the count short of the second table, read just above.
                    size2 += 2;
                    for (int i = 0; i < num; i++) {

                        ByteArrayWrapper req = PushMessageHelper.readId(this.kind, inputReader);

                        int expected = inputReader.read();

                        TypeDef secOpts = TypeDef.find(expected);

                        if (secOpts == null) {
                            throw new IllegalStateException(LogHelper.prefixed(expected, "accept class failed, lost type def of typeId: "));
                        }

                        Object resp = PushMessageHelper.readValue(inputReader, secOpts, this.kind);

                        checkNum[i] = new CacheKey(expected, req, resp);
                        // Each entry is an id, a type byte and a value, e.g. 4 + 1 + 8 = 13 bytes
                        // for an 8-byte type.
                        size2 += this.kind + 1 +
                                (0 != secOpts.size ? secOpts.size : this.kind);

                    }
                    short num2 = PushMessageHelper.readShort(inputReader);
                    CacheKey[] checkNum2 = new CacheKey[num2];

                    // Two bytes for the count short of the third table.
                    size2 += 2;
                    for (int i = 0; i < num2; i++) {
                        ByteArrayWrapper req = PushMessageHelper.readId(this.kind, inputReader);

                        int h = inputReader.read();

                        checkNum2[i] = new CacheKey(h, req, null);

                        // Entries here hold only an id and a type byte, with no value.
                        size2 += this.kind + 1;
                    }
                    innerAlpha.onClassDump(elt, li, superId, code, profile, checkNum, checkNum2);
                    // size2 now equals all bytes this record consumed after its tag.
                    length = length - size2;
                    break;
                }
                // An unknown tag cannot be skipped because its size is unknown, so parsing aborts
                // with the tag and remaining byte estimate.
                default:
                    throw new IllegalArgumentException(LogHelper.between(value,
                            "acceptHeapDumpRecord loop with unknown tag ", " with ")
                            .append(inputReader.available()).append(" bytes possibly remaining").toString());
            }

        }
        // Signals the nested visitor once the byte budget is exhausted.
        innerAlpha.onEnd();
    }

    /**
     * Reads one array record after its tag byte and returns the bytes consumed so the caller can
     * reduce its budget.
     */
    public int readPrimitiveArray(int recordOffset, HeapVisitor visitor) throws IOException {
        int offset = this.kind;

        InputStream inputReader = (BufferedInputStream) this.data;

        // The array's own id, read with the id size stored by readAfterHeader.
        ByteArrayWrapper segId = PushMessageHelper.readId(offset, inputReader);

        int segStart = PushMessageHelper.readInt(inputReader);
        int segEnd = PushMessageHelper.readInt(inputReader);

        // The element type byte, looked up in TypeDef; an unknown type throws
        // IllegalStateException.
        int mode = inputReader.read();

        TypeDef segType = TypeDef.find(mode);

        if (segType == null) {
            throw new IllegalStateException(LogHelper.prefixed(mode, "accept primitive array failed, lost type def of typeId: "));
        }

        // segEnd is used as the element count; id-typed elements (size 0) take kind bytes each.
        int dataLength = segEnd * (0 != segType.size ? segType.size : this.kind);
        byte[] data = new byte[dataLength];
        PushMessageHelper.readFully(inputReader, data, dataLength);

        visitor.onPrimitiveArray(recordOffset, segId, segStart, segEnd, mode, data);
        // Id, four-byte int, four-byte count, type byte and data, e.g. 10 two-byte elements with
        // 4-byte ids give 4 + 1 + 8 + 20 = 33.
        return this.kind +
                1 +
                4 + 4 + dataLength;

    }

    public OaidProvider(RadarSource source, int kind) {
        // Rejects a null source before storing it.
        Preconditions.checkNotNull(source);
        this.data = source;
        this.kind = kind;
    }

    // Mode selects the backing store: 7 int slots, 12 a scratch byte array, 14 a growable long list, otherwise JPEG compression settings.
    public OaidProvider(int mode) {
        // Modes other than 7, 12 and 14 fall to the default case, and only that case sets kind.
        switch (mode) {
            // Ten int slots for setEntry and getSlotCount; kind starts 0, so no slot is marked
            // set.
            case 7:
                this.data = new int[10];
                return;
            // Eight-byte scratch buffer used by readVarLong.
            case 12:
                this.data = new ParsableByteArray(8);
                return;
            // Initial capacity 32 for addLong; kind 0 means the list starts empty.
            case 14:
                this.data = new long[32];
                return;
            default: {
                Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                this.data = format;
                // Quality 100, the highest Bitmap.compress accepts.
                this.kind = 100;
                return;
            }
        }
    }

    /**
     * kind holds the slot count and data the slot array.
     */
    public OaidProvider(int count, TimedSlot[] slots) {
        this.kind = count;
        this.data = slots;
    }

    /**
     * Leaves data null and kind 0; getFallbackInstance fills them afterwards.
     */
    public OaidProvider() {
    }

}
