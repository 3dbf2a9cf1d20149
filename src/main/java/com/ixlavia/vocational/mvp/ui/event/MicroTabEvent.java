package com.ixlavia.vocational.mvp.ui.event;

/**
 * Switches the bottom tab of a sub-app to position; productId is set only for the learn tab.
 */
public class MicroTabEvent {//切换微应用标签
    private int position;
    private String productId;

    public MicroTabEvent(int position) {
        this.position = position;
    }

    public MicroTabEvent(int position, String productId) {
        this.position = position;
        this.productId = productId;
    }

    public int getPosition() {
        return position;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
