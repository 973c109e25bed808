/*
 * Holds one shared settings instance; class loading also builds profile and email scopes.
 */
package auth3;

import W3.b;

import com.google.android.gms.common.api.Scope;

public abstract class AuthScopes {
    public static final b defaultSettings = new b(2);

    static {
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
