/*
 * Immutable value object of 36 nullable fields describing one activity record: file path and id,
 * sport names with numeric codes, totals, averages and maxima, positions, device and source names,
 * and two flags. Every field is set once by the constructor, so absent data is null rather than
 * zero. equals, hashCode and toString each walk all fields in declaration order, and all three
 * must be kept in step with the field list whenever a field is added or removed.
 */
package app.boot;

public final class HealthKitDataResult {
    /**
     * equals compares filePath and uuid first; because the checks short-circuit, a mismatch here
     * ends the comparison early.
     */
    public final String filePath;
    public final String uuid;
    /**
     * startTime hashes with the Long fold (int)(v ^ (v >>> 32)), so 5 contributes 5 while
     * 4294967296 contributes 1.
     */
    public final Long startTime;
    /**
     * sport and subSport each sit beside a Long code (sportVal, subSportVal). Nothing here keeps a
     * name and its code consistent with each other.
     */
    public final String sport;
    public final Long sportVal;
    public final String subSport;
    public final Long subSportVal;
    /**
     * The constructor takes six Double parameters in a row here, so swapping two of these
     * arguments compiles without any warning.
     */
    public final Double totalElapsedTime;
    public final Double totalTimerTime;
    public final Double totalDistance;
    public final Double totalCycles;
    public final Double totalStrides;
    public final Double totalStrokes;
    /**
     * Some counts and peaks are Long while related averages are Double (for example maxHeartRate
     * versus avgHeartRate), so callers must box the right type for each position.
     */
    public final Long totalCalories;
    public final Double avgSpeed;
    public final Double maxSpeed;
    public final Double avgHeartRate;
    public final Long maxHeartRate;
    public final Double avgAltitude;
    public final Double maxAltitude;
    public final Double avgPower;
    public final Long totalAscent;
    public final Long totalDescent;
    /**
     * poolLength, swimStroke and avgStrokeCount have no link to sport enforced here, so any of
     * them may be set for any sport.
     */
    public final Double poolLength;
    public final String swimStroke;
    public final Double avgStrokeCount;
    /**
     * Positions are plain strings; no format is checked or parsed by this class.
     */
    public final String startPosition;
    public final String endPosition;
    public final Long avgStepLength;
    public final Double avgStrokeDistance;
    public final Long avgRunningCadence;
    /**
     * The Boolean flags are nullable as well. null is distinct from false in equals and hashes as
     * 0 instead of 1237.
     */
    public final Boolean isIndoor;
    public final Long numLaps;
    public final String deviceName;
    public final String sourceName;
    public final Boolean isFromSyncHistoryData;

