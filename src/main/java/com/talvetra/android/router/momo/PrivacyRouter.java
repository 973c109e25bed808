/*
 * Contract with a single privacy-agreement query.
 */
package com.talvetra.android.router.momo;

public interface PrivacyRouter {
    /**
     * 是否已同意隐私条款
     */
    boolean isAgreePrivacy();
}
