package app.request;

import java.util.LinkedHashMap;
import java.util.Map;

import snapshots.Snapshot;

/** The FDT token send: who logs in, from which device, with which token. */
public final class FdtAuthRequest extends Snapshot {
    public String accountId;
    public String userId;
    public String macAddress;
    public String token;

    @Override
    public Map<String, String> toParams() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("accountId", accountId);
        params.put("userId", userId);
        params.put("macAddress", macAddress);
        params.put("token", token);
        return params;
    }
}
