/*
 * Presents a stream manifest as a timeline with exactly one window spanning all of its periods.
 * Periods are addressed by Integer uids equal to firstPeriodId plus their index. Each period's
 * position in the window is measured from the start of period 0, minus offsetInFirstPeriodUs. For
 * a dynamic manifest with an update period and no fixed duration, getWindow advances the default
 * start position by the caller's projection and snaps it to a segment start. Every field is fixed
 * at construction.
 */
package app.auth;

import java.util.List;

import app.manifest.AdaptationGroup;
import app.manifest.ManifestPeriod;
import app.manifest.StreamManifest;
import app.manifest.TrackRepresentation;
import app.timeline.AdState;
import app.timeline.LiveSettings;
import app.timeline.MediaEntry;
import app.timeline.PlaybackTimeline;
import app.timeline.TimelinePeriod;
import app.timeline.TimelineWindow;
import app.util.Checks;
import app.util.TimeUtil;

public final class ManifestTimeline extends PlaybackTimeline {
   public final long presentationStartTimeMs;
   public final long windowStartTimeMs;
   public final long elapsedRealtimeEpochOffsetMs;
   public final int firstPeriodId;
   public final long offsetInFirstPeriodUs;
   public final long windowDurationUs;
   public final long windowDefaultStartPositionUs;
   public final StreamManifest manifest;
   public final MediaEntry mediaItem;
   public final LiveSettings liveSettings;

   /**
    * Rejects any pairing where a dynamic manifest lacks liveSettings or a static manifest has
    * them.
    */
   public ManifestTimeline(long presentationStartTimeMs, long windowStartTimeMs, long elapsedRealtimeEpochOffsetMs, int firstPeriodId, long offsetInFirstPeriodUs, long windowDurationUs, long windowDefaultStartPositionUs, StreamManifest manifest, MediaEntry mediaItem, LiveSettings liveSettings) {
      boolean consistent;
      if(manifest.dynamic == (liveSettings != null)) {
         consistent = true;
      } else {
         consistent = false;
      }

      Checks.checkState(consistent);
      this.presentationStartTimeMs = presentationStartTimeMs;
      this.windowStartTimeMs = windowStartTimeMs;
      this.elapsedRealtimeEpochOffsetMs = elapsedRealtimeEpochOffsetMs;
      this.firstPeriodId = firstPeriodId;
      this.offsetInFirstPeriodUs = offsetInFirstPeriodUs;
      this.windowDurationUs = windowDurationUs;
      this.windowDefaultStartPositionUs = windowDefaultStartPositionUs;
      this.manifest = manifest;
      this.mediaItem = mediaItem;
      this.liveSettings = liveSettings;
   }

   /**
    * Inverse of getUidOfPeriod. With firstPeriodId 5 and three periods, uid 6 maps to index 1,
    * while 8, 4 or any non-Integer uid map to -1.
    */
   @Override
   public final int getIndexOfPeriod(Object uid) {
      int periodId;
      if(uid instanceof Integer) {
         periodId = ((Integer)uid).intValue();
         int index = periodId - this.firstPeriodId;
         if(index >= 0 && index < this.getPeriodCount()) {
            return index;
         }
      }

      return -1;
   }

