/*
 * Builds a snapshot of the device's cellular cells, one record per radio type (GSM, CDMA, LTE,
 * WCDMA), and exposes it as nested maps. The no-argument constructor zeroes every record and gets
 * a TelephonyManager from NetworkUtils.context. If the phone type is GSM or CDMA and a permission
 * check passes, it feeds each result of getAllCellInfo to addCellInfo, which overwrites the
 * matching record with the registered cell's identity and signal. getInstance caches one
 * collector, so the snapshot is taken once per process unless instance is reset. toMap then reads
 * the records as they are, including zero defaults for any type never seen.
 */
package app.telephony;

import android.content.Context;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.fep.Alignment;
import app.net3.NetworkUtils;
import app.task.TaskConfig;

public final class CellInfoCollector {
    /**
     * Lazily created by getInstance and shared by later callers.
     */
    public static CellInfoCollector instance;
    /**
     * Typed Object, as are the other record fields; each use casts it back to the concrete cell
     * class the no-arg constructor stored, so a different runtime type makes those casts throw
     * ClassCastException.
     */
    public final Object cdmaInfo;
    public final Object context;
    public final Object gsmCell;
    public final Object lteInfo;
    /**
     * Read by toMap, which casts each element to GsmCellInfo; nothing in this class adds to it.
     */
    public final ArrayList neighborCells;
    public final Object servingCell;
    /**
     * Stays null when the context is null, and addCellInfo dereferences it without a check.
     */
    public Object telephonyManager;
    public final Object wcdmaInfo;

