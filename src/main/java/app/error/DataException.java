/*
 * Two ClientException variants: one wraps a cause under a localized resource message, and the
 * other takes its message directly.
 */
package app.error;

import app.device.DeviceGlobals;
import app.push.dispatch.ClientException;

public final class DataException extends ClientException{

    public DataException(Exception exc) {
        super(DeviceGlobals.context.getString(2131689552), exc);
    }

    public DataException(String str){
        super(str);
    }
}
