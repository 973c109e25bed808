/*
 * Read-only view of one group feed item: its group, group id and text.
 */
package com.talvetra.android.router.momo.bean;

public interface IGroupFeed {
    IGroup getGroup();

    String getGroupId();

    String getTextContent();
}
