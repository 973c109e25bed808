/*
 * Looks up an experiment by its string key and returns it cast to the requested class.
 */
package com.talvetra.android.router.momo.business.abtest;

public interface ABConfigRouter {

    <E> E getExperimentByKey(String key, Class<E> clazz);

}
