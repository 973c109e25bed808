/*
 * Report event of type 5 built as JSON. toJson adds the page path to the inherited json object
 * and, when a leak list is set, writes that list wrapped as [{"leakList": ...}] into a file in the
 * leak directory, adding the file's name under "leakedFile". The leak file is written each time
 * toJson runs.
 */
package garvoto;

import android.text.TextUtils;

import files.DirectoryDigest;

import java.io.File;

import app.radar.LogEvent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import storage.ResultChecker;

/** 泄露上报 */
public final class GarvoTo extends LogEvent {
    public JSONArray pagePath;
    public JSONArray leakList;

    @Override
    public final int getType() {
        return 5;
    }

    @Override
    public final JSONObject toJson() {
        JSONObject jsonObject = json;
        try {
            jsonObject.put("pagePath", pagePath);
            String leakFile = saveLeakFile();
            // A null result, from no leak list or a failed write, leaves out the key.
            if (!TextUtils.isEmpty(leakFile)) {
                jsonObject.put("leakedFile", leakFile);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Returns the written file's name, or null when no leak list is set or the write fails; a
     * failed write deletes the file so none is left in the leak directory.
     */
    public final String saveLeakFile() throws JSONException {
        if (leakList == null) {
            return null;
        }
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("leakList", leakList);
        jsonArray.put(jsonObject);

        jsonArray.toString();

        File file = new File(ResultChecker.getLeakDir(), fileName);
        String result = null;
        if (DirectoryDigest.writeText(file, jsonArray.toString())) {
            result = file.getName();
        } else {
            file.delete();
        }

        file.getAbsolutePath();
        file.length();

        return result;
    }
}
