/*
 * Declares the two-method interface that ThreadGuard forwards its interception check and
 * intercepted call to. Alongside it sits a nested catalogue of string keys naming factory methods
 * that create threads, thread pools or schedulers in java.util.concurrent.Executors,
 * kotlinx.coroutines and the RxJava io/reactivex packages. Each key joins a JVM internal class
 * name, a method name and a JVM descriptor, so each overload gets its own key. Each catalogue
 * group is a singleton reached through INSTANCE, with an All set of its keys plus one getter per
 * key. The two interface methods take plain strings and do not refer to these keys themselves.
 */
package com.mm.rifle.hooks.threadguard;

import kotlin.collections.SetsKt;

import java.util.Set;

/**
 * ThreadGuard calls these methods only when its own hook field is non-null. Whatever shouldHook
 * returns or throws comes back unchanged through ThreadGuard.shouldHook.
 */
public interface ThreadGuardHook {

    // Callee keys in the form "owner/Class#method(descriptor)".
    interface Callee {

        /**
         * Keys for six Executors factory methods, two overloads each. For five of them the
         * overloads are the form without a ThreadFactory and the form taking one;
         * newWorkStealingPool is the exception, pairing a no-argument form with an int form.
         */
        public static final class Executors {
            public static final Executors INSTANCE = new Executors();
            /**
             * All is written out from literals rather than built from the fields below, so the
             * twelve strings exist twice. Adding, removing or editing a key means changing both
             * the set and the matching field, or a lookup through the set and one through a getter
             * will disagree. Membership is exact string equality, so a key differing by one
             * character, such as a dropped trailing semicolon, never matches.
             */
            private static final Set<java.lang.String> All = SetsKt.setOf(new java.lang.String[]{"java/util/concurrent/Executors#newCachedThreadPool()Ljava/util/concurrent/ExecutorService;", "java/util/concurrent/Executors#newCachedThreadPool(Ljava/util/concurrent/ThreadFactory;)Ljava/util/concurrent/ExecutorService;", "java/util/concurrent/Executors#newFixedThreadPool(I)Ljava/util/concurrent/ExecutorService;", "java/util/concurrent/Executors#newFixedThreadPool(ILjava/util/concurrent/ThreadFactory;)Ljava/util/concurrent/ExecutorService;", "java/util/concurrent/Executors#newScheduledThreadPool(I)Ljava/util/concurrent/ScheduledExecutorService;", "java/util/concurrent/Executors#newScheduledThreadPool(ILjava/util/concurrent/ThreadFactory;)Ljava/util/concurrent/ScheduledExecutorService;", "java/util/concurrent/Executors#newSingleThreadExecutor()Ljava/util/concurrent/ExecutorService;", "java/util/concurrent/Executors#newSingleThreadExecutor(Ljava/util/concurrent/ThreadFactory;)Ljava/util/concurrent/ExecutorService;", "java/util/concurrent/Executors#newSingleThreadScheduledExecutor()Ljava/util/concurrent/ScheduledExecutorService;", "java/util/concurrent/Executors#newSingleThreadScheduledExecutor(Ljava/util/concurrent/ThreadFactory;)Ljava/util/concurrent/ScheduledExecutorService;", "java/util/concurrent/Executors#newWorkStealingPool()Ljava/util/concurrent/ExecutorService;", "java/util/concurrent/Executors#newWorkStealingPool(I)Ljava/util/concurrent/ExecutorService;"});
            /**
             * In a JVM descriptor the parentheses hold the parameter types and the rest is the
             * return type. "()" means no parameters, and "Ljava/util/concurrent/ExecutorService;"
             * is the object type ExecutorService, written with slashes and ended by a semicolon.
             */
            private static java.lang.String NewCachedThreadPool = "java/util/concurrent/Executors#newCachedThreadPool()Ljava/util/concurrent/ExecutorService;";
            private static java.lang.String NewCachedThreadPool2 = "java/util/concurrent/Executors#newCachedThreadPool(Ljava/util/concurrent/ThreadFactory;)Ljava/util/concurrent/ExecutorService;";
            private static java.lang.String NewFixedThreadPool = "java/util/concurrent/Executors#newFixedThreadPool(I)Ljava/util/concurrent/ExecutorService;";
            private static java.lang.String NewFixedThreadPool2 = "java/util/concurrent/Executors#newFixedThreadPool(ILjava/util/concurrent/ThreadFactory;)Ljava/util/concurrent/ExecutorService;";
            private static java.lang.String NewScheduledThreadPool = "java/util/concurrent/Executors#newScheduledThreadPool(I)Ljava/util/concurrent/ScheduledExecutorService;";
            private static java.lang.String NewScheduledThreadPool2 = "java/util/concurrent/Executors#newScheduledThreadPool(ILjava/util/concurrent/ThreadFactory;)Ljava/util/concurrent/ScheduledExecutorService;";
            private static java.lang.String NewSingleThreadExecutor = "java/util/concurrent/Executors#newSingleThreadExecutor()Ljava/util/concurrent/ExecutorService;";
            private static java.lang.String NewSingleThreadExecutor2 = "java/util/concurrent/Executors#newSingleThreadExecutor(Ljava/util/concurrent/ThreadFactory;)Ljava/util/concurrent/ExecutorService;";
            private static java.lang.String NewSingleThreadScheduledExecutor = "java/util/concurrent/Executors#newSingleThreadScheduledExecutor()Ljava/util/concurrent/ScheduledExecutorService;";
            private static java.lang.String NewSingleThreadScheduledExecutor2 = "java/util/concurrent/Executors#newSingleThreadScheduledExecutor(Ljava/util/concurrent/ThreadFactory;)Ljava/util/concurrent/ScheduledExecutorService;";
            private static java.lang.String NewWorkStealingPool = "java/util/concurrent/Executors#newWorkStealingPool()Ljava/util/concurrent/ExecutorService;";
            /**
             * Unlike the other fields ending in 2 in this group, this one is not a ThreadFactory
             * overload: its descriptor "(I)" takes a single int.
             */
            private static java.lang.String NewWorkStealingPool2 = "java/util/concurrent/Executors#newWorkStealingPool(I)Ljava/util/concurrent/ExecutorService;";