   /**
    * Fills and returns the caller's period object; id and uid are set only when setIds is true.
    */
   @Override
   public final TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds) {
      Checks.checkIndex(periodIndex, this.getPeriodCount());
      StreamManifest manifest = this.manifest;
      Object uid = null;
      Object id;
      if(setIds) {
         id = manifest.getPeriod(periodIndex).id;
      } else {
         id = null;
      }

      if(setIds) {
         uid = Integer.valueOf(this.firstPeriodId + periodIndex);
      }

      long durationUs = manifest.getPeriodDurationUs(periodIndex);
      // For example, period 1 starting 10000 ms after period 0, with offsetInFirstPeriodUs
      // 2000000, gets 10000000 - 2000000 = 8000000 µs; period 0 gets -2000000.
      long positionInWindowUs = TimeUtil.msToUs(manifest.getPeriod(periodIndex).startMs - manifest.getPeriod(0).startMs) - this.offsetInFirstPeriodUs;
      period.set(id, uid, 0, durationUs, positionInWindowUs, AdState.NONE, false);
      return period;
   }

   @Override
   public final int getPeriodCount() {
      return this.manifest.periods.size();
   }

   @Override
   public final Object getUidOfPeriod(int periodIndex) {
      Checks.checkIndex(periodIndex, this.getPeriodCount());
      return Integer.valueOf(this.firstPeriodId + periodIndex);
   }

   @Override
   public final TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs) {
      // Only window index 0 is valid.
      Checks.checkIndex(windowIndex, 1);
      StreamManifest manifest = this.manifest;
      // Requires a dynamic manifest whose minUpdatePeriodMs is not, and whose durationMs is, the
      // Long.MIN_VALUE + 1 sentinel.
      boolean movingLiveWindow = manifest.dynamic && manifest.minUpdatePeriodMs != -9223372036854775807L && manifest.durationMs == -9223372036854775807L;
      long defaultStartPositionUs = this.windowDefaultStartPositionUs;
      adjust: {
         if(movingLiveWindow) {
            // A positive projection moves the default forward. If the result passes
            // windowDurationUs, the sentinel is used and snapping is skipped.
            if(defaultPositionProjectionUs > 0L) {
               defaultStartPositionUs += defaultPositionProjectionUs;
               if(defaultStartPositionUs > this.windowDurationUs) {
                  defaultStartPositionUs = -9223372036854775807L;
                  break adjust;
               }
            }

            // snap the default position to a segment start in the first group of type 2
            long periodPositionUs = this.offsetInFirstPeriodUs + defaultStartPositionUs;
            long periodDurationUs = manifest.getPeriodDurationUs(0);
            int periodIndex = 0;
            // Converts the window position into a period-relative one. For example, offset 1 s
            // plus default 4 s gives 5 s; with period 0 lasting 3 s, the loop lands in period 1 at
            // 2 s. The last period absorbs any remainder, even past its duration.
            while(periodIndex < manifest.periods.size() - 1 && periodPositionUs >= periodDurationUs) {
               periodPositionUs -= periodDurationUs;
               ++periodIndex;
               periodDurationUs = manifest.getPeriodDurationUs(periodIndex);
            }

            ManifestPeriod period = manifest.getPeriod(periodIndex);
            List groups = period.adaptationSets;
            int size = groups.size();
            int groupIndex = 0;
            while(true) {
               if(groupIndex >= size) {
                  groupIndex = -1;
                  break;
               }

               if(((AdaptationGroup)groups.get(groupIndex)).type == 2) {
                  break;
               }

               ++groupIndex;
            }

            // With no matching group, a null index or zero segments, the default position is left
            // unsnapped.
            if(groupIndex != -1) {
               SegmentIndex segmentIndex = ((TrackRepresentation)((AdaptationGroup)period.adaptationSets.get(groupIndex)).representations.get(0)).getIndex();
               if(segmentIndex != null && segmentIndex.getSegmentCount(periodDurationUs) != 0L) {
                  // Moves the default back by the distance from the start of the segment
                  // getSegmentNum picks. A segment starting at 1.5 s with a position of 2 s lowers
                  // it by 0.5 s.
                  defaultStartPositionUs = segmentIndex.getTimeUs(segmentIndex.getSegmentNum(periodPositionUs, periodDurationUs)) + defaultStartPositionUs - periodPositionUs;
               }
            }
         }
      }

      Object windowUid = TimelineWindow.DEFAULT_UID;
      // Recomputes the same condition as movingLiveWindow and passes it to window.set.
      boolean dynamicWindow = manifest.dynamic && manifest.minUpdatePeriodMs != -9223372036854775807L && manifest.durationMs == -9223372036854775807L;
      int lastPeriodIndex = this.getPeriodCount() - 1;
      window.set(this.mediaItem, manifest, this.presentationStartTimeMs, this.windowStartTimeMs, this.elapsedRealtimeEpochOffsetMs, true, dynamicWindow, this.liveSettings, defaultStartPositionUs, this.windowDurationUs, lastPeriodIndex, this.offsetInFirstPeriodUs);
      return window;
   }

   @Override
   public final int getWindowCount() {
      // Constant, matching the single index getWindow accepts.
      return 1;
   }
}
