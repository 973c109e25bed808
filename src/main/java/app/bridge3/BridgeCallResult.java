/*
 * Mutable holder pairing a bridge call's result string with its callback string.
 */
package app.bridge3;

public final class BridgeCallResult {
    public String result;
    public String callback;


    @Override
    public final String toString() {
        return "BridgeCallResultModel{callback='" + callback + "', result='" + result + "'}";
    }

}
