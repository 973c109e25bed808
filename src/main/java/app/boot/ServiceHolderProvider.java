/*
 * Interface constant that gives implementors such as LogUploadComponents direct access to
 * ServiceHolder.instance.
 */
package app.boot;

public interface ServiceHolderProvider {
    ServiceHolder serviceHolder = ServiceHolder.instance;
}
