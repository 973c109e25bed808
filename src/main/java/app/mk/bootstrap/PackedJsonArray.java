package app.mk.bootstrap;

import org.json.JSONArray;

/** A JSON array of a channel-info report. */
public final class PackedJsonArray extends JSONArray {
}
