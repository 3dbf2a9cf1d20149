/*
 * Holds the values sent when adding one piece of study evidence: the kind of data, the item it
 * belongs to and its content.
 */
package com.ixlavia.vocational.mvp.model.bean;

/**
 * Body of addUserData: one piece of study evidence (picture or video) of the society platform.
 */
public class AddUserDataBody {
    /**
     * dataType and relativeType are primitive ints, so if they are never set they go out as 0
     * rather than being left empty.
     */
    private int dataType;
    private String relativeId;
    private int relativeType;
    private String content;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getRelativeId() {
        return relativeId;
    }

    public void setRelativeId(String relativeId) {
        this.relativeId = relativeId;
    }

    public int getRelativeType() {
        return relativeType;
    }

    public void setRelativeType(int relativeType) {
        this.relativeType = relativeType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
