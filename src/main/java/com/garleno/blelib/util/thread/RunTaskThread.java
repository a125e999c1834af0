/*
 * Wraps a RunTask in a Thread set to maximum priority, so starting the thread runs runTask on it.
 */
package com.garleno.blelib.util.thread;

import com.garleno.blelib.interf.RunTask;

/**
 * 任务线程
 * 以最高优先级执行 RunTask
 */
public class RunTaskThread extends Thread{
    private RunTask runTask;
    public RunTaskThread(RunTask runTask){
        super();
        this.runTask = runTask;
        this.setPriority(MAX_PRIORITY);
    }

    @Override
    public void run() {
        runTask.runTask();
    }
}
