package com.ixlavia.vocational.mvp.model.bean;

/**
 * Body of getConfig: the study item.
 */
public class ConfigBody {
    private String itemId;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }
}
