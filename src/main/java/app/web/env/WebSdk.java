package app.web.env;

/** The web container SDK's version as its log records carry it; empty until the container set-up names one. */
public final class WebSdk {
    public static volatile String version = "";

    private WebSdk() {
    }
}
