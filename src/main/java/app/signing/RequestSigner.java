package app.signing;

import org.json.JSONException;
import org.json.JSONObject;

public interface RequestSigner {
    String sign(String clientType, String method, String action, JSONObject body, String relationToken) throws JSONException;
}
