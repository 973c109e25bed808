/*
 * Submits an image path with a ClientConfig; the call returns nothing.
 */
package com.talvetra.android.router.momo.business.justice;

import vc.ClientConfig;

public interface IJusticeRouter {

    public void getPhotoSpam(String path,ClientConfig config);
}
