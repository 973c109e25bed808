/*
 * A key object for an activity. Two records are equal when their activityHash values match,
 * whatever else differs.
 */
package ui;

public final class ActivityRecord {
    public int activityHash;

    public ActivityRecord() {
    }

    public final boolean equals(Object obj) {
        return obj == null || !(obj instanceof ActivityRecord) ? super.equals(obj) : ((ActivityRecord) obj).activityHash == this.activityHash;
    }
}
