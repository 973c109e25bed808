/*
 * Runnable that, when run, either reconciles the JobManager's cached report config with a freshly
 * read one or reloads the WakeupDispatcher position from a stored int preference. The two-argument
 * constructor sets both fields: state picks the branch, and kind (102 for state 1, otherwise 100)
 * is the identity used by equals and hashCode. Two tasks with the same kind therefore compare
 * equal even when their states differ.
 */
package app.push;

import android.content.Context;

import config.CacheConfig;
import config.CacheConfigBuilder;
import app.mk.bootstrap.CacheEntry;
import core.ConfigProvider;
import app.mk.bootstrap.ErrorReporter;
import app.mk.bootstrap.WakeupDispatcher;
import jobs.JobManager;
import logging.Logger;
import app.payload2.TaggedPayload;

public final class ConfigTask implements Runnable {
    /**
     * Identity of the task; 100 or 102 when built through the context constructor, any value
     * through the int one.
     */
    public final int kind;
    // 0 refreshes the report config, any other value reloads the wakeup position
    public int state;
    public Context context;

    public final void refresh() {
        switch (state) {
            case 0:
                CacheConfig config = ConfigProvider.read(this.context);
                JobManager manager = JobManager.getInstance(this.context);
                CacheConfig config2 = manager.config;
                // Without an existing config there is nothing to compare against, so the fresh
                // config is not applied at all.
                if (config2 != null) {
                    int oldEvent = config2.eventEnabled ? 1 : 0;
                    int newEvent = config.eventEnabled ? 1 : 0;
                    int newPerf = config.perfEnabled ? 1 : 0;
                    long eventInterval = config.eventIntervalMs;
                    long perfInterval = config.perfIntervalMs;
                    long oldPerfInterval = config2.perfIntervalMs;
                    long oldEventInterval = config2.eventIntervalMs;
                    // Rebuilds only when an enabled flag or an interval differs. For example, an
                    // old event interval of 60000 and a new one of 30000 triggers a rebuild even
                    // when both flags are unchanged.
                    if (newEvent != oldEvent || newPerf != (config2.perfEnabled ? 1 : 0) || eventInterval != oldEventInterval || perfInterval != oldPerfInterval) {
                        CacheConfigBuilder builder = CacheConfig.builder();
                        Context appContext = manager.appContext;
                        builder.prefix = ErrorReporter.getVersionName(appContext);
                        // The overall enabled flag is carried over from the old config, not taken
                        // from the freshly read one.
                        builder.enabled = manager.config.enabled ? 1 : 0;
                        builder.eventEnabled = newEvent;
                        builder.eventIntervalMs = eventInterval;
                        builder.perfEnabled = newPerf;
                        builder.perfIntervalMs = perfInterval;
                        CacheConfig build = builder.build(appContext);
                        manager.config = build;
                        // A disabled event log is reported instead of rescheduled. The job is
                        // reset only when the interval actually changed, so toggling the flag
                        // alone never resets it.
                        if (!build.eventEnabled) {
                            CacheEntry.getInstance(appContext).report("100886");
                        } else {
                            long newEventInterval = build.eventIntervalMs;
                            if (oldEventInterval != newEventInterval) {
                                Logger.log(appContext.getPackageName() + "reset event job " + newEventInterval);
                                manager.resetEventJob();
                            }
                        }
                        if (!manager.config.perfEnabled) {
                            CacheEntry.getInstance(appContext).report("100887");
                        } else {
                            long newPerfInterval = build.perfIntervalMs;
                            if (oldPerfInterval != newPerfInterval) {
                                Logger.log(appContext.getPackageName() + " reset perf job " + newPerfInterval);
                                manager.resetPerfJob();
                            }
                        }
                    }
                }
                return;
            default:
                // Reads int preference 84, defaulting to 0 when unset.
                WakeupDispatcher.getInstance(this.context).position = TaggedPayload.getInstance(this.context).getIntPref(84, 0);
                return;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof ConfigTask) && this.kind == ((ConfigTask) obj).kind) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.kind;
    }

    @Override
    public final void run() {
        refresh();
    }

    public ConfigTask(Context context2, int i) {
        // State 1 gives kind 102 and every other state gives kind 100. So state 2 would share kind
        // 100 with the config refresh yet run the wakeup branch.
        this(i == 1 ? 102 : 100);
        this.context = context2;
        this.state = i;
    }




    public ConfigTask(int i) {
        this.kind = i;
    }



}
