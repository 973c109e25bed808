/*
 * Holds one CDMA cell's network id, system id, base-station id, coordinates and signal strength as
 * plain ints. The variant chosen by the constructor decides how toString renders them.
 */
package app.telephony;

import java.util.Locale;

import app.fep.Alignment;

public final class CdmaCellInfo {
    public int baseStationId;
    public int cdmaDbm;
    public int latitude;
    public int longitude;
    public int networkId;
    public int systemId;
    /**
     * 0 when built by the no-argument constructor and 1 when built by the six-argument one.
     * Nothing else changes it because the field is final.
     */
    public final int variant;

    public CdmaCellInfo() {
        this.variant = 0;
    }

    public CdmaCellInfo(int networkId, int systemId, int baseStationId, int latitude, int longitude, int cdmaDbm) {
        this.variant = 1;
        this.networkId = networkId;
        this.systemId = systemId;
        this.baseStationId = baseStationId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.cdmaDbm = cdmaDbm;
    }

    @Override
    public String toString() {
        // Only variant 0 uses the formatted text, with the six fields in constructor-parameter
        // order. Variant 1 falls back to Object.toString, the class name and hash code. The
        // collector builds its instance with the no-argument constructor, so its CDMA record takes
        // the formatted branch.
        switch (this.variant) {
            case 0:
                return String.format(Locale.ENGLISH, Alignment.nativeCommandString(new byte[0]), Integer.valueOf(this.networkId), Integer.valueOf(this.systemId), Integer.valueOf(this.baseStationId), Integer.valueOf(this.latitude), Integer.valueOf(this.longitude), Integer.valueOf(this.cdmaDbm));
            default:
                return super.toString();
        }
    }
}
