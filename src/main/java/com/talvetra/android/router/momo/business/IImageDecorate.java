/*
 * Defines activity result codes for image-editing failures. The same codes are mirrored on a
 * Companion singleton, so callers can read them either as interface constants or through
 * Companion.
 */
package com.talvetra.android.router.momo.business;

public interface IImageDecorate {
    int ACTIVITY_RESULT_CROP_ERROR = 1000;
    int ACTIVITY_RESULT_IMAGE_LOAD_ERROR = 1002;
    int ACTIVITY_RESULT_SAVE_ERROR = 1001;
    int ACTIVITY_RESULT_SIZE_ERROR = 1003;
    /**
     * Companion must keep the same four values as the interface constants above; both sets are
     * compile-time constants.
     */
    public static final IImageDecorate.Companion Companion = IImageDecorate.Companion.$$INSTANCE;

    public static final class Companion {
        static final IImageDecorate.Companion $$INSTANCE = new Companion();

        public static final int ACTIVITY_RESULT_CROP_ERROR = 1000;
        public static final int ACTIVITY_RESULT_IMAGE_LOAD_ERROR = 1002;
        public static final int ACTIVITY_RESULT_SAVE_ERROR = 1001;
        public static final int ACTIVITY_RESULT_SIZE_ERROR = 1003;

        private Companion() {
        }
    }
}
