/*
 * Holds one application-wide ExecutorService: init stores it, execute hands tasks to it and
 * destroy shuts it down. The new... methods only return fresh pools from Executors; one must be
 * passed to init before execute uses it.
 */
package com.bradedex.community.ui.activity.integralNew.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Worker {

    private static ExecutorService service;

    public static void init(ExecutorService service) {
        Worker.service = service;
    }

    public static ExecutorService newCachedThreadPool() {
        return Executors.newCachedThreadPool();
    }

    /**
     * 创建线程数量固定的线程池
     * @param n
     * @return
     */
    public static ExecutorService newFixedThreadPool(int n) {
        return Executors.newFixedThreadPool(n);
    }

    public static ExecutorService newScheduledThreadPool(int corePoolSize) {
        return Executors.newScheduledThreadPool(corePoolSize);
    }

    /**
     * 创建只有一个线程的线程池
     * @return
     */
    public static ExecutorService newSingleThreadExecutor() {
        return Executors.newSingleThreadExecutor();
    }


    public static void execute(Runnable r) {
        // Before init, or after init with null, the task is dropped without running and without an
        // error.
        if (service != null){
            service.execute(r);
        }
    }
    public static void destroy(){
        if (service != null&&!service.isShutdown()){
            // shutdown lets queued tasks finish but accepts no new ones, so later execute calls
            // are rejected by the executor.
            service.shutdown();
        }
    }
}