            private Executors() {
            }

            /**
             * Returns the shared set itself on each call, not a copy.
             */
            public final Set<java.lang.String> getAll() {
                return All;
            }

            public final java.lang.String getNewCachedThreadPool() {
                return NewCachedThreadPool;
            }

            public final java.lang.String getNewCachedThreadPool2() {
                return NewCachedThreadPool2;
            }

            public final java.lang.String getNewFixedThreadPool() {
                return NewFixedThreadPool;
            }

            public final java.lang.String getNewFixedThreadPool2() {
                return NewFixedThreadPool2;
            }

            public final java.lang.String getNewScheduledThreadPool() {
                return NewScheduledThreadPool;
            }

            public final java.lang.String getNewScheduledThreadPool2() {
                return NewScheduledThreadPool2;
            }

            public final java.lang.String getNewSingleThreadExecutor() {
                return NewSingleThreadExecutor;
            }

            public final java.lang.String getNewSingleThreadExecutor2() {
                return NewSingleThreadExecutor2;
            }

            public final java.lang.String getNewSingleThreadScheduledExecutor() {
                return NewSingleThreadScheduledExecutor;
            }

            public final java.lang.String getNewSingleThreadScheduledExecutor2() {
                return NewSingleThreadScheduledExecutor2;
            }

            public final java.lang.String getNewWorkStealingPool() {
                return NewWorkStealingPool;
            }

            public final java.lang.String getNewWorkStealingPool2() {
                return NewWorkStealingPool2;
            }
        }

