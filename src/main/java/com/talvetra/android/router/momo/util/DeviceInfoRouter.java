/*
 * Fetches a device id string for an int type. The constants ALL, SHU_MEI and SHU_MENG (1, 2, 3)
 * and two parameter-name strings are declared here, and they are repeated with equal values on
 * Companion.
 */
package com.talvetra.android.router.momo.util;

public interface DeviceInfoRouter {
    int ALL = 1;
    String PARAMS_DEVICE_SHUMENG = "sm_uid_shumeng";
    String PARAMS_TOGGLE = "smei_smeng_flag";
    int SHU_MEI = 2;
    int SHU_MENG = 3;
    Companion COMPANION = Companion.INSTANCE;

    String getDUIDOnWait(int type);

    final class Companion {
        static final Companion INSTANCE = new Companion();
        public static final int ALL = 1;
        public static final int SHU_MEI = 2;
        public static final int SHU_MENG = 3;
        public static final String PARAMS_DEVICE_SHUMENG = "sm_uid_shumeng";
        public static final String PARAMS_TOGGLE = "smei_smeng_flag";

        private Companion() {
        }
    }
}
