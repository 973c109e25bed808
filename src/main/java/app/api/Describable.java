/*
 * Declares one method through which an implementer returns a text description of itself.
 */
package app.api;

public interface Describable {

  String describe();
}
