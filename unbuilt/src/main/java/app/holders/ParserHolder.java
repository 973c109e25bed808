/*
 * Holds one shared Parser, created when this class is first initialized.
 */
package app.holders;

import codec.Parser;

public abstract class ParserHolder {

    public static final Parser INSTANCE = new Parser();
}
