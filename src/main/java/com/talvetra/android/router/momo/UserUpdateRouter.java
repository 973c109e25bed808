/*
 * Contract to save the current user and to update the balance, with or without a reason string.
 */
package com.talvetra.android.router.momo;

public interface UserUpdateRouter {

    void saveOrUpdateCurrentUser();

    void updateBalance(long balance);

    void updateBalance(long balance, String reason);
}
