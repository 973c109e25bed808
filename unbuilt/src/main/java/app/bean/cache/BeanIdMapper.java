package app.bean.cache;

import info.torvemex.android.appasm.BeanDefinition;

import runtime.FunctionImpl;
import runtime.Intrinsics;
import functions.ClientConfig;

public final class BeanIdMapper extends FunctionImpl implements ClientConfig {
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
