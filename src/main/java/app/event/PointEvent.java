/*
 * Models one analytics event as public string fields and converts it to and from a flat JSON
 * object whose snake_case keys map to those fields. fromJson and toJson use the same key set, so
 * an event written by toJson and read back by fromJson keeps its values. One exception: a field
 * that was null is omitted on write and comes back as an empty string. Every instance starts with
 * the same per-process session id taken from a static UUID, and toString gives a readable dump in
 * a different field order from the JSON.
 */
package app.event;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class PointEvent {
    /**
     * Generated once when the class loads, so every event created in the same process shares this
     * value until something reassigns the static field.
     */
    public static String SESSION_UUID = UUID.randomUUID().toString();
    public String abTestId;
    public String alias;
    public String appBuildVersion;
    public String appName;
    public String appVersion;
    public String clientTimestamp;
    public String deviceBrand;
    public String deviceId;
    public String deviceModel;
    /**
     * Defaults to an empty string rather than null, so toJson writes it even when nothing set it;
     * the same holds for extraData and serverTimestamp.
     */
    public String emptyKeyValue = "";
    public String eventId;
    public String eventName;
    public String eventType;
    public String extraData = "";
    public String globalSequence;
    public String guestId;
    public String kwargs;
    public String latitude;
    public String longitude;
    public String oaid;
    public String pageName;
    public String platform;
    public String platformVersion;
    public String refer;
    public String sClass;
    public String sDeviceId;
    /**
     * Starts as the current process-wide session id; fromJson overwrites it with whatever the JSON
     * holds.
     */
    public String sSessionId = SESSION_UUID;
    public String sdkVersion;
    public String serverTimestamp = "";
    public String userId;

    /**
     * Returns null instead of throwing when the text is not a valid JSON object, so callers must
     * null-check the result. optString returns an empty string for an absent key, so a missing
     * field becomes "", never null. For example, input without s_session_id yields sSessionId = ""
     * and not SESSION_UUID. extraData is never read here and keeps its "" default.
     */
    public static PointEvent fromJson(String json) {
        try {
            JSONObject jSONObject = new JSONObject(json);
            PointEvent pointEvent = new PointEvent();
            pointEvent.eventId = jSONObject.optString("event_id");
            pointEvent.userId = jSONObject.optString("user_id");
            pointEvent.eventName = jSONObject.optString("event_name");
            pointEvent.pageName = jSONObject.optString("page_name");
            pointEvent.eventType = jSONObject.optString("event_type");
            pointEvent.clientTimestamp = jSONObject.optString("client_timestamp");
            pointEvent.serverTimestamp = jSONObject.optString("server_timestamp");
            pointEvent.longitude = jSONObject.optString("lng");
            pointEvent.latitude = jSONObject.optString("lat");
            // Reads the entry stored under the empty key, which toJson writes at the matching
            // position.
            pointEvent.emptyKeyValue = jSONObject.optString("");
            pointEvent.appName = jSONObject.optString("app_name");
            pointEvent.appVersion = jSONObject.optString("app_version");
            pointEvent.appBuildVersion = jSONObject.optString("app_build_version");
            pointEvent.sdkVersion = jSONObject.optString("sdk_version");
            pointEvent.platform = jSONObject.optString("platform");
            pointEvent.platformVersion = jSONObject.optString("platform_version");
            pointEvent.deviceBrand = jSONObject.optString("device_brand");
            pointEvent.deviceModel = jSONObject.optString("device_model");
            pointEvent.deviceId = jSONObject.optString("device_id");
            pointEvent.guestId = jSONObject.optString("guest_id");
            pointEvent.kwargs = jSONObject.optString("kwargs");
            pointEvent.abTestId = jSONObject.optString("ab_test_id");
            pointEvent.refer = jSONObject.optString("refer");
            pointEvent.sSessionId = jSONObject.optString("s_session_id");
            pointEvent.sDeviceId = jSONObject.optString("s_device_id");
            pointEvent.oaid = jSONObject.optString("a_oaid");
            pointEvent.globalSequence = jSONObject.optString("global_sequence");
            pointEvent.sClass = jSONObject.optString("s_class");
            pointEvent.alias = jSONObject.optString("s_alias");
            return pointEvent;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * org.json's put with a null value removes the key instead of storing null. Any field left
     * null is therefore absent from the output, and fromJson reads it back as "". extraData is not
     * written.
     */
    public final String toJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("event_id", this.eventId);
            jSONObject.put("user_id", this.userId);
            jSONObject.put("event_name", this.eventName);
            jSONObject.put("page_name", this.pageName);
            jSONObject.put("event_type", this.eventType);
            jSONObject.put("client_timestamp", this.clientTimestamp);
            jSONObject.put("server_timestamp", this.serverTimestamp);
            jSONObject.put("lng", this.longitude);
            jSONObject.put("lat", this.latitude);
            jSONObject.put("", this.emptyKeyValue);
            jSONObject.put("app_name", this.appName);
            jSONObject.put("app_version", this.appVersion);
            jSONObject.put("app_build_version", this.appBuildVersion);
            jSONObject.put("sdk_version", this.sdkVersion);
            jSONObject.put("platform", this.platform);
            jSONObject.put("platform_version", this.platformVersion);
            jSONObject.put("device_brand", this.deviceBrand);
            jSONObject.put("device_model", this.deviceModel);
            jSONObject.put("device_id", this.deviceId);
            jSONObject.put("guest_id", this.guestId);
            jSONObject.put("kwargs", this.kwargs);
            jSONObject.put("ab_test_id", this.abTestId);
            jSONObject.put("refer", this.refer);
            jSONObject.put("s_session_id", this.sSessionId);
            jSONObject.put("s_device_id", this.sDeviceId);
            jSONObject.put("a_oaid", this.oaid);
            jSONObject.put("global_sequence", this.globalSequence);
            jSONObject.put("s_class", this.sClass);
            jSONObject.put("s_alias", this.alias);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject.toString();
    }

    /**
     * Hand-built debug text; its field order differs from toJson and it omits extraData. Null
     * fields print as null.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PointEvent{");
        sb.append(", page_name='");
        sb.append(this.pageName);
        sb.append("', event_type='");
        sb.append(this.eventType);
        sb.append("'event_id='");
        sb.append(this.eventId);
        sb.append("', s_session_id='");
        sb.append(this.sSessionId);
        sb.append("', user_id='");
        sb.append(this.userId);
        sb.append("', event_name='");
        sb.append(this.eventName);
        sb.append("', s_alias='");
        sb.append(this.alias);
        sb.append("', s_device_id='");
        sb.append(this.sDeviceId);
        sb.append("', s_class='");
        sb.append(this.sClass);
        sb.append("', a_oaid='");
        sb.append(this.oaid);
        sb.append("', client_timestamp='");
        sb.append(this.clientTimestamp);
        sb.append("', global_sequence='");
        sb.append(this.globalSequence);
        sb.append("', server_timestamp='");
        sb.append(this.serverTimestamp);
        sb.append("', lng='");
        sb.append(this.longitude);
        sb.append("', lat='");
        sb.append(this.latitude);
        sb.append("");
        sb.append(this.emptyKeyValue);
        sb.append("', app_name='");
        sb.append(this.appName);
        sb.append("', app_version='");
        sb.append(this.appVersion);
        sb.append("', app_build_version='");
        sb.append(this.appBuildVersion);
        sb.append("', sdk_version='");
        sb.append(this.sdkVersion);
        sb.append("', platform='");
        sb.append(this.platform);
        sb.append("', platform_version='");
        sb.append(this.platformVersion);
        sb.append("', device_brand='");
        sb.append(this.deviceBrand);
        sb.append("', device_model='");
        sb.append(this.deviceModel);
        sb.append("', device_id='");
        sb.append(this.deviceId);
        sb.append("', guest_id='");
        sb.append(this.guestId);
        sb.append("', kwargs='");
        sb.append(this.kwargs);
        sb.append("', ab_test_id='");
        sb.append(this.abTestId);
        sb.append("', refer='");
        sb.append(this.refer);
        sb.append("'}");
        return sb.toString();
    }
}
