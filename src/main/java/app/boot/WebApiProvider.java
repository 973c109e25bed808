/*
 * Gives every implementing class the shared WebApiHolder instance as the constant webApi.
 */
package app.boot;

public interface WebApiProvider {
    WebApiHolder webApi = WebApiHolder.instance;
}
