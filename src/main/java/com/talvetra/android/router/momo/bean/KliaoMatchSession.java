/*
 * Mutable holder for one match-chat session: the remote party as an id and as an IUser, the last
 * message, an order id, a timestamp and an unread count. It has only the default constructor, so
 * every object field starts null and orderId starts at 0 until its setter is called.
 */
package com.talvetra.android.router.momo.bean;

public final class KliaoMatchSession {
    private String lastMsgContent;
    private String lastMsgId;
    private long orderId;
    private String remoteId;
    /**
     * remoteUser and remoteId are set separately; setting one does not update the other.
     */
    private IUser remoteUser;
    private String sessionId;
    /**
     * timeStamp and unreadCount are kept as Strings and are never parsed here.
     */
    private String timeStamp;
    private String unreadCount;


    public final String getLastMsgContent() {
        return lastMsgContent;
    }

    public final String getLastMsgId() {
        return lastMsgId;
    }

    public final long getOrderId() {
        return orderId;
    }

    public final String getRemoteId() {
        return remoteId;
    }

    public final IUser getRemoteUser() {
        return remoteUser;
    }

    public final String getSessionId() {
        return sessionId;
    }

    public final String getTimeStamp() {
        return timeStamp;
    }

    public final String getUnreadCount() {
        return unreadCount;
    }

    public final void setLastMsgContent(String lastMsgContent) {
        this.lastMsgContent = lastMsgContent;
    }

    public final void setLastMsgId(String lastMsgId) {
        this.lastMsgId = lastMsgId;
    }

    public final void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public final void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    public final void setRemoteUser(IUser remoteUser) {
        this.remoteUser = remoteUser;
    }

    public final void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public final void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public final void setUnreadCount(String unreadCount) {
        this.unreadCount = unreadCount;
    }

    @Override
    public String toString() {
        // Only lastMsgContent, remoteId and orderId appear; for example "hi", "42" and 7 give
        // KliaoMatchSession(lastMsg=hi, momoid=42, orderId=7), and unset strings print as null.
        return new StringBuilder().append("KliaoMatchSession").append("(lastMsg=").append(lastMsgContent).append(", momoid=").append(remoteId).append(", orderId=").append(orderId).append(')').toString();
    }
}
