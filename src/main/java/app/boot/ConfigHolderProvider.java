/*
 * Interface constant that gives implementing classes direct access to ConfigHolder.instance.
 */
package app.boot;

public interface ConfigHolderProvider {
    ConfigHolder configHolder = ConfigHolder.instance;
}
