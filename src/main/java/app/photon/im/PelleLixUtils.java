/*
 * Converts the pigeon message and custom body into new PhotonIMMessage and PhotonIMCustomBody
 * objects, copying field by field. Enum fields become their integer codes.
 */
package app.photon.im;

import app.pellelix.CustomMessageBody;
import app.pellelix.PelleLixMessage;
import com.galravan.photon.im.PhotonIMCustomBody;
import com.galravan.photon.im.PhotonIMMessage;

/** Turns the messenger API's pigeon data into the IM client's messages. */
public final class PelleLixUtils {
    private PelleLixUtils() {
    }

    public static PhotonIMMessage toPhotonMessage(PelleLixMessage message) {
        PhotonIMMessage out = new PhotonIMMessage();
        out.id = message.id;
        out.chatType = message.chatType.code;
        out.chatWith = message.chatWith;
        out.from = message.from;
        out.to = message.to;
        out.time = message.time;
        out.messageType = message.messageType.code;
        // The pigeon text field becomes the IM message's content.
        out.content = message.text;
        // Assigns the same extra reference; the map is not copied.
        out.extra = message.extra;
        // A message without a custom body gets a null customBody rather than an empty one.
        out.customBody = message.custom != null ? toPhotonCustomBody(message.custom) : null;
        return out;
    }

    public static PhotonIMCustomBody toPhotonCustomBody(CustomMessageBody body) {
        PhotonIMCustomBody out = new PhotonIMCustomBody();
        out.arg1 = body.primaryArg;
        out.arg2 = body.secondaryArg;
        out.data = body.data;
        return out;
    }
}
