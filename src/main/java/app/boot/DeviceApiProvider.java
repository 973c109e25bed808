/*
 * Gives every implementing class the shared DeviceApiHolder instance as the constant deviceApi.
 */
package app.boot;

public interface DeviceApiProvider {
    DeviceApiHolder deviceApi = DeviceApiHolder.instance;
}
