/*
 * VIP levels and membership flags, extended by IUser, adding to IPrettyIdUser's single flag.
 */
package com.talvetra.android.router.momo.bean;

public interface IUserVIPInfo extends IPrettyIdUser {
    int getSvipActivityLevel();

    int getVipActivityLevel();

    boolean isMomoVip();

    boolean isMomoYearVip();

    boolean isSvip();

    boolean isYearSvip();
}
