/*
 * Holds the values sent to delete one piece of study evidence: the same four fields as
 * AddUserDataBody, plus the id of the item to delete.
 */
package com.ixlavia.vocational.mvp.model.bean;

/**
 * Body of deleteUserData: the evidence to delete.
 */
public class DeleteUserDataBody {
    private String relativeId;
    /**
     * The int fields read as 0 if they are never set.
     */
    private int relativeType;
    private String content;
    private int dataType;
    /**
     * id names the particular evidence entry to delete, while relativeId names the item that entry
     * belongs to.
     */
    private String id;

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

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
