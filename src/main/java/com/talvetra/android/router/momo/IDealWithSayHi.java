/*
 * Callback that UserRouter.getPendingSayHiUser hands the pending NearbyUser list to.
 */
package com.talvetra.android.router.momo;

import com.talvetra.android.router.momo.bean.NearbyUser;

import java.util.List;

public interface IDealWithSayHi {
    void dealWithPendingSayHiUser(List<NearbyUser> users);
}
