/*
 * Declares the contract for starting web view screens. It covers host allow-list checks, building
 * an IWebObject for an Activity and WebView pair, several passport web view launchers, a passport
 * URL prefix lookup and an MkSession check reported through MkSessionCallback.
 */
package com.talvetra.android.router.momo.util;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import java.util.HashMap;

import vc.MkSessionCallback;

public interface WebviewRouter {
    boolean isHostInWhiteList(String host);

    IWebObject getWebObject(Activity activity, WebView webView);

    boolean startMKSessionPassport();

    void startWebView(Context context, String url);

    void startPassportWebview(Context context, String url);

    void startPassportWebview(Context context, String url, String title);

    /**
     * The requestCode given here is the one the calling Activity's onActivityResult receives along
     * with the result.
     */
    void startPassportWebviewForResult(Activity activity, String url, String title, int requestCode);

    void startPassportWebviewForMK(Context context, String url, String title);

    String getUrlPassportPrefix();

    void startPassportWebView(Context context, String url, HashMap<String, String> params);

    void checkMkSession(MkSessionCallback callback);

    void startWithCheckUrlPrefix(Context context, String url, String title);
}
