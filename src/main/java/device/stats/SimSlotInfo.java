package device.stats;

import app.fep.Alignment;

public final class SimSlotInfo {
    public int slotIndex;
    public int subscriptionId;
    public String carrierName;
    public String displayName;
    public String iccId;
    public String phoneNumber;

    static {
        Alignment.nativeCommandString(new byte[]{});
    }
}
