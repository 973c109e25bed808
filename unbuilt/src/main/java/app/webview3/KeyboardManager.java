package app.webview3;

import app.pool.ObjectPool;

import app.executor.MessageOptions;

import app.platform.DeviceInfoHelper;

import app.platform.Defaults;

import cache.EventReplyTracker;

import app.payload2.ProtoCodeLookup;

import util.callback.Deliverable;

import util.callback.BridgeException;

import core.StringDecoder;

import transport.TransportTarget;

import priority.DeliveryPriority;

import ops.PendingOp;

import tracks.FeatureKey;

import tracks.WrappedTrack;

import media.OutputObserver;
import media.OutputTarget;
import media.TrackSink;

import android.content.Context;
import android.os.Handler;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;

import androidx.lifecycle.Q_2;
import androidx.lifecycle.m_2;
import androidx.lifecycle.v_2;

import talvetra.com.mklibrary.core.base.ui.MKWebView;

import io.flutter.embedding.android.t;
import io.flutter.embedding.android.z_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class KeyboardManager implements Deliverable, OutputTarget {

    public static volatile KeyboardManager instance;
    public Object handlers;
    public Object owner;
    public Object pendingKeyEvents;

    public KeyboardManager(String str, HashMap hashMap, HashMap hashMap2) {
        this.owner = str;
        this.handlers = hashMap;
        this.pendingKeyEvents = hashMap2;
    }

    public static KeyboardManager getInstance() {
        if (instance == null) {
            synchronized (KeyboardManager.class) {
                if (instance == null) {
                    KeyboardManager keyboardManager = new KeyboardManager();
                    keyboardManager.handlers = new HashMap();
                    keyboardManager.owner = new HashMap();
                    keyboardManager.pendingKeyEvents = new HashMap();
                    instance = keyboardManager;
                }
            }
        }
        return instance;
    }

    public TransportTarget build() {
        String str = "";
        if (((String) this.handlers) == null) {
            str = " backendName";
        }
        if (((DeliveryPriority) this.owner) == null) {
            str = str.concat(" priority");
        }
        if (!str.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(str));
        }
        return new TransportTarget((String) this.handlers, (byte[]) this.pendingKeyEvents, (DeliveryPriority) this.owner);
    }

    public void removeEmptyViews() {
        ArrayList arrayList = new ArrayList();
        HashMap hashMap = (HashMap) this.owner;
        for (MKWebView mKWebView : (Set<MKWebView>) hashMap.keySet()) {
            ArrayList arrayList2 = (ArrayList) hashMap.get(mKWebView);
            if (arrayList2 == null || arrayList2.isEmpty()) {
                arrayList.add(mKWebView);
            }
        }
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            hashMap.remove(arrayList.get(i));
        }
    }

    public int scanFrom(int value, int fromIndex) {
        ArrayList arrayList = (ArrayList) this.owner;
        int size = arrayList.size();
        while (fromIndex < size) {
            ((PendingOp) arrayList.get(fromIndex)).getClass();
            fromIndex++;
        }
        return value;
    }

    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // Events re-dispatched by handleKeyEvent come back here and are let through.
        if (((HashSet) this.pendingKeyEvents).remove(keyEvent)) {
            return false;
        }
        z_2[] responders = (z_2[]) this.handlers;
        if (responders.length > 0) {
            EventReplyTracker tracker = new EventReplyTracker();
            tracker.manager = this;
            tracker.pendingCount = ((z_2[]) this.handlers).length;
            tracker.handled = false;
            tracker.event = keyEvent;
            int length = responders.length;
            for (int i = 0; i < length; i++) {
                z_2 responder = responders[i];
                MessageOptions reply = new MessageOptions();
                reply.tracker = tracker;
                reply.replied = false;
                responder.b(keyEvent, reply);
            }
        } else {
            handleKeyEvent(keyEvent);
        }
        return true;
    }

    public void handleKeyEvent(KeyEvent keyEvent) {
        t view = (t) this.owner;
        if (view == null) {
            return;
        }
        io.flutter.plugin.editing.j_2 inputPlugin = view.k;
        boolean isAcceptingText = inputPlugin.b.isAcceptingText();
        boolean handled = false;
        if (isAcceptingText && inputPlugin.j != null) {
            if (inputPlugin.j instanceof io.flutter.plugin.editing.d_2) {
                io.flutter.plugin.editing.d_2 adaptor = (io.flutter.plugin.editing.d_2) inputPlugin.j;
                if (keyEvent.getAction() == 0) {
                    if (keyEvent.getKeyCode() == 21) {
                        handled = adaptor.d(true, keyEvent.isShiftPressed());
                    } else if (keyEvent.getKeyCode() == 22) {
                        handled = adaptor.d(false, keyEvent.isShiftPressed());
                    } else if (keyEvent.getKeyCode() == 19) {
                        handled = adaptor.e(true, keyEvent.isShiftPressed());
                    } else if (keyEvent.getKeyCode() == 20) {
                        handled = adaptor.e(false, keyEvent.isShiftPressed());
                    } else if ((keyEvent.getKeyCode() == 66 || keyEvent.getKeyCode() == 160) && (adaptor.e.inputType & 131072) == 0) {
                        adaptor.performEditorAction(adaptor.e.imeOptions & 255);
                        handled = true;
                    } else {
                        SpannableStringBuilder spannableStringBuilder = adaptor.d;
                        int selectionStart = Selection.getSelectionStart(spannableStringBuilder);
                        int selectionEnd = Selection.getSelectionEnd(spannableStringBuilder);
                        int unicodeChar = keyEvent.getUnicodeChar();
                        if (selectionStart >= 0 && selectionEnd >= 0 && unicodeChar != 0) {
                            int min = Math.min(selectionStart, selectionEnd);
                            int max = Math.max(selectionStart, selectionEnd);
                            adaptor.beginBatchEdit();
                            if (min != max) {
                                spannableStringBuilder.delete(min, max);
                            }
                            spannableStringBuilder.insert(min, String.valueOf((char) unicodeChar));
                            int cursor = min + 1;
                            adaptor.setSelection(cursor, cursor);
                            adaptor.endBatchEdit();
                            handled = true;
                        }
                    }
                }
            } else {
                handled = inputPlugin.j.sendKeyEvent(keyEvent);
            }
        }
        if (!handled) {
            ((HashSet) this.pendingKeyEvents).add(keyEvent);
            view.getRootView().dispatchKeyEvent(keyEvent);
            if (((HashSet) this.pendingKeyEvents).remove(keyEvent)) {
                Log.w("KeyboardManager", "A redispatched key event was consumed before reaching KeyboardManager");
            }
        }
    }

    public void postAtFront(m_2 event) {
        Q_2 previous = (Q_2) this.owner;
        if (previous != null) {
            previous.run();
        }
        Q_2 dispatch = new Q_2((v_2) this.handlers, event);
        this.owner = dispatch;
        ((Handler) this.pendingKeyEvents).postAtFrontOfQueue(dispatch);
    }

    public void drainList(ArrayList arrayList) {
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            PendingOp pendingOp = (PendingOp) arrayList.get(i);
            pendingOp.getClass();
            ((ObjectPool) this.handlers).release(pendingOp);
        }
        arrayList.clear();
    }

    public void setBackendName(String str) {
        if (str == null) {
            throw new NullPointerException("Null backendName");
        }
        this.handlers = str;
    }

    @Override // media.OutputTarget
    public void addObserver(OutputObserver outputObserver) {
        ((OutputTarget) this.handlers).addObserver(outputObserver);
    }

    // Resolves a value through a reflective call and caches it; falls back to an empty string.
    @Override // util.callback.Deliverable
    public void deliver(ProtoCodeLookup protoCodeLookup) {
        Context context = (Context) this.handlers;
        if (context == null) {
            return;
        }
        Class cls = (Class) this.pendingKeyEvents;
        if (cls == null) {
            new BridgeException(StringDecoder.decode(new byte[0]));
            DeviceInfoHelper.cachedFallback = "";
            return;
        }
        Object obj = this.owner;
        if (obj == null) {
            new BridgeException(StringDecoder.decode(new byte[0]));
            DeviceInfoHelper.cachedFallback = "";
            return;
        }
        try {
            String str = (String) cls.getMethod(StringDecoder.decode(new byte[0]), Context.class).invoke(obj, context);
            if (str != null && str.length() != 0) {
                StringDecoder.decode(new byte[0]);
                int defaultValue = Defaults.DEFAULT_VALUE;
                DeviceInfoHelper.cachedFallback = str;
                return;
            }
            throw new BridgeException(StringDecoder.decode(new byte[0]));
        } catch (Exception unused) {
            DeviceInfoHelper.cachedFallback = "";
        }
    }

    @Override // media.OutputTarget
    public void release() {
        ((OutputTarget) this.handlers).release();
    }

    @Override // util.callback.Deliverable
    public boolean isDone() {
        return this.owner != null;
    }

    public KeyboardManager(OutputTarget outputTarget, FeatureKey featureKey) {
        this.handlers = outputTarget;
        this.pendingKeyEvents = featureKey;
        this.owner = new SparseArray();
    }

    // Tracks of type 3 are wrapped once per id and cached.
    @Override // media.OutputTarget
    public TrackSink wrapView(int id, int trackType) {
        OutputTarget delegate = (OutputTarget) this.handlers;
        if (trackType != 3) {
            return delegate.wrapView(id, trackType);
        }
        SparseArray wrappedTracks = (SparseArray) this.owner;
        WrappedTrack existing = (WrappedTrack) wrappedTracks.get(id);
        if (existing != null) {
            return existing;
        }
        WrappedTrack created = new WrappedTrack(delegate.wrapView(id, trackType), (FeatureKey) this.pendingKeyEvents);
        wrappedTracks.put(id, created);
        return created;
    }

    public KeyboardManager() {
    }
}
