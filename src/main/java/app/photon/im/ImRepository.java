/*
 * Reads and edits the IM SDK's conversation records (sessions) for the Dart conversation API,
 * converting between the pigeon Conversation and the SDK's Session. Every lookup goes to the
 * shared PhotonIMDatabase instance by chat-type code and peer id. Reads that may miss use find,
 * while each field update fetches the session with require and writes the field on the returned
 * object. Only the save methods call save; every other setter changes the fetched session in
 * place. List queries take the database's full list, filter or reorder it, then cut a page and
 * convert each session back to a Conversation.
 */
package app.photon.im;

import app.pellelix.ChatTypeEnum;
import app.pellelix.Conversation;
import app.pellelix.ConversationFindListResult;
import app.pellelix.MessageType;
import app.pellelix.PelleLixConversationAtType;
import app.pellelix.PelleLixMessage;
import com.galravan.photon.im.PhotonIMDatabase;
import com.galravan.photon.im.PhotonIMDatabase.Session;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pellelix.MessageStatus;

/**
 * Host side of the Dart conversation API (SDKPelleLixConversationAPI) over the IM SDK's conversation store of the
 * logged-in user. A conversation is named by its chat type and peer id.
 */
public class ImRepository {
    /**
     * Fetched on each call rather than kept in a field, so every method sees the database's
     * current instance.
     */
    private static PhotonIMDatabase db() {
        return PhotonIMDatabase.getInstance();
    }

    /**
     * The single path for updates and for reads that expect the conversation to exist; what
     * happens when it does not is left to the database's require.
     */
    private static Session session(ChatTypeEnum chatType, String chatWith) {
        return db().require(chatType.code, chatWith);
    }

    /**
     * The whole conversation is rebuilt as a new Session by toSession and handed to save.
     */
    public void saveConversation(Conversation conversation) {
        db().save(toSession(conversation));
    }

    /**
     * One save per conversation, in list order; if a save throws, the loop stops and the earlier
     * saves are not undone here.
     */
    public void saveConversationBatch(List<Conversation> conversations) {
        for (Conversation conversation : conversations) {
            saveConversation(conversation);
        }
    }

    public void deleteConversation(ChatTypeEnum chatType, String chatWith) {
        db().delete(chatType.code, chatWith);
    }

    /**
     * Goes through find rather than require, so a missing conversation gives null instead of
     * reaching require.
     */
    public Conversation findConversation(ChatTypeEnum chatType, String chatWith) {
        Session s = db().find(chatType.code, chatWith);
        return s == null ? null : toConversation(s);
    }

    public boolean isConversationExist(ChatTypeEnum chatType, String chatWith) {
        return db().find(chatType.code, chatWith) != null;
    }

    public long getConversationCreateTime(ChatTypeEnum chatType, String chatWith) {
        return session(chatType, chatWith).createTime;
    }

    public void updateConversationIgnoreAlert(ChatTypeEnum chatType, String chatWith, boolean ignore) {
        session(chatType, chatWith).ignoreAlert = ignore;
    }

    public void updateConversationWithCustomArg1(ChatTypeEnum chatType, String chatWith, long arg) {
        session(chatType, chatWith).customArg1 = arg;
    }

    public void updateConversationWithCustomArg2(ChatTypeEnum chatType, String chatWith, long arg) {
        session(chatType, chatWith).customArg2 = arg;
    }

    public void updateConversationAtType(ChatTypeEnum chatType, String chatWith, PelleLixConversationAtType atType) {
        session(chatType, chatWith).atType = atType.code;
    }

    /**
     * The stored value may be any object, so it is returned as its toString; an absent key gives
     * null.
     */
    public String getConversationExtraWithKey(ChatTypeEnum chatType, String chatWith, String key) {
        Object value = session(chatType, chatWith).extra.get(key);
        return value == null ? null : value.toString();
    }

    public void updateConversationExtraWithKey(ChatTypeEnum chatType, String chatWith, String key, String value) {
        session(chatType, chatWith).extra.put(key, value);
    }

    public void removeConversationExtraWithKey(ChatTypeEnum chatType, String chatWith, String key) {
        session(chatType, chatWith).extra.remove(key);
    }

    /**
     * Replaces the whole extra map: the old entries are cleared first, so a null map leaves the
     * conversation with no extras.
     */
    public void updateConversationExtra(ChatTypeEnum chatType, String chatWith, Map<Object, Object> extra) {
        Session s = session(chatType, chatWith);
        s.extra.clear();
        if (extra != null) {
            s.extra.putAll(extra);
        }
    }

    public void updateConversationSticky(ChatTypeEnum chatType, String chatWith, boolean sticky) {
        session(chatType, chatWith).sticky = sticky;
    }

