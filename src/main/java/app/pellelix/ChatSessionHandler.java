/*
 * Answers three conversation channels by caseId: 0 sets the draft from the third argument, 1
 * deletes the draft, and any other value returns the unread count. Each reply is a one-element
 * result list or a wrapped error.
 */
package app.pellelix;

import app.executor.StringDecoder;
import app.photon.im.ImRepository;
import app.util3.CompatUtils;
import io.flutter.plugin.common.BasicMessageChannel;

import java.util.List;

/** Handler of the draft and unread-count channels of SDKPelleLixConversationAPI: [chatType, chatWith, ...]. */
public final class ChatSessionHandler implements BasicMessageChannel.MessageHandler<Object> {
    private final ImRepository repo;
    private final int caseId;

    public ChatSessionHandler(ImRepository repo, int caseId) {
        this.repo = repo;
        this.caseId = caseId;
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
        List wrapped;
        try {
            // A non-list message, a list shorter than the case needs, or an element of the wrong
            // type throws here or below, and the error is sent as the reply.
            List<?> a = (List<?>) message;
            ChatTypeEnum type = (ChatTypeEnum) a.get(0);
            String with = (String) a.get(1);
            Object result = null;
            if (caseId == 0) {
                repo.updateConversationDraft(type, with, (String) a.get(2));
            } else if (caseId == 1) {
                repo.deleteConversationDraft(type, with);
            } else {
                result = repo.getConversationUnReadCount(type, with);
            }
            wrapped = CompatUtils.singletonList2(result);
        } catch (Throwable t) {
            wrapped = StringDecoder.wrapError(t);
        }
        reply.reply(wrapped);
    }
}
