package com.ixlavia.vocational.mvp.model.bean;

/**
 * One piece of society study evidence (societyUserData).
 */
public class UserDataContentBean {
    private int dataType;
    private String content;
    private String createTime;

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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
