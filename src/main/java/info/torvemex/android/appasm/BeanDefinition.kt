package info.torvemex.android.appasm

/**
 * One bean AppAsm can create: its id, the class it is looked up by, the class that is created
 * (a Void source class creates nothing) and the qualifier that tells it apart from others of its type.
 */
abstract class BeanDefinition<T>(
    val beanClass: Class<T>,
    val beanId: Int,
    val sourceClass: Class<*>,
    val qualifier: Qualifier? = null
) {
    /** A new instance of the source class, made with its no-argument constructor. */
    @Suppress("UNCHECKED_CAST")
    open fun create(): T? {
        if (sourceClass == Void::class.java) return null
        val constructor = sourceClass.getDeclaredConstructor()
        constructor.isAccessible = true
        return constructor.newInstance() as T
    }
}
