/*
 * Decides from a token record whether a token is missing or expires within one hour of the system
 * clock.
 */
package auth2;

import android.text.TextUtils;

import time.Clock;

import tokens.TokenRecord;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class TokenChecker {
    public static final long expirySeconds = TimeUnit.HOURS.toSeconds(1L);
    public static final Pattern tokenPattern = Pattern.compile("\\AA[\\w-]{38}\\z");
    public static TokenChecker instance;
    public final Clock store;

    public TokenChecker(Clock store) {
        this.store = store;
    }

    // True when the token is missing or expires within the buffer period.
    public final boolean isValid(TokenRecord token) {
        if (TextUtils.isEmpty(token.token)) {
            return true;
        }
        // Example: issuedAt 1000 plus lifetime 3600 gives 4600, and at now 2000 the limit is 5600,
        // so the result is true. A null store throws here.
        if (token.issuedAt + token.lifetime >= TimeUnit.MILLISECONDS.toSeconds(this.store.getClass() != null ? System.currentTimeMillis() : 0L) + expirySeconds) {
            return false;
        }
        return true;
    }
}
