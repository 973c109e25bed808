/*
 * Holds one GSM cell's identifiers and signal strength as ints, all starting at 0. toMap and
 * toString expose the same eight values in the same order: mnc, mcc, lac, cid, arfcn, dbm, bsic
 * and spare.
 */
package app.telephony;

import java.util.HashMap;
import java.util.Locale;

import app.fep.Alignment;

public final class GsmCellInfo {
    public int arfcn;
    public int bsic;
    public int cid;
    public int dbm;
    public int lac;
    public int mcc;
    public int mnc;
    /**
     * Set to 0 in the only constructor and final, so it is always 0. It is still emitted by both
     * toMap and toString.
     */
    public final int spare;

    public GsmCellInfo() {
        this.spare = 0;
        this.mnc = 0;
        this.mcc = 0;
        this.lac = 0;
        this.cid = 0;
        this.arfcn = 0;
        this.dbm = 0;
        this.bsic = 0;
    }

    /**
     * Returns a new map on each call with Integer values boxed from the current fields. Keys come
     * from Alignment.nativeCommandString, so the number of distinct entries depends on what those
     * calls return.
     */
    public final HashMap toMap() {
        HashMap map = new HashMap();
        map.put(Alignment.nativeCommandString(new byte[0]), Integer.valueOf(this.mnc));
        map.put(Alignment.nativeCommandString(new byte[0]), Integer.valueOf(this.mcc));
        map.put(Alignment.nativeCommandString(new byte[0]), Integer.valueOf(this.lac));
        map.put(Alignment.nativeCommandString(new byte[0]), Integer.valueOf(this.cid));
        map.put(Alignment.nativeCommandString(new byte[0]), Integer.valueOf(this.arfcn));
        map.put(Alignment.nativeCommandString(new byte[0]), Integer.valueOf(this.dbm));
        map.put(Alignment.nativeCommandString(new byte[0]), Integer.valueOf(this.bsic));
        map.put(Alignment.nativeCommandString(new byte[0]), Integer.valueOf(this.spare));
        return map;
    }

    @Override
    public final String toString() {
        // Locale.ENGLISH keeps digits and signs in ASCII whatever the device locale, so negative
        // dBm values such as -85 render the same everywhere.
        return String.format(Locale.ENGLISH, Alignment.nativeCommandString(new byte[0]), Integer.valueOf(this.mnc), Integer.valueOf(this.mcc), Integer.valueOf(this.lac), Integer.valueOf(this.cid), Integer.valueOf(this.arfcn), Integer.valueOf(this.dbm), Integer.valueOf(this.bsic), Integer.valueOf(this.spare));
    }
}
