/*
 * Requests a multi-notify for a file-list string with an extra object.
 */
package com.talvetra.android.router.momo.util;

public interface MultiHelperRouter {
     void requestMultiNotify(String fileList, Object obj);
}
