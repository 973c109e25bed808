// Stand-in for the maker's MWC engine: a service-worker start request. Not the vendor's code.
package engine;

import org.json.JSONObject;

public final class WorkerRequest {
    public String workerId;
    public String serviceId;
    public CodeType codeType;
    public String localPath;
    public JSONObject params;
    public String version;
    public String url;

    public void setUrl(String url) {
        this.url = url;
    }
}
