/*
 * Four boolean checks; one of them takes an activity name as a String.
 */
package com.talvetra.android.router.momo.business.greet;

public interface GreetRouter {

    boolean showNewSayHiUI();

    boolean showOnlineSayHiUI();

    boolean isInGreetUser();

    boolean isShowGreet(String activity);
}
