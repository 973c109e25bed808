package app.error;

import app.push.dispatch.ClientException;

public final class DataException extends ClientException{

    /**
     * Uses a fixed localized message and keeps exc as the cause.
     */
    public DataException(Exception exc) {
        super(com.bumptech.glide.d_2.g.getString(2131689552), exc);
    }

    public DataException(String str){
        super(str);
    }
}
