/*
 * Declares three lookups, each of which returns a class name as a String.
 */
package com.talvetra.android.router.momo.business.statistics;

public interface BusinessConfigRouter {

    String getGroupActiveClazzName();

    String getGroupSpaceClazzName();

    String getTopicActiveClazzName();
}
