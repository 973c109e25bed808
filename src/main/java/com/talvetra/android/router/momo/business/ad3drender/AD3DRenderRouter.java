/*
 * Prepares remote resources by URL. Callers can check readiness, start a download that reports to
 * an OnPrepareListener, and detach that listener by the same URL key.
 */
package com.talvetra.android.router.momo.business.ad3drender;

import java.io.File;

public interface AD3DRenderRouter {

    boolean isResourceReady(String url);

    void downloadResource(String url, OnPrepareListener listener);

    void removePrepareListenerFromMap(String url);


    /**
     * Download result: prepared receives the local File on success, and onFail is called
     * otherwise.
     */
    interface OnPrepareListener {
        void prepared(File file);

        void onFail();
    }
}
