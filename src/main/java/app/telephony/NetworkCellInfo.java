/*
 * Shared record for an LTE or WCDMA cell: seven int fields plus a final variant chosen at
 * construction. The collector uses variant 0 for LTE and variant 1 for WCDMA.
 */
package app.telephony;

import java.util.Locale;

import app.fep.Alignment;

public final class NetworkCellInfo {
    public int areaCode;
    public int cellId;
    public int channelNumber;
    public int dbm;
    public int mcc;
    public int mnc;
    public int physicalId;
    /**
     * Any value other than 0 takes the default branch of toString, not only 1.
     */
    public final int variant;

    public NetworkCellInfo(int variant) {
        this.variant = variant;
    }

    @Override
    public final String toString() {
        // Both branches pass the seven fields in the same order; only the pattern string from
        // Alignment.nativeCommandString is looked up separately per branch.
        switch (this.variant) {
            case 0:
                return String.format(Locale.ENGLISH, Alignment.nativeCommandString(new byte[0]), Integer.valueOf(this.mnc), Integer.valueOf(this.mcc), Integer.valueOf(this.areaCode), Integer.valueOf(this.cellId), Integer.valueOf(this.channelNumber), Integer.valueOf(this.physicalId), Integer.valueOf(this.dbm));
            default:
                return String.format(Locale.ENGLISH, Alignment.nativeCommandString(new byte[0]), Integer.valueOf(this.mnc), Integer.valueOf(this.mcc), Integer.valueOf(this.areaCode), Integer.valueOf(this.cellId), Integer.valueOf(this.channelNumber), Integer.valueOf(this.physicalId), Integer.valueOf(this.dbm));
        }
    }
}
