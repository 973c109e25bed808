/*
 * Type for hosts handed to HttpDnsApi.setUp, exposing that class's singleton as Companion.
 */
package app.bridge;

public interface HttpDnsApiHost {
  HttpDnsApi Companion = HttpDnsApi.INSTANCE;
}
