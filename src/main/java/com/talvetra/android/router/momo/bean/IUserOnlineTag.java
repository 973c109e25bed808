/*
 * Online tag view: name, action, color and whether animation may show.
 */
package com.talvetra.android.router.momo.bean;

public interface IUserOnlineTag {
    boolean canShowAnim();

    String getAction();

    String getName();

    String getTagColor();
}
