/*
 * Turns raw integer and nullable settings into a CacheOptions object. Only mode 0 disables the
 * cache; strategy and policy are enabled only by the value 1. An empty or null directory falls
 * back to ErrorReporter's default for the given context.
 */
package app.log2;

import android.content.Context;
import android.text.TextUtils;

import app.mk.bootstrap.ErrorReporter;

public final class CacheSettings {

    public int mode;

    public String directory;

    public long sizeLimit;

    public long ageLimit;

    public long idleLimit;

    public int strategy;

    public int policy;

    public CacheOptions build(Context ctxt) {
        CacheOptions options = new CacheOptions();
        options.enabled = true;
        options.strategyEnabled = false;
        options.policyEnabled = false;
        // These defaults, one mebibyte and a day in seconds, are each reassigned by the branches
        // below, so those branches alone decide the result.
        options.sizeLimit = 1024 * 1024;
        options.ageLimit = 24 * 60 * 60;
        options.idleLimit = 24 * 60 * 60;
        if (mode == 0) {
            options.enabled = false;
        } else if (mode == 1) {
            options.enabled = true;
        } else {
            options.enabled = true;
        }
        if (!TextUtils.isEmpty(directory)) {
            options.directory = directory;
        } else {
            options.directory = ErrorReporter.defaultDirectory(ctxt);
        }
        // Negative limits fall back to the defaults.
        if (sizeLimit > -1) {
            options.sizeLimit = sizeLimit;
        }else{
            options.sizeLimit = 1024*1024;
        }
        if (ageLimit > -1) {
            options.ageLimit = ageLimit;
        }else{
            options.ageLimit = 24 * 60 * 60;
        }
        if (idleLimit > -1) {
            options.idleLimit = idleLimit;
        }else{
            options.idleLimit = 24 * 60 * 60;
        }
        // Values other than 0 and 1, such as 2 or -1, leave the flag disabled, just as 0 does.
        if (strategy == 0) {
            options.strategyEnabled = false;
        } else if (strategy == 1) {
            options.strategyEnabled = true;
        }else{
            options.strategyEnabled = false;
        }
        if (policy == 0) {
            options.policyEnabled = false;
        } else if (policy == 1) {
            options.policyEnabled = true;
        }else {
            options.policyEnabled = false;
        }

        return options;
    }
}
