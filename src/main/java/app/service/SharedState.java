/*
 * One class stores two untyped fields, primary and secondary, and kind decides what they hold.
 * Kind 9 makes them the producer and consumer ends of a linked queue of nodes, which offer, poll,
 * isEmpty and clear use. Other constructors store a Context, a Resources with its package name for
 * getStringResource, two LinkedBlockingQueues, or whatever values the caller passes. Each method
 * casts the fields to the types it needs, so it only works on an instance built with matching
 * contents.
 */
package app.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.media.MediaCodec;
import android.media.SoundPool;
import android.os.BaseBundle;
import android.os.HandlerThread;
import android.os.Trace;
import android.util.Log;

import com.mm.mmfile.core.FileWriteConfig;
import com.mm.mmfile.core.IMMFileEventListener;

import app.boot.DeviceApiProvider;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class SharedState implements io.reactivex.internal.fuseable.SimplePlainQueue, DeviceApiProvider {

    public static SharedState sInstance;

    public static String sTag;

    /**
     * Selects the branch in clear and in the Context and byte constructors; the other constructors
     * just record it.
     */
    public int kind;
    public Object primary;
    public Object secondary;

    /**
     * Leaves primary and secondary null.
     */
    public SharedState(int kind, char unused) {
        this.kind = kind;
    }

    /**
     * Lazily builds a kind-0 instance holding two LinkedBlockingQueues; if construction throws,
     * the error is logged and null may be returned.
     */
    public static synchronized SharedState getInstance() {
        try {
            if (sInstance == null) {
                sInstance = new SharedState((byte) 0, 0);
            }
        } catch (Exception e) {
            Log.w("SharedState", e);
        }
        return sInstance;
    }

    @Override
    public void clear() {
        // Kind 9 polls until poll returns null or isEmpty is true; other kinds drop both
        // references.
        switch (kind) {
            case 9:
                while (poll() != null && !isEmpty()) {}
                return;
            default:
                primary = null;
                secondary = null;
                return;
        }
    }

    public String getStringResource(String name) {
        String packageName = (String) secondary;
        Resources resources = (Resources) primary;
        // getIdentifier returns 0 when the package has no string by that name, so null is returned
        // instead of calling getString.
        int identifier = resources.getIdentifier(name, "string", packageName);
        if (identifier == 0) {
            return null;
        }
        return resources.getString(identifier);
    }

    @Override
    public boolean isEmpty() {
        // Empty when the consumer and producer ends point at the same node, as they do right after
        // construction.
        return ((AtomicReference) secondary).get() == ((AtomicReference) primary).get();
    }

    @Override
    public boolean offer(Object value) {
        if (value == null) {
            throw new NullPointerException("Null is not a valid element");
        }
        Node node = new Node();
        node.a = value;
        // link the new node after the previous producer node
        ((Node) ((AtomicReference) primary).getAndSet(node)).lazySet(node);
        return true;
    }

    @Override
    public boolean offer(Object first, Object second) {
        // The two offers are not atomic together, so another producer's element can land between
        // them.
        offer(first);
        offer(second);
        return true;
    }

    @Override
    public Object poll() {
        AtomicReference consumerNode = (AtomicReference) secondary;
        Node current = (Node) consumerNode.get();
        // The consumer node's value has already been taken; the next value lives in its successor.
        Node next = (Node) current.get();
        if (next != null) {
            Object value = next.a;
            // The successor becomes the new consumer node, so its value is cleared to stop the
            // node from keeping the element reachable.
            next.a = null;
            // lazySet with no compare-and-set assumes only one thread polls at a time.
            consumerNode.lazySet(next);
            return value;
        }
        // No link yet, but the producer end has moved: a producer has swapped the tail and not yet
        // linked it.
        if (current != ((AtomicReference) primary).get()) {
            // a producer is still linking its node; wait for it
            do {
                next = (Node) current.get();
            } while (next == null);
            Object value = next.a;
            next.a = null;
            consumerNode.lazySet(next);
            return value;
        }
        return null;
    }

    /**
     * Takes secondary before primary, the reverse of the next constructor.
     */
    public SharedState(int kind, Object secondary, Object primary) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    public SharedState(Object primary, Object secondary, int kind, boolean unused) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    public SharedState(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 10:
                this.primary = context;
                return;
            default:
                {
                    // Kind 10 stores the context unchecked; other kinds reject null here before
                    // calling getResources.
                    com.google.android.gms.common.internal.Preconditions.checkNotNull(context);
                    Resources resources = context.getResources();
                    this.primary = resources;
                    // Package that owns this resource id; getStringResource looks names up in it.
                    secondary = resources.getResourcePackageName(2131689531);
                    return;
                }
        }
    }

    public SharedState(byte unused, int kind) {
        this.kind = kind;
        switch (kind) {
            case 9:
                {
                    AtomicReference producerNode = new AtomicReference<>();
                    primary = producerNode;
                    AtomicReference consumerNode = new AtomicReference<>();
                    secondary = consumerNode;
                    Node node = new Node();
                    // Both ends start on one empty node. Example: offer(A) swaps the producer end
                    // to node N and links it after that node; poll returns A and moves the
                    // consumer end to N, so isEmpty is true again.
                    consumerNode.lazySet(node);
                    producerNode.getAndSet(node);
                    return;
                }
            default:
                primary = new LinkedBlockingQueue<>();
                secondary = new LinkedBlockingQueue<>();
                return;
        }
    }

    /** A kind-9 queue node: links to the next node and holds one value in a. */
    static final class Node extends AtomicReference<Node> {
        Object a;
    }
}
