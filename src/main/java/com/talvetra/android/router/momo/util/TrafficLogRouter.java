/*
 * Records one Agora traffic entry from a time, a length, a room id and a spead value.
 */
package com.talvetra.android.router.momo.util;

public interface TrafficLogRouter {
    void logAgora(long time, long length, int roomId, int spead);
}
