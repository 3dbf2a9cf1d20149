/*
 * Holds one tag name, under the upper-case field TAG_NAME.
 */
package com.ixlavia.im.mvp.model.bean;

/**
 * A student tag.
 */
public class TagBean {

    private String TAG_NAME;

    public String getTAG_NAME() {
        return TAG_NAME;
    }

    public void setTAG_NAME(String TAG_NAME) {
        this.TAG_NAME = TAG_NAME;
    }
}
