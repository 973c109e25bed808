/*
 * Forwards each Application lifecycle callback to every application in the shared context's
 * application list, in list order. It also hands the bean-definition graph built for a config
 * class to a scheduling strategy, either blocking or returning a Future. Beans are looked up by
 * class with an optional qualifier, or by index into the definition list. The getRouter overloads
 * simply delegate to getBean. The context is created lazily, so whichever method runs first builds
 * it.
 */
package info.torvemex.android.appasm

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import info.torvemex.android.appasm.strategy.AbstractScheduleStrategy
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.Future
import kotlin.reflect.KClass

/**
 * Appasm core class
 *
 */
object AppAsm {
	/**
	 * Kotlin's default lazy is synchronized, so concurrent first calls still build only one
	 * context.
	 */
	private val appAsmContext by lazy { AppAsmContext() }

	/**
	 * Handles Application.attachBaseContext
	 *
	 */
	@JvmStatic
	fun attachBaseContext(context: Context) {
		for (application in appAsmContext.applicationList) {
			try {
				// attachBaseContext is protected on ContextWrapper, so it is looked up
				// reflectively and made accessible before being invoked on each application.
				val method = ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
				method.isAccessible = true
				method.invoke(application, context)
			} catch (e: NoSuchMethodException) {
				e.printStackTrace()
			} catch (e: IllegalAccessException) {
				e.printStackTrace()
			} catch (e: InvocationTargetException) {
				// Other reflection failures are only printed and the loop moves on, but an
				// exception thrown by the invoked method itself is rethrown, which skips the
				// remaining applications.
				e.printStackTrace()
				e.targetException?.run {
					throw this
				}
			}

		}
	}

	/**
	 * Handles Application.onConfigurationChanged
	 *
	 */
	@JvmStatic
	fun onConfigurationChanged(newConfig: Configuration) {
		for (application in appAsmContext.applicationList) {
			application.onConfigurationChanged(newConfig)
		}
	}

	/**
	 * Handles Application.onCreate
	 *
	 */
	@JvmStatic
	fun onCreate() {
		for (application in appAsmContext.applicationList) {
			application.onCreate()
		}
	}

	/**
	 * Handles Application.onLowMemory
	 *
	 */
	@JvmStatic
	fun onLowMemory() {
		for (application in appAsmContext.applicationList) {
			application.onLowMemory()
		}
	}

	/**
	 * Handles Application.onTerminate
	 *
	 */
	@JvmStatic
	fun onTerminate() {
		for (application in appAsmContext.applicationList) {
			application.onTerminate()
		}
	}

	/**
	 * Handles Application.onTrimMemory
	 *
	 */
	@JvmStatic
	fun onTrimMemory(level: Int) {
		for (application in appAsmContext.applicationList) {
			application.onTrimMemory(level)
		}
	}

	/**
	 * Uses specified strategy to run appasm config
	 *
	 */
	@JvmStatic
	fun <T> schedule(config: Class<T>, executeStrategy: AbstractScheduleStrategy<T>) {
		// The strategy receives the graph of definitions for this config and decides the execution
		// order.
		executeStrategy.schedule(appAsmContext.getBeanDefinitionDAG(config))
	}

	/**
	 * Uses specified strategy to asynchronously run appasm config
	 *
	 */
	@JvmStatic
	fun <T> scheduleAsync(config: Class<T>, executeStrategy: AbstractScheduleStrategy<T>):
			Future<*> {
		return executeStrategy.scheduleAsync(appAsmContext.getBeanDefinitionDAG(config))
	}

	/**
	 * Use this method to create a bean
	 *
	 * @param qualifier used to distinguish from beans with the same Class type
	 */
	fun <T> getBean(clazz: Class<T>, qualifier: Qualifier? = null): T? {
		return appAsmContext.getBean(clazz, qualifier)
	}

	/**
	 * Resolution is deferred to first access, and the safe cast yields null when no bean is found
	 * or it is not a T.
	 */
	private inline fun <reified T> inject(qualifier: Qualifier? = null) = lazy {
		val clazz = T::class.java
		@Suppress("UNCHECKED_CAST")
		getBean(clazz, qualifier) as? T
	}

	// Creates the bean at the given index unless its source class is Void
	@Suppress("UNCHECKED_CAST")
	internal fun <T> getBean(index: Int): T? {
		// An index outside beanDefinitionList throws rather than returning null.
		val beanDefinition = appAsmContext.beanDefinitionList[index]
		// Definitions whose source class is Void produce null without asking the context to create
		// anything.
		return if (beanDefinition.sourceClass != Void::class.java) {
			appAsmContext.getBean(beanDefinition) as T?
		} else null
	}

	fun <T : Any> getRouter(kClazz: KClass<T>): T? {
		return getBean(kClazz.java)
	}

	@JvmStatic
	fun <T> getRouter(clazz: Class<T>): T? {
		return getBean(clazz)
	}
}
