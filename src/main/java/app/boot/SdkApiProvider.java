/*
 * Gives every implementing class the shared SdkApiHolder instance as the constant sdkApi.
 */
package app.boot;

public interface SdkApiProvider {
    SdkApiHolder sdkApi = SdkApiHolder.instance;
}
