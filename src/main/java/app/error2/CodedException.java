/*
 * Checked exception that carries a public integer code, which toString prints after the class name
 * and the message.
 */
package app.error2;

import app.strings.StringUtils;

public final class CodedException extends AppException {

    public int code;

    public CodedException(String desc) {
        super(desc);
    }

    @Override
    public final String toString() {
        // Appending the message to a string means a null message prints as the text null instead
        // of failing.
        String s = "";
        s += getLocalizedMessage();
        CharSequence charSequence = StringUtils.appendField(new StringBuilder()
                .append(this.getClass().getName()).append(": ").append(s).append("["), code, "]");
        return charSequence.toString();
    }

}
