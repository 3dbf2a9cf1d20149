/*
 * Stand-in for luoxudong's thread pool (com.luoxudong.app.threadpool): a task whose run() goes to
 * a shared pool of worker threads when start() is called.
 */
package com.luoxudong.app.threadpool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class ThreadTaskObject implements Runnable {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    public void start() {
        POOL.execute(this);
    }
}
