/*
 * Holds two arrays of tasks, canTasks and notTasks. Each stays null until it is set, and the
 * getters return the stored arrays themselves, not copies.
 */
package com.bradedex.community.bean.serviceSupervise;

public class TaskResponseBean {

    private ServiceSuperviseTaskBean[] canTasks;
    private ServiceSuperviseTaskBean[] notTasks;

    public void setCanTasks(ServiceSuperviseTaskBean[] canTasks) {
        this.canTasks = canTasks;
    }

    public ServiceSuperviseTaskBean[] getCanTasks() {
        return canTasks;
    }

    public void setNotTasks(ServiceSuperviseTaskBean[] notTasks) {
        this.notTasks = notTasks;
    }

    public ServiceSuperviseTaskBean[] getNotTasks() {
        return notTasks;
    }
}
