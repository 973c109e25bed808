/*
 * Routes each conversation channel, by caseId, to an ImRepository method. onMessage turns the
 * message into an argument list, and call pulls out the conversation key and the case's typed
 * arguments. The result, or null for updates, goes back in a one-element list; a thrown error is
 * sent back in wrapped form instead.
 */
package app.pellelix;

import app.executor.StringDecoder;
import app.photon.im.ImRepository;
import app.util3.CompatUtils;
import io.flutter.plugin.common.BasicMessageChannel;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Handler of one SDKPelleLixConversationAPI channel, numbered as ConversationApi.setUp numbers them. Most calls name
 * a conversation by [chatType, chatWith, ...]; replies [result] or an error.
 */
public final class SessionChannelHandler implements BasicMessageChannel.MessageHandler<Object> {
    private final ImRepository repo;
    private final int caseId;

    public SessionChannelHandler(ImRepository repo, int caseId) {
        this.repo = repo;
        this.caseId = caseId;
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
        // A non-list message becomes an empty list. A case that reads an argument then fails on
        // the index, and that failure is sent back as an error.
        List<?> args = message instanceof List ? (List<?>) message : Collections.emptyList();
        List wrapped;
        try {
            wrapped = CompatUtils.singletonList2(call(args));
        } catch (Throwable t) {
            wrapped = StringDecoder.wrapError(t);
        }
        reply.reply(wrapped);
    }

    /**
     * Reads element i as a long whatever Number type the codec decoded it to; for example, an
     * Integer 5 becomes 5L. A null or non-numeric element throws.
     */
    static long num(List<?> args, int i) {
        return ((Number) args.get(i)).longValue();
    }

    private Object call(List<?> a) {
        // The key is read only when there are at least two elements and the first is a
        // ChatTypeEnum. Otherwise type and with stay null and are passed on as null to the keyed
        // repository calls. For example, case 2 receives [list], which has size 1, so it reads no
        // key.
        ChatTypeEnum type = a.size() > 1 && a.get(0) instanceof ChatTypeEnum ? (ChatTypeEnum) a.get(0) : null;
        // with is cast only when type was found, so a non-string second element throws
        // ClassCastException only for keyed messages.
        String with = type != null ? (String) a.get(1) : null;
        switch (caseId) {
            case 0:
                repo.updateConversationUnReadCount(type, with, num(a, 2));
                return null;
            case 1:
                repo.clearConversationUnReadCount(type, with);
                return null;
            case 2:
                repo.saveConversationBatch((List<Conversation>) a.get(0));
                return null;
            case 3:
                repo.decreaseUnreadCount(type, with);
                return null;
            case 4:
                repo.increaseUnreadCount(type, with);
                return null;
            case 5:
                repo.setConversationUnRead(type, with);
                return null;
            case 6:
                repo.setConversationRead(type, with);
                return null;
            case 7:
                return repo.countConversationList();
            case 8:
                // Cases 8, 9, 11, 12, 13 and 16 read from index 0 because their messages carry no
                // conversation key.
                return repo.findConversationList(num(a, 0), num(a, 1), (Boolean) a.get(2));
            case 9:
                return repo.findConversationListByAnchor((String) a.get(0), num(a, 1));
            case 10:
                repo.saveConversation((Conversation) a.get(0));
                return null;
            case 11:
                return repo.findConversationListWithCustomArg1(num(a, 0), num(a, 1), num(a, 2));
            case 12:
                return repo.findConversationListWithCustomArg2(num(a, 0), num(a, 1), num(a, 2));
            case 13:
                return repo.searchFtsSessionsWithMatchQuery((String) a.get(0), num(a, 1), num(a, 2));
            case 14:
                repo.deleteConversation(type, with);
                return null;
            case 15:
                return repo.getTotalUnreadCount();
            case 16:
                // The cast is unchecked; an element of the wrong type shows up only when the
                // repository reads it.
                return repo.getTotalUnreadCountWith((List<ChatTypeEnum>) a.get(0));
            case 17:
                repo.clearTotalUnreadCount();
                return null;
            case 18:
                return repo.findConversation(type, with);
            case 19:
                return repo.isConversationExist(type, with);
            case 20:
                return repo.getConversationCreateTime(type, with);
            case 21:
                return repo.getConversationExtraWithKey(type, with, (String) a.get(2));
            case 22:
                repo.updateConversationIgnoreAlert(type, with, (Boolean) a.get(2));
                return null;
            case 23:
                repo.updateConversationWithCustomArg1(type, with, num(a, 2));
                return null;
            case 24:
                repo.updateConversationWithCustomArg2(type, with, num(a, 2));
                return null;
            case 25:
                repo.updateConversationAtType(type, with, (PelleLixConversationAtType) a.get(2));
                return null;
            case 26:
                repo.updateConversationExtraWithKey(type, with, (String) a.get(2), (String) a.get(3));
                return null;
            case 27:
                repo.removeConversationExtraWithKey(type, with, (String) a.get(2));
                return null;
            case 28:
                // The cast is unchecked; the map is passed on as decoded.
                repo.updateConversationExtra(type, with, (Map<Object, Object>) a.get(2));
                return null;
            // Case 29, and any other caseId not matched above, sets the sticky flag from the third
            // argument.
            default:
                repo.updateConversationSticky(type, with, (Boolean) a.get(2));
                return null;
        }
    }
}
