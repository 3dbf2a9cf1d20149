/*
 * Holds an int dataType, a content string, a long createTime and an id string, with direct getters
 * and setters. dataType and createTime read 0 when unset; createTime is a number here, unlike the
 * string createTime of InformationImageBean, so values cannot be copied across unconverted.
 */
package com.ixlavia.vocational.mvp.model.bean;

/**
 * One piece of society study evidence (societyUserData).
 */
public class UserDataContentBean {
    private int dataType;
    private String content;
    private long createTime;
    private String id;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
