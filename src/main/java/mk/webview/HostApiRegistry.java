/*
 * Exposes the shared global API instance as a constant on implementing types.
 */
package mk.webview;

public interface HostApiRegistry {
   MKGlobalApi Companion = MKGlobalApi.instance;
}