        /**
         * Kotlin compiles the top-level functions of a source file into a class named after that
         * file with a Kt suffix, which is why these keys name ThreadPoolDispatcherKt as owner.
         * Both functions return an ExecutorCoroutineDispatcher; newFixedThreadPoolContext takes an
         * int before its String argument, while newSingleThreadContext takes only the String.
         */
        public static final class Coroutine {
            public static final Coroutine INSTANCE = new Coroutine();
            /**
             * The set lists newSingleThreadContext first while the fields below list it second;
             * order has no effect on membership tests.
             */
            private static final Set<java.lang.String> All = SetsKt.setOf(new java.lang.String[]{"kotlinx/coroutines/ThreadPoolDispatcherKt#newSingleThreadContext(Ljava/lang/String;)Lkotlinx/coroutines/ExecutorCoroutineDispatcher;", "kotlinx/coroutines/ThreadPoolDispatcherKt#newFixedThreadPoolContext(ILjava/lang/String;)Lkotlinx/coroutines/ExecutorCoroutineDispatcher;"});
            private static java.lang.String NewFixedThreadPoolContext = "kotlinx/coroutines/ThreadPoolDispatcherKt#newFixedThreadPoolContext(ILjava/lang/String;)Lkotlinx/coroutines/ExecutorCoroutineDispatcher;";
            private static java.lang.String NewSingleThreadContext = "kotlinx/coroutines/ThreadPoolDispatcherKt#newSingleThreadContext(Ljava/lang/String;)Lkotlinx/coroutines/ExecutorCoroutineDispatcher;";

            private Coroutine() {
            }

            public final Set<java.lang.String> getAll() {
                return All;
            }

            public final java.lang.String getNewFixedThreadPoolContext() {
                return NewFixedThreadPoolContext;
            }

            public final java.lang.String getNewSingleThreadContext() {
                return NewSingleThreadContext;
            }
        }

        /**
         * These keys name the getter methods getIO and getDefault, each taking no parameters and
         * returning CoroutineDispatcher. They therefore match calls to those getters, not accesses
         * to a field.
         */
        public static final class CoroutineDispatchers {
            public static final CoroutineDispatchers INSTANCE = new CoroutineDispatchers();
            private static final Set<java.lang.String> All = SetsKt.setOf(new java.lang.String[]{"kotlinx/coroutines/Dispatchers#getIO()Lkotlinx/coroutines/CoroutineDispatcher;", "kotlinx/coroutines/Dispatchers#getDefault()Lkotlinx/coroutines/CoroutineDispatcher;"});
            private static java.lang.String Default = "kotlinx/coroutines/Dispatchers#getDefault()Lkotlinx/coroutines/CoroutineDispatcher;";
            private static java.lang.String IO = "kotlinx/coroutines/Dispatchers#getIO()Lkotlinx/coroutines/CoroutineDispatcher;";

            private CoroutineDispatchers() {
            }

            public final Set<java.lang.String> getAll() {
                return All;
            }

            public final java.lang.String getDefault() {
                return Default;
            }

            public final java.lang.String getIO() {
                return IO;
            }
        }

