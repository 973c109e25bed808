/*
 * Holds the share app id constants twice: once as interface fields and once as Companion fields
 * reached through COMPANION. Each pair holds identical literals, so a change to one must be copied
 * to its twin. COMPANION refers to the single instance built inside the class, whose constructor
 * is private.
 */
package com.talvetra.android.router.momo.business.share;

public interface ShareSdkRouter {

    String QQAppId = "YOUR_QQ_APP_ID";
    String WechatAppId = "YOUR_WECHAT_APP_ID";

    Companion COMPANION = Companion.$$INSTANCE;

    final static class Companion {
        public static final String WechatAppId = "YOUR_WECHAT_APP_ID";
        public static final String QQAppId = "YOUR_QQ_APP_ID";
        static final Companion $$INSTANCE = new Companion();

        private Companion(){}
    }

}
