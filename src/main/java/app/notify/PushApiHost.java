/*
 * Exposes the PushApiSetup singleton as a constant for registering host handlers.
 */
package app.notify;

public interface PushApiHost {
  public static final PushApiSetup api = PushApiSetup.instance;
}
