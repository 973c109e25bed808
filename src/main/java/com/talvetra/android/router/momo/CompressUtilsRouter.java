/*
 * Contract for an image compression call that returns a String.
 */
package com.talvetra.android.router.momo;

import android.content.Context;

public interface CompressUtilsRouter {

    /**
     * 压缩图片
     */
    String compress(String originPath, String filter, int qulity, int layer, Context lockPicType);
}
