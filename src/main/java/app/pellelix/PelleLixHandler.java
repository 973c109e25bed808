/*
 * Dispatches one IM set-up channel, chosen by caseId, to a PelleLixApi call, taking typed
 * arguments from the message list. onMessage wraps the call's return value in a one-element list,
 * or wraps a thrown error through StringDecoder.wrapError, and replies exactly once. Only case 11
 * returns a value; the other cases return null.
 */
package app.pellelix;

import app.executor.StringDecoder;
import app.photon.im.PelleLixApi;
import app.util3.CompatUtils;
import io.flutter.plugin.common.BasicMessageChannel;

import java.util.Collections;
import java.util.List;

/** Handler of one SDKPelleLixInitAPI channel (numbered as InitApi.setUp numbers them); replies [result] or an error. */
public final class PelleLixHandler implements BasicMessageChannel.MessageHandler<Object> {
    private final PelleLixApi api;
    private final int caseId;

    public PelleLixHandler(PelleLixApi api, int caseId) {
        this.api = api;
        this.caseId = caseId;
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
        // A non-list message becomes an empty list, so a case that reads an argument then throws
        // IndexOutOfBoundsException, which is sent back as an error reply.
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
     * Runs on the calling thread; exceptions from the api or from the casts propagate to
     * onMessage.
     */
    private Object call(List<?> args) {
        switch (caseId) {
            case 0:
                api.unbindCurrentUserId();
                return null;
            case 1:
                api.logout();
                return null;
            case 2:
                api.setAppVersion((String) args.get(0));
                return null;
            case 3:
                api.setPelleLixEndpoint((String) args.get(0));
                return null;
            case 4:
                api.supportGroup((Boolean) args.get(0));
                return null;
            case 5:
                api.initialize((String) args.get(0));
                return null;
            case 6:
                api.supportFTS((Boolean) args.get(0));
                return null;
            case 7:
                api.openDebugLog();
                return null;
            case 8:
                // Any Number from the codec, Integer or Long, is widened to long.
                api.setPelleLixServerType(((Number) args.get(0)).longValue());
                return null;
            case 9:
                api.setPhotonIMDBMode((DbModeEnum) args.get(0));
                return null;
            case 10:
                api.destroy();
                return null;
            case 11:
                return api.currentUserID();
            case 12:
                api.bindCurrentUserId((String) args.get(0));
                return null;
            // Any caseId not matched above, 13 or otherwise, calls login with the first argument.
            default:
                api.login((String) args.get(0));
                return null;
        }
    }
}
