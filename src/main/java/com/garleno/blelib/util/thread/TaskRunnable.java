package com.garleno.blelib.util.thread;

import com.garleno.blelib.interf.RunTask;

/** Runs a RunTask on a pool thread. */
public class TaskRunnable implements Runnable {
    private final RunTask runTask;

    public TaskRunnable(RunTask runTask) {
        this.runTask = runTask;
    }

    @Override
    public void run() {
        if (runTask != null) {
            runTask.runTask();
        }
    }
}
