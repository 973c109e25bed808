/*
 * Contract for group access: an Intent for the publish-group screen, lookup and update of an
 * IGroup by id, and an IGroupFeed lookup by a local string.
 */
package com.talvetra.android.router.momo;

import android.content.Context;
import android.content.Intent;

import com.talvetra.android.router.momo.bean.IGroup;
import com.talvetra.android.router.momo.bean.IGroupFeed;

public interface GroupRouter {

    Intent getPublishGroupActivityIntent(Context context);

    IGroup getGroup(String groupId);

    IGroup updateGroup(String groupId);

    IGroupFeed getGroupFeed(String local);
}
