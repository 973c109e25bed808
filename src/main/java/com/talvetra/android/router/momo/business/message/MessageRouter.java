/*
 * Declares sending a message from a SendMsgBean and marking a single chat as read.
 */
package com.talvetra.android.router.momo.business.message;

public interface MessageRouter {

    void sendMsg(SendMsgBean bean);

    void sendHasReadMarkSingleChat(String remoteId, boolean localOnly);
}
