/*
 * Describes how callers ask for downloadable resources by URL, get back local files, and hear
 * about progress. loadSource and loadDynamicResource start loads, and the getResource variants
 * look up a File, optionally with a business type string. ResourceLoadCallback carries success,
 * failure, progress and dialog-close events back to the caller. BusinessType maps each business to
 * a lowercase string key, and ResourceType holds int flags that are combined with bitwise OR.
 */
package com.talvetra.android.router.momo.resource;

import java.io.File;

/**
 * 通过路由窥探moremo的资源管理机制
 */
public interface DynamicResourceRouter {

    void loadSource(boolean cancelNeedSetFlag, boolean showDialog, ResourceLoadCallback callback, String... resourceUrls);

    /**
     * Varargs, so any number of URLs can be passed in one call, including none.
     */
    boolean loadDynamicResource(String... resourceUrls);

    File getResource(String resourceUrl);

    File getResourceThenLoad(String resourceUrl);

    File getResource(String resourceUrl, String businessType);


    /**
     * Gives an empty body for every ResourceLoadCallback method, so a subclass overrides only the
     * events it needs and every other event is silently ignored.
     */
    class ResourceCallbackAdapter implements ResourceLoadCallback {

        @Override
        public void onSuccess() {

        }

        @Override
        public void onFailed(String downloadUrl) {

        }

        @Override
        public void onProcess(int process, double speed) {

        }

        @Override
        public void onProcessDialogClose() {

        }
    }

    interface ResourceLoadCallback {
        void onSuccess();

        void onFailed(String downloadUrl);

        void onProcess(int process, double speed);

        void onProcessDialogClose();
    }

    /**
     * Each constant carries the string returned by getValue, for example PINCH_FACE gives
     * "pinchface" and ATTRACT_GUIDE gives "attract_guide".
     */
    enum BusinessType {
        PHOTO("photo"),
        LIVE("live"),
        KLIAO("kliao"),
        GVIDEO("gvideo"),
        GAME("game"),
        VCHAT("vchat"),
        ANIMOJI("animoji"),
        ATTRACT_GUIDE("attract_guide"),
        PINCH_FACE("pinchface"),
        QR_CODE("qr_code"),
        ALI_YUN("ali_yun"),
        ;

        BusinessType(String value) {
            this.value = value;
        }

        private final String value;

        public final String getValue() {
            return value;
        }
    }

    /**
     * The single flags 1, 2, 4, 8 and 16 each use one bit, so OR-ing them keeps every part
     * testable. TYPE_RECORD_AND_LINK is 1|2 = 3, adding TYPE_LINK_GAME gives 7, adding
     * TYPE_LINK_LUA to 3 instead gives 11, and adding TYPE_LINK_VCAHTIMAGE to that gives 27.
     */
    final class ResourceType {
        /**
         * the recorder short video resource
         */
        public static final int TYPE_RECORDER = 1;

        /**
         * the link chat server resource
         */
        public static final int TYPE_LINK_CHAT = 2;

        /**
         * the game server resource
         */
        public static final int TYPE_LINK_GAME = 4;

        /**
         * the vchat image server resource
         */
        public static final int TYPE_LINK_VCAHTIMAGE = 16;

        /**
         * the lua server resource
         */
        public static final int TYPE_LINK_LUA = 8;

        /**
         * the QR code resource
         */
        public static final int TYPE_QR_CODE = 18;

        /**
         * the ali yun resource
         */
        public static final int TYPE_ALI_YUN = 19;

        /**
         * {@link #TYPE_RECORDER} and {@link #TYPE_LINK_CHAT}
         */
        public static final int TYPE_RECORD_AND_LINK = TYPE_RECORDER | TYPE_LINK_CHAT;

        /**
         * {@link #TYPE_RECORDER}, {@link #TYPE_LINK_CHAT} and {@link #TYPE_LINK_GAME}
         */
        public static final int TYPE_RECORD_AND_LINK_AND_GAME = TYPE_RECORDER | TYPE_LINK_CHAT | TYPE_LINK_GAME;

        /**
         * {@link #TYPE_RECORDER}, {@link #TYPE_LINK_CHAT} and {@link #TYPE_LINK_LUA}
         */
        public static final int TYPE_RECORD_AND_LINK_AND_LUA = TYPE_RECORDER | TYPE_LINK_CHAT | TYPE_LINK_LUA;

        /**
         * {@link #TYPE_RECORDER}, {@link #TYPE_LINK_CHAT}, {@link #TYPE_LINK_LUA} and {@link #TYPE_LINK_VCAHTIMAGE}
         */
        public static final int TYPE_RECORD_AND_LINK_AND_LUA_VCHATIMAGE = TYPE_RECORDER | TYPE_LINK_CHAT | TYPE_LINK_LUA | TYPE_LINK_VCAHTIMAGE;

        /**
         * The one instance; the private constructor below blocks any other.
         */
        public static final ResourceType INSTANCE = new ResourceType();

        private ResourceType() {
        }
    }
}
