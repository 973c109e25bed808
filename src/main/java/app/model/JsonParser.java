/*
 * Contract for turning a JSON object and a channel client into a Placement.
 */
package app.model;

import app.channel.ChannelClient;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonParser {
    Placement parse(ChannelClient channelClient, JSONObject json) throws JSONException;
}
