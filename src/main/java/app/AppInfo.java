package app;

/** The client's version and area for API calls. */
public class AppInfo {
    public String clientVersion;
    public String area;

    /** Fills what is not known yet; here both come from their setters. */
    public void prepare() {
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public String getArea() {
        return area;
    }
}
