package com.talvetra.android.router.momo.business;

import kotlinx.coroutines.CoroutineScope;

import com.talvetra.android.router.momo.bean.IUser;

import model.MessageBean;

/**
 * The caller supplies the CoroutineScope along with the session, user and message involved.
 */
public interface SessionUserRouter {
    void insertFailureIfExist(CoroutineScope coroutineScope, String sessionId, IUser user, String sessionType, MessageBean messageBean);
}
