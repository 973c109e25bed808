/*
 * Holds one shared Reader, created when this class is first initialized.
 */
package app.holders;

import codec.Reader;

public abstract class ReaderHolder {

    public static final Reader INSTANCE = new Reader();
}