    public void updateConversationDraft(ChatTypeEnum chatType, String chatWith, String draft) {
        session(chatType, chatWith).draft = draft;
    }

    public void deleteConversationDraft(ChatTypeEnum chatType, String chatWith) {
        session(chatType, chatWith).draft = null;
    }

    /**
     * Uses find, so asking about a conversation that does not exist answers 0.
     */
    public long getConversationUnReadCount(ChatTypeEnum chatType, String chatWith) {
        Session s = db().find(chatType.code, chatWith);
        return s == null ? 0 : s.unreadCount;
    }

    /**
     * Negative counts are clamped, so -3 is stored as 0.
     */
    public void updateConversationUnReadCount(ChatTypeEnum chatType, String chatWith, long count) {
        session(chatType, chatWith).unreadCount = Math.max(0, count);
    }

    public void clearConversationUnReadCount(ChatTypeEnum chatType, String chatWith) {
        session(chatType, chatWith).unreadCount = 0;
    }

    /**
     * Never goes below zero: 1 becomes 0, and 0 stays 0.
     */
    public void decreaseUnreadCount(ChatTypeEnum chatType, String chatWith) {
        Session s = session(chatType, chatWith);
        s.unreadCount = Math.max(0, s.unreadCount - 1);
    }

    public void increaseUnreadCount(ChatTypeEnum chatType, String chatWith) {
        session(chatType, chatWith).unreadCount++;
    }

    /** Marks a read conversation as unread (one unread message); an unread one stays as it is. */
    public void setConversationUnRead(ChatTypeEnum chatType, String chatWith) {
        // Example: a count of 0 becomes 1, while a count of 3 stays 3.
        Session s = session(chatType, chatWith);
        s.unreadCount = Math.max(1, s.unreadCount);
    }

    public void setConversationRead(ChatTypeEnum chatType, String chatWith) {
        session(chatType, chatWith).unreadCount = 0;
    }

    public long countConversationList() {
        return db().values().size();
    }

    /** A page of the list (sticky first, then latest first); {@code asc} reverses it. */
    public List<Conversation> findConversationList(long start, long size, boolean asc) {
        // Reversal happens before paging, so start counts from the other end of the list.
        List<Session> all = db().all();
        if (asc) {
            java.util.Collections.reverse(all);
        }
        return page(all, start, size);
    }

    /** The page after {@code anchor} (a conversation's key from the last page; "" for the first). */
    public ConversationFindListResult findConversationListByAnchor(String anchor, long size) {
        List<Session> all = db().all();
        int from = 0;
        // A null or empty anchor starts the page at the first session; an anchor matching no key
        // does too.
        if (anchor != null && !anchor.isEmpty()) {
            // The loop does not stop at a match, so if two sessions share the anchor's key, the
            // last one decides where the page starts.
            for (int i = 0; i < all.size(); i++) {
                if (all.get(i).key().equals(anchor)) {
                    from = i + 1;
                }
            }
        }
        // Example: five sessions, anchor at index 1, size 2: from is 2 and to is 4, so sessions 2
        // and 3 are returned. A negative size counts as 0.
        int to = (int) Math.min(all.size(), from + Math.max(0, size));
        List<Conversation> list = new ArrayList<>();
        for (Session s : all.subList(from, to)) {
            list.add(toConversation(s));
        }
        // The next anchor is the key of the last session returned; an empty page hands back the
        // caller's anchor, or "" when it was null.
        String next = to > from ? all.get(to - 1).key() : (anchor == null ? "" : anchor);
        // The end flag is true once the page reaches the last session; in the example above, 4 is
        // less than 5, so it is false.
        return new ConversationFindListResult(next, list, to >= all.size());
    }

    /**
     * Filters on an exact match of customArg1 before paging, so start and size count matching
     * conversations only.
     */
    public List<Conversation> findConversationListWithCustomArg1(long arg, long start, long size) {
        List<Session> match = new ArrayList<>();
        for (Session s : db().all()) {
            if (s.customArg1 == arg) {
                match.add(s);
            }
        }
        return page(match, start, size);
    }

    public List<Conversation> findConversationListWithCustomArg2(long arg, long start, long size) {
        List<Session> match = new ArrayList<>();
        for (Session s : db().all()) {
            if (s.customArg2 == arg) {
                match.add(s);
            }
        }
        return page(match, start, size);
    }

