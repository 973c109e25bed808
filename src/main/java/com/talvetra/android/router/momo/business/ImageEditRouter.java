/*
 * Image-edit contract: build or launch the edit screen, classify its result codes, and turn a
 * returned Intent into a MediaStorePhoto.
 */
package com.talvetra.android.router.momo.business;

import android.app.Activity;
import android.content.Intent;

public interface ImageEditRouter {
    Intent getImageEditIntent(Activity activity);

    boolean isActivityResultCropError(int resultCode);

    boolean isActivityResultImageLoadError(int resultCode);

    boolean isActivityResultSaveError(int resultCode);

    boolean isActivityResultSizeError(int resultCode);

    /**
     * requestCode is a boxed Integer, so it may be null.
     */
    void openImageEdit(Activity activity, ImageEditParam editParam, Integer requestCode, String imagePath);

    MediaStorePhoto parseImageFileListAsPhoto(Intent data);
}
