/*
 * Immutable pair binding an Android Intent to the IntentTarget it is meant for.
 */
package app.push;

import android.content.Intent;

public final class IntentInfo {
    public final IntentTarget target;
    public final Intent intent;

    public IntentInfo(Intent intent2, IntentTarget target2) {
        this.target = target2;
        this.intent = intent2;
    }

}
