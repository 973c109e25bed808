// Stand-in for the photon IM core SDK (not served): not the maker's code; only the members this app calls.
// No IM server: login checks its arguments and opens the user's local store; nothing goes over a socket.
package com.galravan.photon.im;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import com.galravan.photon.im.utils.AppContext;
import com.galravan.photon.im.utils.LogUtil;

/** The IM SDK's entry: set-up, the bound user, login and logout. */
public final class PhotonIMClient {
    public static final int DB_MEMORY = 0;
    public static final int DB_SQLITE = 1; // kept as asked; this stand-in stores in memory in both modes
    private static final PhotonIMClient INSTANCE = new PhotonIMClient();

    private boolean initialized;
    private String boundUserId;
    private String appVersion;
    private int dbMode = DB_MEMORY;

    public static PhotonIMClient getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, String appId) {
        if (context == null || appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("context and appId are required");
        }
        AppContext.init(context, appId);
        initialized = true;
    }

    public synchronized void setServerType(int type) {
        PelleLixHelper.setIMServerType(type);
    }

    /** A custom host for the IM HTTP calls; null or empty uses the server type's. */
    public synchronized void setEndpoint(String host) {
        PelleLixHelper.setHttpReqHost(host);
    }

    public synchronized void setAppVersion(String version) {
        appVersion = version;
    }

    public synchronized void supportGroup(boolean support) {
    }

    public synchronized void supportFTS(boolean support) {
    }

    public synchronized void openDebugLog() {
        LogUtil.i("PIM", "debug log on");
    }

    public synchronized void setDbMode(int mode) {
        dbMode = mode;
    }

    public synchronized void bindCurrentUserId(String userId) {
        requireInit();
        if (!userId.equals(boundUserId)) {
        }
        boundUserId = userId;
    }

    public synchronized void unbindCurrentUserId() {
        boundUserId = null;
    }

    public synchronized String getCurrentUserId() {
        return boundUserId;
    }

    /** Logs the bound user in with its token; the user's conversations become the store's. */
    public synchronized void login(String token) {
        requireInit();
        if (boundUserId == null) {
            throw new IllegalStateException("no user is bound");
        }
        if (token == null || token.isEmpty()) {
            throw new IllegalArgumentException("token is required");
        }
        PelleLixHelper.setUser(boundUserId, token);
        PhotonIMDatabase.getInstance().open(boundUserId);
    }


    public synchronized void logout() {
        PelleLixHelper.setUser(boundUserId, null);
        PhotonIMDatabase.getInstance().close();
    }

    public synchronized void destroy() {
        logout();
        boundUserId = null;
        initialized = false;
    }




    public synchronized String getAppVersion() {
        return appVersion;
    }

    /** The outcome of a request the client sends: code 0 is success, any other code comes with a message. */
    public interface SendCallback {
        void onResult(int code, String message);
    }

    public static final int CODE_OK = 0;
    public static final int CODE_NOT_LOGGED_IN = 1;
    public static final int CODE_BAD_REQUEST = 2;

    private int badge;
    private int pingInterval;
    private int pongTimeout;
    private int pongTimeoutRetryNum;
    private boolean autoConsumePacket = true;
    private final Map<String, Long> consumedPackets = new HashMap<>();
    private final Set<String> rooms = new HashSet<>();

    /** Sends a message: with no server, it becomes the last message of its conversation in the local store. */
    public void sendMessage(PhotonIMMessage message, SendCallback callback) {
        sendMessage(message, 0L, callback);
    }

    public void sendMessage(PhotonIMMessage message, long timeoutMillis, SendCallback callback) {
        if (message == null || message.chatWith == null || message.chatWith.isEmpty()) {
            callback.onResult(CODE_BAD_REQUEST, "message and chatWith are required");
            return;
        }
        synchronized (this) {
            if (!loggedIn()) {
                callback.onResult(CODE_NOT_LOGGED_IN, "IM is not logged in");
                return;
            }
            if (message.id == null || message.id.isEmpty()) {
                message.id = UUID.randomUUID().toString();
            }
            if (message.time == 0L) {
                message.time = System.currentTimeMillis();
            }
            PhotonIMDatabase db = PhotonIMDatabase.getInstance();
            PhotonIMDatabase.Session session = db.find(message.chatType, message.chatWith);
            if (session == null) {
                session = new PhotonIMDatabase.Session();
                session.chatType = message.chatType;
                session.chatWith = message.chatWith;
            }
            session.lastMsgId = message.id;
            session.lastMsgType = message.messageType;
            session.lastMsgFrom = message.from;
            session.lastMsgTo = message.to;
            session.lastMsgContent = message.content;
            session.lastMsgStatus = 2;
            session.lastMsgTime = message.time;
            session.orderTime = message.time;
            db.save(session);
        }
        callback.onResult(CODE_OK, null);
    }

    /** Recalls a message: the conversation's last message, when it is that one, is marked recalled (status 4). */
    public void recallMessage(int chatType, String chatId, String messageId, String to, long type, SendCallback callback) {
        withSession(chatType, chatId, callback, session -> {
            if (messageId != null && messageId.equals(session.lastMsgId)) {
                session.lastMsgStatus = 4;
            }
        });
    }

    /** Reports messages as read: they no longer count as unread in the conversation with the sender. */
    public void sendReadMessage(String from, String to, List<String> messageIds, SendCallback callback) {
        withSession(1, from, callback, session ->
                session.unreadCount = Math.max(0L, session.unreadCount - messageIds.size()));
    }

    /** Deletes messages: when the conversation's last message is one of them, it is cleared. */
    public void sendDeleteMessage(int chatType, String chatId, List<String> messageIds, SendCallback callback) {
        withSession(chatType, chatId, callback, session -> {
            if (messageIds.contains(session.lastMsgId)) {
                session.lastMsgId = null;
                session.lastMsgContent = null;
                session.lastMessage = null;
            }
        });
    }

    /** Sends a custom message on a channel: it needs a login and a receiver; nothing is stored. */
    public void sendChannelMessage(String channel, String to, boolean requestReceipt, boolean ymTimeout, long timeout,
                                   PhotonIMCustomBody body, SendCallback callback) {
        if (!loggedIn()) {
            callback.onResult(CODE_NOT_LOGGED_IN, "IM is not logged in");
        } else if (to == null || to.isEmpty() || body == null) {
            callback.onResult(CODE_BAD_REQUEST, "receiver and body are required");
        } else {
            callback.onResult(CODE_OK, null);
        }
    }

    public synchronized void sendCurrentBadge(int badge) {
        this.badge = badge;
    }

    public synchronized void setCustomPingInterval(int interval) {
        pingInterval = interval;
    }

    public synchronized void setCustomPongTimeOut(int timeout) {
        pongTimeout = timeout;
    }

    public synchronized void setCustomPongTimeoutRetryNum(int retryNum) {
        pongTimeoutRetryNum = retryNum;
    }

    public synchronized void setAutoConsumePacket(boolean autoConsume) {
        autoConsumePacket = autoConsume;
    }

    /** Marks packets as consumed, by key (the latest sequence per key is kept). */
    public synchronized void consumePacket(Map<String, Long> packets) {
        consumedPackets.putAll(packets);
    }

    public synchronized void consumePacket(String key, long sequence) {
        consumedPackets.put(key, sequence);
    }

    public void sendJoinRoom(String roomId, long timeout, SendCallback callback) {
        if (!loggedIn()) {
            callback.onResult(CODE_NOT_LOGGED_IN, "IM is not logged in");
            return;
        }
        synchronized (this) {
            rooms.add(roomId);
        }
        callback.onResult(CODE_OK, null);
    }

    /** Leaves a room; a room not joined is refused. */
    public void sendQuitRoom(String roomId, long timeout, SendCallback callback) {
        boolean removed;
        synchronized (this) {
            removed = rooms.remove(roomId);
        }
        callback.onResult(removed ? CODE_OK : CODE_BAD_REQUEST, removed ? null : "room not joined: " + roomId);
    }

    private synchronized boolean loggedIn() {
        return boundUserId != null && PelleLixHelper.getUserToken() != null;
    }

    private interface SessionUpdate {
        void apply(PhotonIMDatabase.Session session);
    }

    private void withSession(int chatType, String chatWith, SendCallback callback, SessionUpdate update) {
        synchronized (this) {
            if (!loggedIn()) {
                callback.onResult(CODE_NOT_LOGGED_IN, "IM is not logged in");
                return;
            }
            PhotonIMDatabase.Session session = PhotonIMDatabase.getInstance().find(chatType, chatWith);
            if (session != null) {
                update.apply(session);
            }
        }
        callback.onResult(CODE_OK, null);
    }

    private void requireInit() {
        if (!initialized) {
            throw new IllegalStateException("PhotonIMClient.init was not called");
        }
    }
}
