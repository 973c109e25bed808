/*
 * Exposes the shared SdkGotoHostApi singleton as a constant to every implementer.
 */
package app.navigation;

public interface HostApiProvider {
    SdkGotoHostApi hostApi = SdkGotoHostApi.INSTANCE;
}
