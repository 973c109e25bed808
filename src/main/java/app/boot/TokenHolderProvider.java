/*
 * Interface constant that gives implementing classes direct access to TokenHolder.instance.
 */
package app.boot;

public interface TokenHolderProvider {
    TokenHolder tokenHolder = TokenHolder.instance;
}
