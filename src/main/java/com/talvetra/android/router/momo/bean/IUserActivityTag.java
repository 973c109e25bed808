/*
 * Two string accessors, action and icon, without get prefixes.
 */
package com.talvetra.android.router.momo.bean;

public interface IUserActivityTag {
    String action();

    String icon();
}
