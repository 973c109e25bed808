/*
 * Interface constant that gives implementing classes direct access to ApiHolder.instance.
 */
package app.boot;

public interface ApiHolderProvider {
    ApiHolder apiHolder = ApiHolder.instance;
}
