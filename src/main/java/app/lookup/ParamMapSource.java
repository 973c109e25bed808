/*
 * Declares one operation that parses a subscriptions string into a HashMap.
 */
package app.lookup;

import java.util.HashMap;

public abstract interface ParamMapSource {

    public HashMap parseToMap(String subscriptions);
}
