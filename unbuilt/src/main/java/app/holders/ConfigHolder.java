/*
 * Exposes a Lazy built from a CollectTask of 5; loading the class also hands tasks 2, 3 and 4 to
 * the same helper, keeping no results.
 */
package app.holders;

import kotlin.Lazy;

import codec.CodecDefaults;

import app.device.CollectTask;

import app.net4.NetworkUtils;

public abstract class ConfigHolder {

    public static final Lazy VALUE = NetworkUtils.callNonNull(new CollectTask(5));

    static {
        NetworkUtils.callNonNull(new CollectTask(2));
        NetworkUtils.callNonNull(new CollectTask(3));
        int i = CodecDefaults.VERSION;
        NetworkUtils.callNonNull(new CollectTask(4));
    }
}
