/*
 * Converts a record made of a domain, a list of address strings, an etag, a ttl and a lut value to
 * and from a JSON string. Parse and build errors are logged through NetUtils and turned into an
 * empty string or null instead of being thrown.
 */
package app.dns;

import app.net.NetUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DnsRecord {
    public String domain;
    public List ips;
    public String etag;
    public int ttl;
    public long lut;

    /**
     * On a JSONException the error is logged and an empty string is returned, so callers get ""
     * rather than an exception.
     */
    public final String toJson() {
        try {
            JSONArray jsonArray = new JSONArray();
            for (String s : (List<String>) ips) {
                jsonArray.put(s);
            }

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("domain", domain);
            jsonObject.put("ips", jsonArray);
            jsonObject.put("etag", etag);
            jsonObject.put("ttl", ttl);
            jsonObject.put("lut", lut);

            return jsonObject.toString();
        } catch (JSONException e) {
            NetUtils.logDnsError(e);
            return "";
        }
    }

    /**
     * Fills this instance in place and returns it, or null on any failure; domain, ips, ttl and
     * lut are required keys, while a missing etag becomes an empty string through optString.
     */
    public final DnsRecord fromJson(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // Fields are assigned one at a time, so a failure after this line leaves the object
            // partly filled even though null is returned.
            domain = jsonObject.getString("domain");

            JSONArray jsonArray = jsonObject.getJSONArray("ips");
            // A fresh list replaces ips, so a list the record held before is not modified.
            ArrayList ips = new ArrayList();
            for (int i = 0; i < jsonArray.length(); i++) {
                ips.add(jsonArray.getString(i));
            }
            this.ips = ips;

            etag = jsonObject.optString("etag");
            ttl = jsonObject.getInt("ttl");
            lut = jsonObject.getLong("lut");

            return this;
        } catch (Exception e) {
            NetUtils.logDnsError(e);
            return null;
        }
    }
}
