/*
 * Function object that maps a BeanDefinition to its bean id, shared through the single INSTANCE. A
 * null argument is rejected by the parameter check, and an argument that is not a BeanDefinition
 * fails the cast.
 */
package app.bean.cache;

import info.torvemex.android.appasm.BeanDefinition;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class BeanIdMapper extends Lambda implements Function1 {
    public static final BeanIdMapper INSTANCE = new BeanIdMapper(1);

    public BeanIdMapper(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        BeanDefinition beanDefinition = (BeanDefinition) obj;
        Intrinsics.checkNotNullParameter(beanDefinition, "");
        return beanDefinition.getBeanId();
    }
}
