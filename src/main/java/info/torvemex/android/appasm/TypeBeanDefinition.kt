package info.torvemex.android.appasm

/**
 * A bean looked up by its type: asking for beanClass creates sourceClass (AppRouterFixer puts these
 * in by reflection through this class's only constructor).
 */
class TypeBeanDefinition<T>(beanClass: Class<T>, beanId: Int, sourceClass: Class<*>) :
    BeanDefinition<T>(beanClass, beanId, sourceClass)
