/*
 * Holds a single count of unfinished tasks as an int, which is 0 until set.
 */
package com.ixlavia.vocational.mvp.model.bean;

/**
 * 任务未完成数量
 */

public class TaskUnFinishCountBean {
    private int taskCount;

    public int getTaskCount() {
        return taskCount;
    }

    public void setTaskCount(int taskCount) {
        this.taskCount = taskCount;
    }
}
