/*
 * Process-wide singleton around one daemon scheduler thread named async-log. execute queues a task
 * to run 10 ms later, so tasks run one at a time in submission order and never on the request
 * thread.
 */
package com.company.certification.framework.manager;

import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 异步任务管理器：日志等任务在请求线程之外执行
 */
public class AsyncManager {

    /**
     * 操作延迟 10 毫秒
     */
    private static final int OPERATE_DELAY_TIME = 10;

    private static final AsyncManager ME = new AsyncManager();

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "async-log");
        // A daemon thread does not keep the JVM alive, so tasks still queued at shutdown may never
        // run.
        thread.setDaemon(true);
        return thread;
    });

    private AsyncManager() {
    }

    public static AsyncManager me() {
        return ME;
    }

    /**
     * 执行任务
     */
    public void execute(TimerTask task) {
        // TimerTask serves here only as a Runnable; its own scheduling and cancel features play no
        // part.
        executor.schedule(task, OPERATE_DELAY_TIME, TimeUnit.MILLISECONDS);
    }
}
