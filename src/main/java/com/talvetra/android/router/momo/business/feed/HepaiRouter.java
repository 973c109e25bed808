/*
 * Starts an activity with ten context arguments and exposes a separate boolean feed check.
 */
package com.talvetra.android.router.momo.business.feed;

public interface HepaiRouter {

    void gotoHepaiActivity(String source, String feedId, String topicId, String topicName, boolean autoStart, String momoId, String gotoStr,String logId,String extra,String taskId);
    boolean testFeed();
}
