/*
 * Keeps DnsRecord objects in a static in-memory map backed by SharedPreferences, where each record
 * is stored as JSON under its domain as the key. loadRecord checks the map first, then falls back
 * to the preferences and caches what it parses. saveRecord updates the map and writes the JSON
 * through, unless the first address matches one of DnsConfig.invalidIpPatterns. Both methods
 * synchronize on the class, which guards the plain HashMap.
 */
package app.dns;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.config.DnsConfig;
import app.config.DnsPreferences;
import app.net.NetUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

public abstract class DnsRecordStore {
    public static final HashMap records = new HashMap();

    /**
     * Returns the cached record, or else the parsed stored record, or null when neither exists or
     * the stored JSON fails to parse; read errors from the preferences are swallowed and treated
     * as no entry.
     */
    public static synchronized DnsRecord loadRecord(String domain) {
        DnsRecord dnsRecord = (DnsRecord) records.get(domain);
        if (dnsRecord == null) {
            String str = "";
            DnsPreferences.ensureInitialized();
            try {
                str = DnsPreferences.preferences.getString(domain, "");
            } catch (Exception e) {
            }
            if (!TextUtils.isEmpty(str)) {
                DnsRecord fromJson = new DnsRecord().fromJson(str);
                if (fromJson != null) {
                    // The record is cached under the domain read from the JSON, which need not
                    // equal the key that was requested.
                    records.put(fromJson.domain, fromJson);
                }
                return fromJson;
            }
        }
        return dnsRecord;
    }

    public static synchronized void saveRecord(DnsRecord dnsRecord) {
        // The record enters the map before validation, so even a record rewritten below is served
        // from memory afterwards.
        records.put(dnsRecord.domain, dnsRecord);
        List list = dnsRecord.ips;
        try {
            if (list != null) {
                if (list.size() > 0) {
                    String str = (String) dnsRecord.ips.get(0);
                    // Only the first address is tested; the loop stops at the first pattern whose
                    // find succeeds.
                    Iterator it = DnsConfig.invalidIpPatterns.iterator();
                    boolean matched = false;
                    while (true) {
                        if (it.hasNext()) {
                            if (((Pattern) it.next()).matcher(str).find()) {
                                matched = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    if (matched) {
                        // a matching address falls back to the domain itself and is kept in memory only
                        dnsRecord.ttl = 30;
                        // This mutates the caller's object, which is the same instance already
                        // placed in the map.
                        dnsRecord.ips = Collections.singletonList(dnsRecord.domain);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            NetUtils.logDnsError(e);
        }
        String jsonStr = dnsRecord.toJson();
        DnsPreferences.ensureInitialized();
        try {
            SharedPreferences.Editor editor = DnsPreferences.preferences.edit();
            editor.putString(dnsRecord.domain, jsonStr);
            // commit writes synchronously; any failure is ignored, which leaves only the in-memory
            // copy.
            editor.commit();
        } catch (Throwable e) {
        }
    }
}
