// Stand-in for the photon IM core SDK (not served): not the maker's code; only the members this app calls.
package com.galravan.photon.im.statistic;

import java.util.ArrayList;
import java.util.List;

/** A batch of real-time IM log entries; sent as JSON ({@code {"logs":[...]}}) and cleared once the server took it. */
public class IMRealTimeReport {
    private final List<Object> logs = new ArrayList<>();

    public List<Object> getLogs() {
        return logs;
    }
}
