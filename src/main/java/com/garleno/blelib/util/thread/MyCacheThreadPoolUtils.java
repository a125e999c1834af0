/*
 * Holds one process-wide cached thread pool and an RxJava Scheduler that runs on that same pool.
 * Each is created on first request through its own holder class.
 */
package com.garleno.blelib.util.thread;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * <pre>
 *     desc  : 线程池管理类
 *     revise: 对可缓存线程池进行封装
 * </pre>
 */

public class MyCacheThreadPoolUtils {

    /**
     * Throwing here stops instantiation, even through reflection.
     */
    private MyCacheThreadPoolUtils() {
        throw new AssertionError();
    }

    /**
     * 获取 ExecutorService.
     *
     * @return {@link ExecutorService}
     */
    public static ExecutorService getCachedThreadPool() {
        return ExecutorServiceHolder.executor;
    }

    /**
     * 获取 Scheduler.
     *
     * @return {@link io.reactivex.Scheduler}
     */
    public static Scheduler getScheduler() {
        return SchedulerHolder.scheduler;
    }

    /**
     * This class loads only on the first getScheduler call, and JVM class initialization makes
     * that creation thread-safe without locks. It wraps the pool from getCachedThreadPool, so Rx
     * work and directly submitted tasks share the same threads.
     */
    private static class SchedulerHolder {
        private static final Scheduler scheduler =
                Schedulers.from(getCachedThreadPool());
    }

    private static class ExecutorServiceHolder {
        private static final ExecutorService executor = Executors.newCachedThreadPool();
    }
}
