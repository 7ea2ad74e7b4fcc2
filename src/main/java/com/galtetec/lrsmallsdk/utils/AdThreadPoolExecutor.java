/*
 * Holds one lazily built ThreadPoolExecutor shared through a double-checked, volatile singleton.
 * Its threads are named with an "ad_" prefix. execute builds the pool on first use, and shutDown
 * stops it.
 */
package com.galtetec.lrsmallsdk.utils;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AdThreadPoolExecutor {

    private ArrayBlockingQueue<Runnable> arrayQueue;

    public static final int CORE_SIZE = 4;
    public static final int MAX_SIZE = 10;

    private AdThreadFactory threadFactory;

    private ThreadPoolExecutor pool;

    private static volatile AdThreadPoolExecutor adThreadPoolExecutor;

    public static AdThreadPoolExecutor getInstance(){
        if (adThreadPoolExecutor==null){
            synchronized (AdThreadPoolExecutor.class){
                if (adThreadPoolExecutor==null){
                    adThreadPoolExecutor = new AdThreadPoolExecutor();
                }
            }
        }
        return adThreadPoolExecutor;
    }

    public void init(){
        arrayQueue = new ArrayBlockingQueue<Runnable>(8);
        threadFactory = new AdThreadFactory();

        // Tasks go to up to 4 core threads first, then wait in the queue of 8, then start extra
        // threads up to 10. With 10 threads busy and 8 queued, the 19th task is rejected with
        // RejectedExecutionException.
        pool = new ThreadPoolExecutor(CORE_SIZE, MAX_SIZE, 1, TimeUnit.SECONDS, arrayQueue, threadFactory);

        // Core threads also end after the 1-second keep-alive, so an idle pool keeps no threads.
        pool.allowCoreThreadTimeOut(true);
    }

    /**
     * After shutDown the pool field is still set, so init is not rerun and execute throws
     * RejectedExecutionException.
     */
    public void execute(Runnable runnable) {
        if (pool==null){
            init();
        }
        pool.execute(runnable);
    }

    public void shutDown(){
        if (pool!=null){
            pool.shutdown();
        }
    }

    public static class AdThreadFactory implements ThreadFactory{

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r);
            // Thread names become "ad_Thread-N", which marks this pool's threads in dumps and
            // logs.
            thread.setName("ad_"+thread.getName());
            return thread;
        }
    }
}
