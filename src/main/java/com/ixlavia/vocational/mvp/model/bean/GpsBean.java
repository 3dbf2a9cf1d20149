package com.ixlavia.vocational.mvp.model.bean;

/**
 * Whether location is on, handed to a web page.
 */
public class GpsBean {
    private boolean open;

    public boolean getOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
