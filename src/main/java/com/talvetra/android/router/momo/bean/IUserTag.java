/*
 * Tag view with a name, a type, and text and background colors as strings.
 */
package com.talvetra.android.router.momo.bean;

public interface IUserTag {
    String getBgColor();

    String getName();

    String getTextColor();

    String getType();
}
