// Stand-in for Google Play services client internals (not served) that R8 merged into app.executor.DispatchTask (kinds 22, 23, 25): not Google's code; only the members that file names.
package app.auth;

/** A sign-in session; listener is the client's connection listener. */
public class AuthSession {
    public Object listener;
}
