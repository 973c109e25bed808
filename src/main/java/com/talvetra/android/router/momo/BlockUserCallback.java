/*
 * Single-method callback that UserRouter.blockUser takes as its last argument.
 */
package com.talvetra.android.router.momo;

public interface BlockUserCallback {

    void finishDo();
}
