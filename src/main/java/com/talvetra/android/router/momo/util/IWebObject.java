/*
 * Forwards Activity lifecycle, state-saving, activity-result and permission-result events to a web
 * object, and records its original and current URL strings.
 */
package com.talvetra.android.router.momo.util;

import android.content.Intent;
import android.os.Bundle;

public interface IWebObject {
    void onResume();

    void onPause();

    void onDestroy();

    void onSaveInstanceState(Bundle bundle);

    void onRestoreInstanceState(Bundle bundle);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void setOriginalUrl(String s);

    void setCurrentUrl(String s);

}
