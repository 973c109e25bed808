package source;

import app.fdt.FdtException;

import org.json.JSONObject;

/**
 * Reads a server answer {"ec": 0, "em": text, "data": value}: a non-zero ec is a refusal
 * (FdtException with em); otherwise the data, as text.
 */
public class Source {
    public Object read(Object body) throws Exception {
        JSONObject json = new JSONObject(String.valueOf(body));
        if (json.optInt("ec", -1) != 0) {
            throw new FdtException(json.optString("em", "refused"));
        }
        return json.optString("data");
    }
}
