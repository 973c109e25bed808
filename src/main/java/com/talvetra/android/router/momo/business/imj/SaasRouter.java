/*
 * Two logging hooks that take error text, one for input errors and one for thread errors.
 */
package com.talvetra.android.router.momo.business.imj;

public interface SaasRouter {

    void logDeBounceObserverInputError(String error);

    void logDeBounceObserverThreadError(String error);
}
