/*
 * A client exception that carries a numeric code. The code is built into the message, after a
 * localized string and decoded separators, and toString appends it again.
 */
package app.error;

import app.device.DeviceGlobals;
import app.executor.StringDecoder;
import app.push.dispatch.ClientException;

public final class CodedException extends ClientException {

    public final int code;

    public CodedException(int i) {
        super(DeviceGlobals.context.getString(2131689549) + StringDecoder.decode(new byte[]{24}) + i + StringDecoder.decode(new byte[]{25}));
        this.code = i;
    }

    @Override
    public final String toString() {
        // When a message exists, toString joins the class name, decoded separators, the message
        // and the code. When there is no message, it returns only the class name.
        String message = getLocalizedMessage();
        String name = CodedException.class.getName();
        if (message == null) {
            return name;
        }
        return new StringBuilder(name).append(StringDecoder.decode(new byte[]{10, 70})).append(message).append(StringDecoder.decode(new byte[]{107}))
                .append(this.code).append(StringDecoder.decode(new byte[]{109})).toString();
    }
}
