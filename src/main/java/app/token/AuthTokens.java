/*
 * Exposes a token and a signature string; implementations supply both.
 */
package app.token;

public interface AuthTokens {
    String getToken();

    String getSign();
}
