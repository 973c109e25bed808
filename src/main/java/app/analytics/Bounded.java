/*
 * Read-only view of a count and an on/off flag.
 */
package app.analytics;

public interface Bounded {
   int size();

   boolean isEnabled();
}
