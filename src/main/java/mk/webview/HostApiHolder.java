package mk.webview;

/**
 * 持有 SdkMkHostApi 单例。
 */
public interface HostApiHolder {
    /**
     * This is the same object as SdkMkHostApi.INSTANCE.
     */
    SdkMkHostApi HOST_API = SdkMkHostApi.INSTANCE;
}