    public CellInfoCollector() {
        // Everything below that needs a Context reads this shared static. When it is null, the
        // records stay at zero and no cell data is collected.
        this.context = NetworkUtils.context;
        GsmCellInfo gsmCellInfo = new GsmCellInfo();
        gsmCellInfo.mnc = 0;
        gsmCellInfo.mcc = 0;
        gsmCellInfo.lac = 0;
        gsmCellInfo.cid = 0;
        gsmCellInfo.arfcn = 0;
        gsmCellInfo.dbm = 0;
        gsmCellInfo.bsic = 0;
        this.gsmCell = gsmCellInfo;
        CdmaCellInfo cdmaCellInfo = new CdmaCellInfo();
        cdmaCellInfo.networkId = 0;
        cdmaCellInfo.systemId = 0;
        cdmaCellInfo.baseStationId = 0;
        cdmaCellInfo.latitude = 0;
        cdmaCellInfo.longitude = 0;
        cdmaCellInfo.cdmaDbm = 0;
        this.cdmaInfo = cdmaCellInfo;
        // Variant 0 marks the LTE record and variant 1 below marks the WCDMA one. The two share a
        // class, and only toString tells them apart.
        NetworkCellInfo lteCellInfo = new NetworkCellInfo(0);
        lteCellInfo.mnc = 0;
        lteCellInfo.mcc = 0;
        lteCellInfo.areaCode = 0;
        lteCellInfo.cellId = 0;
        lteCellInfo.channelNumber = 0;
        lteCellInfo.physicalId = 0;
        lteCellInfo.dbm = 0;
        this.lteInfo = lteCellInfo;
        NetworkCellInfo wcdmaCellInfo = new NetworkCellInfo(1);
        wcdmaCellInfo.mnc = 0;
        wcdmaCellInfo.mcc = 0;
        wcdmaCellInfo.areaCode = 0;
        wcdmaCellInfo.cellId = 0;
        wcdmaCellInfo.channelNumber = 0;
        wcdmaCellInfo.physicalId = 0;
        wcdmaCellInfo.dbm = 0;
        this.wcdmaInfo = wcdmaCellInfo;
        this.servingCell = new GsmCellInfo();
        this.neighborCells = new ArrayList();
        Object obj = this.context;
        if (obj != null) {
            TelephonyManager telephonyManager = (TelephonyManager) ((Context) obj).getSystemService(Alignment.nativeCommandString(new byte[0]));
            this.telephonyManager = telephonyManager;
            if (this.telephonyManager == null) {
                // Second lookup only updates the local; the field keeps the first result
                telephonyManager = (TelephonyManager) ((Context) this.context).getSystemService(Alignment.nativeCommandString(new byte[0]));
            }
            // getPhoneType 1 and 2 are TelephonyManager.PHONE_TYPE_GSM and PHONE_TYPE_CDMA. Phones
            // reporting NONE or SIP skip collection and keep the zeroed records.
            if (telephonyManager != null && (telephonyManager.getPhoneType() == 1 || telephonyManager.getPhoneType() == 2)) {
                TelephonyManager manager = (TelephonyManager) this.telephonyManager;
                if (manager != null) {
                    // Locks on this collector so the permission check and record updates run as
                    // one step with respect to other code locking on the same instance.
                    synchronized (this) {
                        String[] permissions = {};
                        boolean granted = false;
                        // checkCallingOrSelfPermission returns 0 (PERMISSION_GRANTED) on success.
                        // Any single granted entry sets granted, and later denials do not clear
                        // it.
                        for (int index = 0; index < 2; index++) {
                            String permission = permissions[index];
                            if (((Context) this.context).checkCallingOrSelfPermission(permission) == 0) {
                                granted = true;
                            }
                        }
                        if (granted) {
                            // getAllCellInfo can return null or an empty list; both lead to no
                            // updates. When several registered cells share a type, the last one in
                            // the list wins.
                            List<CellInfo> allCellInfo = ((TelephonyManager) this.telephonyManager).getAllCellInfo();
                            if (allCellInfo != null && !allCellInfo.isEmpty()) {
                                for (CellInfo cellInfo : allCellInfo) {
                                    addCellInfo(cellInfo);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Double-checked creation: the unsynchronized test skips locking once the instance exists, and
     * the inner test stops two threads that both saw null from each building one.
     */
    public static CellInfoCollector getInstance() {
        if (instance == null) {
            synchronized (CellInfoCollector.class) {
                if (instance == null) {
                    instance = new CellInfoCollector();
                }
            }
        }
        return instance;
    }

    /**
     * Builds a fresh map on each call from the current record values. Each radio type becomes a
     * nested map of Integer values, and neighbors become a list of maps. All keys come from
     * Alignment.nativeCommandString, so the keys returned depend entirely on what that call
     * yields.
     */
    public HashMap toMap() {
        HashMap result = new HashMap();
        result.put(Alignment.nativeCommandString(new byte[0]), ((GsmCellInfo) this.gsmCell).toMap());
        CdmaCellInfo cdmaCellInfo = (CdmaCellInfo) this.cdmaInfo;
        HashMap cdmaMap = new HashMap();
        cdmaMap.put(Alignment.nativeCommandString(new byte[0]), Integer.valueOf(cdmaCellInfo.networkId));
        cdmaMap.put(Alignment.nativeCommandString(new byte[0]), Integer.valueOf(cdmaCellInfo.systemId));
        cdmaMap.put(Alignment.nativeCommandString(new byte[0]), Integer.valueOf(cdmaCellInfo.baseStationId));
        cdmaMap.put(Alignment.nativeCommandString(new byte[0]), Integer.valueOf(cdmaCellInfo.latitude));
        cdmaMap.put(Alignment.nativeCommandString(new byte[0]), Integer.valueOf(cdmaCellInfo.longitude));
        cdmaMap.put(Alignment.nativeCommandString(new byte[0]), Integer.valueOf(cdmaCellInfo.cdmaDbm));
        result.put(Alignment.nativeCommandString(new byte[0]), cdmaMap);
        NetworkCellInfo wcdmaCellInfo = (NetworkCellInfo) this.wcdmaInfo;
        HashMap wcdmaMap = new HashMap();
        wcdmaMap.put(Alignment.nativeCommandString(new byte[0]), Integer.valueOf(wcdmaCellInfo.mnc));
        wcdmaMap.put(Alignment.nativeCommandString(new byte[0]), Integer.valueOf(wcdmaCellInfo.mcc));
        wcdmaMap.put(Alignment.nativeCommandString(new byte[0]), Integer.valueOf(wcdmaCellInfo.areaCode));
        wcdmaMap.put(Alignment.nativeCommandString(new byte[0]), Integer.valueOf(wcdmaCellInfo.cellId));
        wcdmaMap.put(Alignment.nativeCommandString(new byte[0]), Integer.valueOf(wcdmaCellInfo.channelNumber));
        wcdmaMap.put(Alignment.nativeCommandString(new byte[0]), Integer.valueOf(wcdmaCellInfo.physicalId));
        wcdmaMap.put(Alignment.nativeCommandString(new byte[0]), Integer.valueOf(wcdmaCellInfo.dbm));
        result.put(Alignment.nativeCommandString(new byte[0]), wcdmaMap);
        NetworkCellInfo lteCellInfo = (NetworkCellInfo) this.lteInfo;
        HashMap lteMap = new HashMap();
        lteMap.put(Alignment.nativeCommandString(new byte[0]), Integer.valueOf(lteCellInfo.mnc));
        lteMap.put(Alignment.nativeCommandString(new byte[0]), Integer.valueOf(lteCellInfo.mcc));
        lteMap.put(Alignment.nativeCommandString(new byte[0]), Integer.valueOf(lteCellInfo.areaCode));
        lteMap.put(Alignment.nativeCommandString(new byte[0]), Integer.valueOf(lteCellInfo.cellId));
        lteMap.put(Alignment.nativeCommandString(new byte[0]), Integer.valueOf(lteCellInfo.channelNumber));
        lteMap.put(Alignment.nativeCommandString(new byte[0]), Integer.valueOf(lteCellInfo.physicalId));
        lteMap.put(Alignment.nativeCommandString(new byte[0]), Integer.valueOf(lteCellInfo.dbm));
        result.put(Alignment.nativeCommandString(new byte[0]), lteMap);
        // Within this class nothing writes to servingCell after construction, so this entry
        // reflects its zero-initialized fields.
        result.put(Alignment.nativeCommandString(new byte[0]), ((GsmCellInfo) this.servingCell).toMap());
        ArrayList neighborList = new ArrayList();
        for (Object cell : this.neighborCells) {
            neighborList.add(((GsmCellInfo) cell).toMap());
        }
        result.put(Alignment.nativeCommandString(new byte[0]), neighborList);
        return result;
    }

    /**
     * A phone type of 0 (PHONE_TYPE_NONE) ignores the cell. Unknown CellInfo subclasses, such as
     * NR or TD-SCDMA, fall through every branch and change nothing.
     */
    public void addCellInfo(CellInfo cellInfo) {
        if (((TelephonyManager) this.telephonyManager).getPhoneType() != 0) {
            if (cellInfo instanceof CellInfoGsm) {
                CellInfoGsm cellInfoGsm = (CellInfoGsm) cellInfo;
                CellIdentityGsm cellIdentity = cellInfoGsm.getCellIdentity();
                int mcc = cellIdentity.getMcc();
                GsmCellInfo gsmCellInfo = (GsmCellInfo) this.gsmCell;
                // Integer.MAX_VALUE is the framework's UNAVAILABLE marker. An unregistered cell,
                // or one with an unknown MCC or MNC, returns before any field is touched, so the
                // record never mixes old and new values.
                if (!cellInfo.isRegistered() || mcc == Integer.MAX_VALUE || cellIdentity.getMnc() == Integer.MAX_VALUE) {
                    return;
                }
                gsmCellInfo.mcc = mcc;
                gsmCellInfo.mnc = cellIdentity.getMnc();
                CellSignalStrengthGsm cellSignalStrength = cellInfoGsm.getCellSignalStrength();
                gsmCellInfo.lac = cellIdentity.getLac();
                gsmCellInfo.cid = cellIdentity.getCid();
                gsmCellInfo.arfcn = cellIdentity.getArfcn();
                gsmCellInfo.bsic = cellIdentity.getBsic();
                gsmCellInfo.dbm = cellSignalStrength.getDbm();
            } else if (cellInfo instanceof CellInfoCdma) {
                CellInfoCdma cellInfoCdma = (CellInfoCdma) cellInfo;
                CellIdentityCdma cellIdentity = cellInfoCdma.getCellIdentity();
                CellSignalStrengthCdma cellSignalStrength = cellInfoCdma.getCellSignalStrength();
                CdmaCellInfo cdmaCellInfo = (CdmaCellInfo) this.cdmaInfo;
                // Only registration is checked here. CDMA identity values equal to UNAVAILABLE are
                // copied as they are.
                if (!cellInfo.isRegistered()) {
                    return;
                }
                cdmaCellInfo.networkId = cellIdentity.getNetworkId();
                cdmaCellInfo.systemId = cellIdentity.getSystemId();
                cdmaCellInfo.latitude = cellIdentity.getLatitude();
                cdmaCellInfo.longitude = cellIdentity.getLongitude();
                cdmaCellInfo.baseStationId = cellIdentity.getBasestationId();
                cdmaCellInfo.cdmaDbm = cellSignalStrength.getCdmaDbm();
            } else if (cellInfo instanceof CellInfoLte) {
                // Only the registered LTE cell is recorded
                if (cellInfo.isRegistered()) {
                    CellInfoLte cellInfoLte = (CellInfoLte) cellInfo;
                    CellIdentityLte cellIdentity = cellInfoLte.getCellIdentity();
                    int mnc = cellIdentity.getMnc();
                    NetworkCellInfo lteCell = (NetworkCellInfo) this.lteInfo;
                    // Returns before assigning anything, so a registered LTE cell with an unknown
                    // MNC or MCC leaves the previous LTE values intact.
                    if (mnc == Integer.MAX_VALUE || cellIdentity.getMcc() == Integer.MAX_VALUE) {
                        return;
                    }
                    lteCell.mnc = mnc;
                    lteCell.mcc = cellIdentity.getMcc();
                    CellSignalStrengthLte cellSignalStrength = cellInfoLte.getCellSignalStrength();
                    lteCell.areaCode = cellIdentity.getTac();
                    lteCell.cellId = cellIdentity.getCi();
                    lteCell.physicalId = cellIdentity.getPci();
                    // LTE maps TAC to areaCode, CI to cellId, PCI to physicalId and EARFCN to
                    // channelNumber; the WCDMA branch below uses LAC, CID, PSC and UARFCN in the
                    // same slots.
                    lteCell.channelNumber = cellIdentity.getEarfcn();
                    lteCell.dbm = cellSignalStrength.getDbm();
                }
            } else if (cellInfo instanceof CellInfoWcdma) {
                CellInfoWcdma cellInfoWcdma = (CellInfoWcdma) cellInfo;
                CellIdentityWcdma cellIdentity = cellInfoWcdma.getCellIdentity();
                CellSignalStrengthWcdma cellSignalStrength = cellInfoWcdma.getCellSignalStrength();
                int mnc = cellIdentity.getMnc();
                NetworkCellInfo wcdmaCell = (NetworkCellInfo) this.wcdmaInfo;
                if (!cellInfo.isRegistered() || mnc == Integer.MAX_VALUE || cellIdentity.getMcc() == Integer.MAX_VALUE) {
                    return;
                }
                wcdmaCell.mnc = mnc;
                wcdmaCell.mcc = cellIdentity.getMcc();
                wcdmaCell.physicalId = cellIdentity.getPsc();
                wcdmaCell.channelNumber = cellIdentity.getUarfcn();
                wcdmaCell.cellId = cellIdentity.getCid();
                wcdmaCell.areaCode = cellIdentity.getLac();
                wcdmaCell.dbm = cellSignalStrength.getDbm();
            }
        }
    }

    /**
     * Stores each argument directly into the Object-typed fields. Unlike the no-arg constructor it
     * does no lookup and no collection, and wcdmaInfo receives the TaskConfig.
     */
    public CellInfoCollector(String context, String telephonyManager, ArrayList neighborCells, String gsmCell, String servingCell, String cdmaInfo, String lteInfo, TaskConfig taskConfig) {
        this.context = context;
        this.telephonyManager = telephonyManager;
        this.neighborCells = neighborCells;
        this.gsmCell = gsmCell;
        this.servingCell = servingCell;
        this.cdmaInfo = cdmaInfo;
        this.lteInfo = lteInfo;
        this.wcdmaInfo = taskConfig;
    }
}
