/*
 * Runnable that performs one of two jobs chosen by taskType. Type 0 reads this package's own
 * PackageInfo and passes the context and that info through three d_2 calls. Any other value hands
 * one entry taken from MessageHandleService.b_3 to MessageHandleService.b. Failures are logged
 * rather than propagated: any Throwable for type 0, only RuntimeException otherwise.
 */
package app.push;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

import com.xiaomi.mipush.sdk.MessageHandleService;

import logging.Logger;

public final class BackgroundTask implements Runnable {
    public final int taskType;
    public final Context context;
    
    public BackgroundTask(final Context context, final int taskType) {
        this.taskType = taskType;
        this.context = context;
    }
    
    @Override
    public final void run() {
        switch (this.taskType) {
        
            case 0: {
                final Context context2 = this.context;
                try {
                    // GET_SERVICES | GET_DISABLED_COMPONENTS | GET_PERMISSIONS
                    final PackageInfo packageInfo = context2.getPackageManager().getPackageInfo(context2.getPackageName(), 4612);
                    com.bumptech.glide.d_2.d(context2);
                    com.bumptech.glide.d_2.a(context2, packageInfo);
                    com.bumptech.glide.d_2.e(context2, packageInfo);
                } catch (final Throwable t2) {
                    // Catching Throwable here means even errors from these calls stop at this log
                    // line.
                    Log.e("ManifestChecker", "", t2);
                }
                break;
            }
            default: {
                final Context context = this.context;
                try {
                    // Each run takes a single entry from the shared b_3 and processes it with this
                    // context.
                    MessageHandleService.b(context, (IntentInfo) MessageHandleService.b_3.poll());
                } catch (final RuntimeException ex) {
                    Logger.logException(ex);
                }
                break;
            }
        }
    }
}