    /**
     * Stores each argument as given, with no null checks, range checks or copies. A caller that
     * passes 0 instead of null gets a value that equals treats as present and different from null.
     */
    public HealthKitDataResult(String filePath, String uuid, Long startTime, String sport, Long sportVal, String subSport, Long subSportVal, Double totalElapsedTime, Double totalTimerTime, Double totalDistance, Double totalCycles, Double totalStrides, Double totalStrokes, Long totalCalories, Double avgSpeed, Double maxSpeed, Double avgHeartRate, Long maxHeartRate, Double avgAltitude, Double maxAltitude, Double avgPower, Long totalAscent, Long totalDescent, Double poolLength, String swimStroke, Double avgStrokeCount, String startPosition, String endPosition, Long avgStepLength, Double avgStrokeDistance, Long avgRunningCadence, Boolean isIndoor, Long numLaps, String deviceName, String sourceName, Boolean isFromSyncHistoryData) {
        this.filePath = filePath;
        this.uuid = uuid;
        this.startTime = startTime;
        this.sport = sport;
        this.sportVal = sportVal;
        this.subSport = subSport;
        this.subSportVal = subSportVal;
        this.totalElapsedTime = totalElapsedTime;
        this.totalTimerTime = totalTimerTime;
        this.totalDistance = totalDistance;
        this.totalCycles = totalCycles;
        this.totalStrides = totalStrides;
        this.totalStrokes = totalStrokes;
        this.totalCalories = totalCalories;
        this.avgSpeed = avgSpeed;
        this.maxSpeed = maxSpeed;
        this.avgHeartRate = avgHeartRate;
        this.maxHeartRate = maxHeartRate;
        this.avgAltitude = avgAltitude;
        this.maxAltitude = maxAltitude;
        this.avgPower = avgPower;
        this.totalAscent = totalAscent;
        this.totalDescent = totalDescent;
        this.poolLength = poolLength;
        this.swimStroke = swimStroke;
        this.avgStrokeCount = avgStrokeCount;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.avgStepLength = avgStepLength;
        this.avgStrokeDistance = avgStrokeDistance;
        this.avgRunningCadence = avgRunningCadence;
        this.isIndoor = isIndoor;
        this.numLaps = numLaps;
        this.deviceName = deviceName;
        this.sourceName = sourceName;
        this.isFromSyncHistoryData = isFromSyncHistoryData;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true before any field is compared.
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof HealthKitDataResult)) {
            return false;
        }
        HealthKitDataResult healthKitDataResult = (HealthKitDataResult) other;
        // Intrinsics.areEqual is null-safe: two nulls match, a null and a value don't, and
        // otherwise the boxed type's equals decides. For the Double fields this means NaN equals
        // NaN but 0.0 does not equal -0.0, which stays consistent with Double.hashCode below.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.filePath, healthKitDataResult.filePath) || !kotlin.jvm.internal.Intrinsics.areEqual(this.uuid, healthKitDataResult.uuid) || !kotlin.jvm.internal.Intrinsics.areEqual(this.startTime, healthKitDataResult.startTime) || !kotlin.jvm.internal.Intrinsics.areEqual(this.sport, healthKitDataResult.sport) || !kotlin.jvm.internal.Intrinsics.areEqual(this.sportVal, healthKitDataResult.sportVal) || !kotlin.jvm.internal.Intrinsics.areEqual(this.subSport, healthKitDataResult.subSport) || !kotlin.jvm.internal.Intrinsics.areEqual(this.subSportVal, healthKitDataResult.subSportVal) || !kotlin.jvm.internal.Intrinsics.areEqual(this.totalElapsedTime, healthKitDataResult.totalElapsedTime) || !kotlin.jvm.internal.Intrinsics.areEqual(this.totalTimerTime, healthKitDataResult.totalTimerTime) || !kotlin.jvm.internal.Intrinsics.areEqual(this.totalDistance, healthKitDataResult.totalDistance) || !kotlin.jvm.internal.Intrinsics.areEqual(this.totalCycles, healthKitDataResult.totalCycles) || !kotlin.jvm.internal.Intrinsics.areEqual(this.totalStrides, healthKitDataResult.totalStrides) || !kotlin.jvm.internal.Intrinsics.areEqual(this.totalStrokes, healthKitDataResult.totalStrokes) || !kotlin.jvm.internal.Intrinsics.areEqual(this.totalCalories, healthKitDataResult.totalCalories) || !kotlin.jvm.internal.Intrinsics.areEqual(this.avgSpeed, healthKitDataResult.avgSpeed) || !kotlin.jvm.internal.Intrinsics.areEqual(this.maxSpeed, healthKitDataResult.maxSpeed) || !kotlin.jvm.internal.Intrinsics.areEqual(this.avgHeartRate, healthKitDataResult.avgHeartRate) || !kotlin.jvm.internal.Intrinsics.areEqual(this.maxHeartRate, healthKitDataResult.maxHeartRate) || !kotlin.jvm.internal.Intrinsics.areEqual(this.avgAltitude, healthKitDataResult.avgAltitude) || !kotlin.jvm.internal.Intrinsics.areEqual(this.maxAltitude, healthKitDataResult.maxAltitude) || !kotlin.jvm.internal.Intrinsics.areEqual(this.avgPower, healthKitDataResult.avgPower) || !kotlin.jvm.internal.Intrinsics.areEqual(this.totalAscent, healthKitDataResult.totalAscent) || !kotlin.jvm.internal.Intrinsics.areEqual(this.totalDescent, healthKitDataResult.totalDescent) || !kotlin.jvm.internal.Intrinsics.areEqual(this.poolLength, healthKitDataResult.poolLength) || !kotlin.jvm.internal.Intrinsics.areEqual(this.swimStroke, healthKitDataResult.swimStroke) || !kotlin.jvm.internal.Intrinsics.areEqual(this.avgStrokeCount, healthKitDataResult.avgStrokeCount) || !kotlin.jvm.internal.Intrinsics.areEqual(this.startPosition, healthKitDataResult.startPosition) || !kotlin.jvm.internal.Intrinsics.areEqual(this.endPosition, healthKitDataResult.endPosition) || !kotlin.jvm.internal.Intrinsics.areEqual(this.avgStepLength, healthKitDataResult.avgStepLength) || !kotlin.jvm.internal.Intrinsics.areEqual(this.avgStrokeDistance, healthKitDataResult.avgStrokeDistance) || !kotlin.jvm.internal.Intrinsics.areEqual(this.avgRunningCadence, healthKitDataResult.avgRunningCadence) || !kotlin.jvm.internal.Intrinsics.areEqual(this.isIndoor, healthKitDataResult.isIndoor) || !kotlin.jvm.internal.Intrinsics.areEqual(this.numLaps, healthKitDataResult.numLaps) || !kotlin.jvm.internal.Intrinsics.areEqual(this.deviceName, healthKitDataResult.deviceName) || !kotlin.jvm.internal.Intrinsics.areEqual(this.sourceName, healthKitDataResult.sourceName) || !kotlin.jvm.internal.Intrinsics.areEqual(this.isFromSyncHistoryData, healthKitDataResult.isFromSyncHistoryData)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null filePath or uuid adds 0, like every other field. Example: filePath "a" (hash 97)
        // and uuid "b" (hash 98) give (97*31 + 98)*31 =
        // 3105*31 = 96255.
        int result = (((this.filePath == null ? 0 : this.filePath.hashCode()) * 31) + (this.uuid == null ? 0 : this.uuid.hashCode())) * 31;
        // Continuing the example above with startTime 5: (96255 + 5) * 31 = 2984060. Each later
        // field is likewise added and then multiplied by 31, and int overflow wraps silently.
        result = (result + (this.startTime == null ? 0 : this.startTime.hashCode())) * 31;
        result = (result + (this.sport == null ? 0 : this.sport.hashCode())) * 31;
        result = (result + (this.sportVal == null ? 0 : this.sportVal.hashCode())) * 31;
        result = (result + (this.subSport == null ? 0 : this.subSport.hashCode())) * 31;
        result = (result + (this.subSportVal == null ? 0 : this.subSportVal.hashCode())) * 31;
        // A Double hashes as the high and low halves of its bit pattern XORed; for example 1.0
        // gives 1072693248.
        result = (result + (this.totalElapsedTime == null ? 0 : this.totalElapsedTime.hashCode())) * 31;
        result = (result + (this.totalTimerTime == null ? 0 : this.totalTimerTime.hashCode())) * 31;
        result = (result + (this.totalDistance == null ? 0 : this.totalDistance.hashCode())) * 31;
        result = (result + (this.totalCycles == null ? 0 : this.totalCycles.hashCode())) * 31;
        result = (result + (this.totalStrides == null ? 0 : this.totalStrides.hashCode())) * 31;
        result = (result + (this.totalStrokes == null ? 0 : this.totalStrokes.hashCode())) * 31;
        result = (result + (this.totalCalories == null ? 0 : this.totalCalories.hashCode())) * 31;
        result = (result + (this.avgSpeed == null ? 0 : this.avgSpeed.hashCode())) * 31;
        result = (result + (this.maxSpeed == null ? 0 : this.maxSpeed.hashCode())) * 31;
        result = (result + (this.avgHeartRate == null ? 0 : this.avgHeartRate.hashCode())) * 31;
        result = (result + (this.maxHeartRate == null ? 0 : this.maxHeartRate.hashCode())) * 31;
        result = (result + (this.avgAltitude == null ? 0 : this.avgAltitude.hashCode())) * 31;
        result = (result + (this.maxAltitude == null ? 0 : this.maxAltitude.hashCode())) * 31;
        result = (result + (this.avgPower == null ? 0 : this.avgPower.hashCode())) * 31;
        result = (result + (this.totalAscent == null ? 0 : this.totalAscent.hashCode())) * 31;
        result = (result + (this.totalDescent == null ? 0 : this.totalDescent.hashCode())) * 31;
        result = (result + (this.poolLength == null ? 0 : this.poolLength.hashCode())) * 31;
        result = (result + (this.swimStroke == null ? 0 : this.swimStroke.hashCode())) * 31;
        result = (result + (this.avgStrokeCount == null ? 0 : this.avgStrokeCount.hashCode())) * 31;
        result = (result + (this.startPosition == null ? 0 : this.startPosition.hashCode())) * 31;
        result = (result + (this.endPosition == null ? 0 : this.endPosition.hashCode())) * 31;
        result = (result + (this.avgStepLength == null ? 0 : this.avgStepLength.hashCode())) * 31;
        result = (result + (this.avgStrokeDistance == null ? 0 : this.avgStrokeDistance.hashCode())) * 31;
        result = (result + (this.avgRunningCadence == null ? 0 : this.avgRunningCadence.hashCode())) * 31;
        // Boolean hashes are 1231 for true and 1237 for false; null adds 0.
        result = (result + (this.isIndoor == null ? 0 : this.isIndoor.hashCode())) * 31;
        result = (result + (this.numLaps == null ? 0 : this.numLaps.hashCode())) * 31;
        result = (result + (this.deviceName == null ? 0 : this.deviceName.hashCode())) * 31;
        result = (result + (this.sourceName == null ? 0 : this.sourceName.hashCode())) * 31;
        // The last field is added without a trailing multiply. With every field null the whole
        // hash is 0.
        return result + (this.isFromSyncHistoryData != null ? this.isFromSyncHistoryData.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order and prints null as the text null. Double values
        // print through Double.toString, so 1.0 appears as 1.0 and not 1.
        return "HealthKitDataResult(filePath=" + this.filePath + ", uuid=" + this.uuid + ", startTime=" + this.startTime + ", sport=" + this.sport + ", sportVal=" + this.sportVal + ", subSport=" + this.subSport + ", subSportVal=" + this.subSportVal + ", totalElapsedTime=" + this.totalElapsedTime + ", totalTimerTime=" + this.totalTimerTime + ", totalDistance=" + this.totalDistance + ", totalCycles=" + this.totalCycles + ", totalStrides=" + this.totalStrides + ", totalStrokes=" + this.totalStrokes + ", totalCalories=" + this.totalCalories + ", avgSpeed=" + this.avgSpeed + ", maxSpeed=" + this.maxSpeed + ", avgHeartRate=" + this.avgHeartRate + ", maxHeartRate=" + this.maxHeartRate + ", avgAltitude=" + this.avgAltitude + ", maxAltitude=" + this.maxAltitude + ", avgPower=" + this.avgPower + ", totalAscent=" + this.totalAscent + ", totalDescent=" + this.totalDescent + ", poolLength=" + this.poolLength + ", swimStroke=" + this.swimStroke + ", avgStrokeCount=" + this.avgStrokeCount + ", startPosition=" + this.startPosition + ", endPosition=" + this.endPosition + ", avgStepLength=" + this.avgStepLength + ", avgStrokeDistance=" + this.avgStrokeDistance + ", avgRunningCadence=" + this.avgRunningCadence + ", isIndoor=" + this.isIndoor + ", numLaps=" + this.numLaps + ", deviceName=" + this.deviceName + ", sourceName=" + this.sourceName + ", isFromSyncHistoryData=" + this.isFromSyncHistoryData + ")";
    }
}
