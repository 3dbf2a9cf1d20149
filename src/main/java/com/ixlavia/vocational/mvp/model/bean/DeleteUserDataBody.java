package com.ixlavia.vocational.mvp.model.bean;

/**
 * Body of deleteUserData: the evidence to delete.
 */
public class DeleteUserDataBody {
    private String relativeId;
    private int relativeType;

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
}
