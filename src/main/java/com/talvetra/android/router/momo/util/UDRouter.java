/*
 * Returns the mix-label span type as a Class object, typed Class<?>.
 */
package com.talvetra.android.router.momo.util;

public interface UDRouter {


    Class<?> getUdMixLabelSpanClazz();
}
