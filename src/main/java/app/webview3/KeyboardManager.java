package app.webview3;

import app.pool.ObjectPool;

import app.executor.MessageOptions;

import app.platform.DeviceInfoHelper;

import app.platform.Defaults;

import app.payload2.ProtoCodeLookup;

import util.callback.Deliverable;

import util.callback.BridgeException;

import core.StringDecoder;

import android.content.Context;
import android.os.Handler;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;

import talvetra.com.mklibrary.core.base.ui.MKWebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class KeyboardManager implements Deliverable {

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
            arrayList.get(fromIndex).getClass();
            fromIndex++;
        }
        return value;
    }

    public void drainList(ArrayList arrayList) {
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            Object pendingOp = arrayList.get(i);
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

    @Override // util.callback.Deliverable
    public boolean isDone() {
        return this.owner != null;
    }

    public KeyboardManager() {
    }
}
