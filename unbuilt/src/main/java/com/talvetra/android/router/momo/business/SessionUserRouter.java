package com.talvetra.android.router.momo.business;

import coroutine.TaskScope;

import com.talvetra.android.router.momo.bean.IUser;

import model.MessageBean;

/**
 * The caller supplies the TaskScope along with the session, user and message involved.
 */
public interface SessionUserRouter {
    void insertFailureIfExist(TaskScope coroutineScope, String sessionId, IUser user, String sessionType, MessageBean messageBean);
}
