package info.torvemex.android.appasm

import android.app.Application

/**
 * AppAsm's registry: the applications that get the Application callbacks, the bean definitions in
 * id order, the type-looked-up definitions by class (AppRouterFixer reads beanDefinitionList and
 * beanDefinitionTypeMap by reflection) and the beans made so far, one per definition.
 */
class AppAsmContext {
    val applicationList: MutableList<Application> = ArrayList()
    val beanDefinitionList: MutableList<BeanDefinition<*>> = ArrayList()
    private val beanDefinitionTypeMap: MutableMap<Class<*>, TypeBeanDefinition<*>> = HashMap()
    private val beans: MutableMap<BeanDefinition<*>, Any?> = HashMap()

    @Suppress("UNCHECKED_CAST")
    fun <T> getBean(clazz: Class<T>, qualifier: Qualifier?): T? {
        val definition = synchronized(this) {
            beanDefinitionTypeMap[clazz]?.takeIf { qualifier == null || it.qualifier == qualifier }
                ?: beanDefinitionList.firstOrNull { it.beanClass == clazz && it.qualifier == qualifier }
        } ?: return null
        return getBean(definition) as T?
    }

    /** The definition's bean, made on first use. */
    fun getBean(definition: BeanDefinition<*>): Any? {
        synchronized(this) {
            if (beans.containsKey(definition)) return beans[definition]
        }
        val bean = definition.create()
        synchronized(this) {
            return beans.getOrPut(definition) { bean }
        }
    }

    /**
     * The order to create the beans in: node i + 2 is the i-th definition, each linked from START_ID
     * and to END_ID (no definition here depends on another), or START_ID to END_ID when there is none.
     */
    @Synchronized
    fun getBeanDefinitionDAG(config: Class<*>): DAG {
        val ids = HashSet<Int>()
        for (i in beanDefinitionList.indices) ids.add(i + 2)
        if (ids.isEmpty()) {
            return DAG().apply { addEdge(DAG.START_ID, DAG.END_ID) }
        }
        return DAG().substract(ids)
    }
}