    /** Conversations whose peer id, draft or last message text holds the query (case-insensitive). */
    public List<Conversation> searchFtsSessionsWithMatchQuery(String query, long start, long size) {
        // A null query becomes "", and an empty query matches every session with at least one
        // non-null field among the three checked.
        String q = query == null ? "" : query.toLowerCase();
        List<Session> match = new ArrayList<>();
        for (Session s : db().all()) {
            for (String text : new String[]{s.chatWith, s.draft, s.lastMsgContent}) {
                if (text != null && text.toLowerCase().contains(q)) {
                    match.add(s);
                    // Stops at the first matching field so a session is added once even when
                    // several of its fields hold the query.
                    break;
                }
            }
        }
        return page(match, start, size);
    }

    public long getTotalUnreadCount() {
        long total = 0;
        for (Session s : db().values()) {
            total += s.unreadCount;
        }
        return total;
    }

    /** Unread count of the conversations of the given chat types. */
    public long getTotalUnreadCountWith(List<ChatTypeEnum> chatTypes) {
        // Each session is checked against every listed type, so a type listed twice adds its
        // sessions' counts twice.
        long total = 0;
        for (Session s : db().values()) {
            for (ChatTypeEnum type : chatTypes) {
                if (type.code == s.chatType) {
                    total += s.unreadCount;
                }
            }
        }
        return total;
    }

    /**
     * Zeroes the count on each session in place; no save is called.
     */
    public void clearTotalUnreadCount() {
        for (Session s : db().values()) {
            s.unreadCount = 0;
        }
    }

    /**
     * Start is clamped to 0 and the loop ends at the list's end, so start 3 and size 2 on four
     * sessions give only index 3; a size of 0 or less gives an empty list.
     */
    private static List<Conversation> page(List<Session> sessions, long start, long size) {
        List<Conversation> list = new ArrayList<>();
        for (int i = (int) Math.max(0, start); i < sessions.size() && list.size() < size; i++) {
            list.add(toConversation(sessions.get(i)));
        }
        return list;
    }

    /**
     * The pigeon fields map one to one onto the session, except that muted becomes ignoreAlert and
     * customArg becomes customArg1.
     */
    private static Session toSession(Conversation c) {
        Session s = new Session();
        s.chatType = c.chatType.code;
        s.chatWith = c.chatWith;
        s.unreadCount = c.unreadCount;
        s.lastTime = c.lastTime;
        s.sticky = c.sticky;
        s.ignoreAlert = c.muted;
        s.draft = c.draft;
        s.updateTime = c.updateTime;
        // A null extra map leaves the new session's own extra map empty.
        if (c.extra != null) {
            s.extra.putAll(c.extra);
        }
        s.lastSequence = c.lastSequence;
        s.atType = c.atType.code;
        s.lastMessage = c.lastMessage;
        s.lastMsgId = c.lastMessageId;
        s.lastMsgType = c.lastMessageType.code;
        s.lastMsgFrom = c.lastMessageFrom;
        s.lastMsgTo = c.lastMessageTo;
        s.lastMsgStatus = c.lastMessageStatus.code;
        s.lastMsgContent = c.lastMessageContent;
        s.lastMsgTime = c.lastMessageTime;
        s.orderTime = c.orderTime;
        s.customArg1 = c.customArg;
        return s;
    }

    /**
     * Stored integer codes are mapped back to their enum constants by linear search over each
     * enum's values.
     */
    private static Conversation toConversation(Session s) {
        // When no constant has the stored code, the first constant is used; because the loop does
        // not break, the last constant with a matching code wins.
        ChatTypeEnum chatType = ChatTypeEnum.values()[0];
        for (ChatTypeEnum e : ChatTypeEnum.values()) {
            if (e.code == s.chatType) {
                chatType = e;
            }
        }
        PelleLixConversationAtType atType = PelleLixConversationAtType.values()[0];
        for (PelleLixConversationAtType e : PelleLixConversationAtType.values()) {
            if (e.code == s.atType) {
                atType = e;
            }
        }
        MessageType type = MessageType.values()[0];
        for (MessageType e : MessageType.values()) {
            if (e.code == s.lastMsgType) {
                type = e;
            }
        }
        MessageStatus status = MessageStatus.values()[0];
        for (MessageStatus e : MessageStatus.values()) {
            if (e.code == s.lastMsgStatus) {
                status = e;
            }
        }
        // The extra map is copied into a new LinkedHashMap, so changes to the returned
        // Conversation's map do not reach the session.
        return new Conversation(s.chatWith, chatType, s.unreadCount, s.lastTime, s.sticky, s.ignoreAlert, s.draft,
                s.updateTime, new java.util.LinkedHashMap<>(s.extra), s.localUpdateTime, s.lastSequence, atType,
                (PelleLixMessage) s.lastMessage, s.lastMsgId, type, s.lastMsgFrom, s.lastMsgTo, status,
                s.lastMsgContent, s.lastMsgTime, s.orderTime, s.customArg1);
    }
}
