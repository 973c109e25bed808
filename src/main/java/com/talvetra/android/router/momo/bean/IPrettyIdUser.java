/*
 * Single flag query, inherited by IUserVIPInfo and through it by IUser.
 */
package com.talvetra.android.router.momo.bean;

public interface IPrettyIdUser {
    boolean isPrettyIdSVip();
}