        /**
         * Each of these four keys takes one ThreadFactory and returns io/reactivex/Scheduler. They
         * match only overloads with exactly that descriptor, and only classes under the
         * io/reactivex package; a Scheduler type from another package produces a different key.
         */
        public static final class RxJavaPlugins {
            public static final RxJavaPlugins INSTANCE = new RxJavaPlugins();
            private static final Set<java.lang.String> All = SetsKt.setOf(new java.lang.String[]{"io/reactivex/plugins/RxJavaPlugins#createComputationScheduler(Ljava/util/concurrent/ThreadFactory;)Lio/reactivex/Scheduler;", "io/reactivex/plugins/RxJavaPlugins#createIoScheduler(Ljava/util/concurrent/ThreadFactory;)Lio/reactivex/Scheduler;", "io/reactivex/plugins/RxJavaPlugins#createNewThreadScheduler(Ljava/util/concurrent/ThreadFactory;)Lio/reactivex/Scheduler;", "io/reactivex/plugins/RxJavaPlugins#createSingleScheduler(Ljava/util/concurrent/ThreadFactory;)Lio/reactivex/Scheduler;"});
            private static java.lang.String CreateComputationScheduler = "io/reactivex/plugins/RxJavaPlugins#createComputationScheduler(Ljava/util/concurrent/ThreadFactory;)Lio/reactivex/Scheduler;";
            private static java.lang.String CreateIoScheduler = "io/reactivex/plugins/RxJavaPlugins#createIoScheduler(Ljava/util/concurrent/ThreadFactory;)Lio/reactivex/Scheduler;";
            private static java.lang.String CreateNewThreadScheduler = "io/reactivex/plugins/RxJavaPlugins#createNewThreadScheduler(Ljava/util/concurrent/ThreadFactory;)Lio/reactivex/Scheduler;";
            private static java.lang.String CreateSingleScheduler = "io/reactivex/plugins/RxJavaPlugins#createSingleScheduler(Ljava/util/concurrent/ThreadFactory;)Lio/reactivex/Scheduler;";

            private RxJavaPlugins() {
            }

            public final Set<java.lang.String> getAll() {
                return All;
            }

            public final java.lang.String getCreateComputationScheduler() {
                return CreateComputationScheduler;
            }

            public final java.lang.String getCreateIoScheduler() {
                return CreateIoScheduler;
            }

            public final java.lang.String getCreateNewThreadScheduler() {
                return CreateNewThreadScheduler;
            }

            public final java.lang.String getCreateSingleScheduler() {
                return CreateSingleScheduler;
            }
        }

        /**
         * Unlike the RxJavaPlugins group, these Schedulers keys all take no parameters, as the
         * "()" in each descriptor shows.
         */
        public static final class RxJavaSchedulers {
            public static final RxJavaSchedulers INSTANCE = new RxJavaSchedulers();
            private static final Set<java.lang.String> All = SetsKt.setOf(new java.lang.String[]{"io/reactivex/schedulers/Schedulers#computation()Lio/reactivex/Scheduler;", "io/reactivex/schedulers/Schedulers#io()Lio/reactivex/Scheduler;", "io/reactivex/schedulers/Schedulers#newThread()Lio/reactivex/Scheduler;", "io/reactivex/schedulers/Schedulers#single()Lio/reactivex/Scheduler;"});
            private static java.lang.String Computation = "io/reactivex/schedulers/Schedulers#computation()Lio/reactivex/Scheduler;";
            private static java.lang.String Io = "io/reactivex/schedulers/Schedulers#io()Lio/reactivex/Scheduler;";
            private static java.lang.String NewThread = "io/reactivex/schedulers/Schedulers#newThread()Lio/reactivex/Scheduler;";
            private static java.lang.String Single = "io/reactivex/schedulers/Schedulers#single()Lio/reactivex/Scheduler;";

            private RxJavaSchedulers() {
            }

            public final Set<java.lang.String> getAll() {
                return All;
            }

            public final java.lang.String getComputation() {
                return Computation;
            }

            public final java.lang.String getIo() {
                return Io;
            }

            public final java.lang.String getNewThread() {
                return NewThread;
            }

            public final java.lang.String getSingle() {
                // Same string as the last literal in this group's All set; keep the two in step as
                // described there.
                return Single;
            }
        }
    }

    <T> T hook(String str, String str2, String str3, String str4, String str5, Object... objArr);

    /**
     * ThreadGuard passes its arguments in this order: caller, callee, callee class name, callee
     * method name, callee descriptor. The hook method declared above returns a T chosen by the
     * call site, and nothing in this code checks it against the return type in the callee
     * descriptor. ThreadGuard gives hook a fresh copy of the argument array.
     */
    boolean shouldHook(String str, String str2, String str3, String str4, String str5);
}
