/*
 * Holds one form task: id, title, creator and end time, all strings and all null until set.
 */
package com.ixlavia.im.mvp.model.bean;

/**
 * A form task of the user, pending or done.
 */
public class TaskBean {

    private String id;
    private String title;
    private String createBy;
    /**
     * endTime is stored as given, so comparing deadlines needs parsing.
     */
    private String endTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
