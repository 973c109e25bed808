/*
 * Contract for sending text and image messages, each passed in and returned as a Parcelable.
 */
package com.talvetra.android.router.momo.msg;

import android.os.Parcelable;

public interface MessageSendRouter {
    Parcelable sendUniTextMsg(Parcelable uniTextMsg);

    Parcelable sendUniImgMsg(Parcelable uniImgMsg, Parcelable customUnImgMsg);
}
