/*
 * Holds one shared Writer, created when this class is first initialized.
 */
package app.holders;

import codec.Writer;

public abstract class WriterHolder {

    public static final Writer INSTANCE = new Writer();
}
