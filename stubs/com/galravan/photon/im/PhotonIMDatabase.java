// Stand-in for the photon IM core SDK (not served): not the maker's code; only the members this app calls.
// Keeps each user's conversations in memory for the life of the process.
package com.galravan.photon.im;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The logged-in user's conversation store. Conversations are keyed by chat type and peer id. */
public final class PhotonIMDatabase {
    /** A conversation as the store keeps it. */
    public static final class Session {
        public int chatType;
        public String chatWith;
        public long unreadCount;
        public long lastTime;
        public boolean sticky;
        public boolean ignoreAlert;
        public String draft;
        public long updateTime;
        public Map<Object, Object> extra = new LinkedHashMap<>();
        public long localUpdateTime;
        public long lastSequence;
        public int atType;
        public String lastMsgId;
        public int lastMsgType;
        public String lastMsgFrom;
        public String lastMsgTo;
        public int lastMsgStatus;
        public String lastMsgContent;
        public long lastMsgTime;
        public long orderTime;
        public long customArg1;
        public long customArg2;
        public long createTime;
        /** The app's last-message object, kept as given. */
        public Object lastMessage;

        public String key() {
            return chatType + ":" + chatWith;
        }
    }

    /** Sticky first, then the latest order time (the conversation list's order). */
    public static final Comparator<Session> ORDER = (a, b) -> a.sticky != b.sticky ? (a.sticky ? -1 : 1)
            : Long.compare(b.orderTime, a.orderTime);

    private static final PhotonIMDatabase INSTANCE = new PhotonIMDatabase();
    private final Map<String, Map<String, Session>> users = new HashMap<>();
    private Map<String, Session> sessions;

    public static PhotonIMDatabase getInstance() {
        return INSTANCE;
    }

    synchronized void open(String userId) {
        Map<String, Session> store = users.get(userId);
        if (store == null) {
            store = new LinkedHashMap<>();
            users.put(userId, store);
        }
        sessions = store;
    }

    synchronized void close() {
        sessions = null;
    }

    private Map<String, Session> store() {
        if (sessions == null) {
            throw new IllegalStateException("IM is not logged in");
        }
        return sessions;
    }

    /** Saves a conversation, keeping the creation time of one saved before. */
    public synchronized void save(Session session) {
        if (session.chatWith == null || session.chatWith.isEmpty()) {
            throw new IllegalArgumentException("chatWith is required");
        }
        Session old = store().get(session.key());
        session.createTime = old != null ? old.createTime : System.currentTimeMillis();
        session.localUpdateTime = System.currentTimeMillis();
        store().put(session.key(), session);
    }

    public synchronized Session find(int chatType, String chatWith) {
        return store().get(chatType + ":" + chatWith);
    }

    /** The saved conversation; throws when there is none, as the update calls need one. */
    public synchronized Session require(int chatType, String chatWith) {
        Session session = find(chatType, chatWith);
        if (session == null) {
            throw new IllegalArgumentException("no conversation " + chatType + ":" + chatWith);
        }
        session.localUpdateTime = System.currentTimeMillis();
        return session;
    }

    public synchronized boolean delete(int chatType, String chatWith) {
        return store().remove(chatType + ":" + chatWith) != null;
    }

    /** All conversations in list order. */
    public synchronized List<Session> all() {
        List<Session> list = new ArrayList<>(store().values());
        list.sort(ORDER);
        return list;
    }

    public synchronized Collection<Session> values() {
        return new ArrayList<>(store().values());
    }
}
