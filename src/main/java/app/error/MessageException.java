/*
 * A client exception whose only content is the message passed in.
 */
package app.error;

import app.push.dispatch.ClientException;

public final class MessageException extends ClientException {

    public MessageException(String str) {
        super(str);
    }
}
