/*
 * A single boolean query about blocking phone contacts, with no arguments.
 */
package com.talvetra.android.router.momo.business.bindphone;

public interface BindPhoneRouter {

    boolean isBlockPhoneContact();

}
