package app.bean.cache

import com.galravan.mdlog.MDLog

import info.torvemex.android.appasm.TypeBeanDefinition

import java.lang.reflect.Constructor

class BeanDefinitionFixer(
    private val fakeBeans: MutableMap<Class<*>, TypeBeanDefinition<*>>?,
    private val fakeBeanConstructor: Constructor<*>?
) : Function3<Class<*>, Int, Class<*>, Unit> {
    override fun invoke(p1: Class<*>, p2: Int, p3: Class<*>) {
        putFakeBeanDefinition(p1, p2, p3)
    }

    fun putFakeBeanDefinition(
        beanClass: Class<*>,
        scope: Int,
        fakeBeanClass: Class<*>
    ) {
        // An existing definition is never replaced, so a repeat call for the same class changes
        // nothing and logs nothing.
        if (fakeBeans?.get(beanClass) != null) return
        // The definition is created even when there is no map to put it in.
        val definition = fakeBeanConstructor?.newInstance(
            beanClass,
            scope,
            fakeBeanClass
        ) as TypeBeanDefinition<*>
        fakeBeans?.put(beanClass, definition)

        MDLog.i("AppRouterFixer", "putFakeBeanDefinition: $beanClass, $fakeBeanClass")
    }

}
