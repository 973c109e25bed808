/*
 * Read-only auth details; status and base-face are boxed Integers, so they can hold null.
 */
package com.talvetra.android.router.momo.bean;

public interface IProfileRealAuth {

    Integer getStatus();

    String getGotoStr();

    String getHighProfileHead();

    String getIcon();

    Integer getHaveBaseFace();
}
