package com.ixlavia.vocational.mvp.model.bean;

/**
 * Body of societyUserData: the study item whose evidence is listed.
 */
public class SocietyUserDataBody {
    private String itemId;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }
}
