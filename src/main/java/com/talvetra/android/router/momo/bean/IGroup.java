/*
 * Read-only view of a group: image id, name, sign and membership flag.
 */
package com.talvetra.android.router.momo.bean;

public interface IGroup {
    String getLoadImageId();

    String getName();

    String getSign();

    boolean isMember();
}
