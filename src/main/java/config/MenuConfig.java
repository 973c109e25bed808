package config;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** A page's overflow menu from its "ui.menu" call: the item titles, or a URL to load instead. */
public final class MenuConfig {
    public final ArrayList<String> items = new ArrayList<>();
    public String url;
    /** The page's function told the index of a picked item. */
    public String callback;

    /** {items: ["title", …], url: "…", callback: "…"}; a missing list leaves no items. */
    public static MenuConfig fromJson(JSONObject params) {
        MenuConfig config = new MenuConfig();
        JSONArray list = params.optJSONArray("items");
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                config.items.add(list.optString(i));
            }
        }
        config.url = params.optString("url", null);
        config.callback = params.optString("callback", null);
        return config;
    }
}
