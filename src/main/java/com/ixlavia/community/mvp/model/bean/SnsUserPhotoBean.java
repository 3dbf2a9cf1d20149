/*
 * One photo, made of an int attach id and an image URL string.
 */
package com.ixlavia.community.mvp.model.bean;

public class SnsUserPhotoBean {
    private int attach_id;
    private String image_url;

    public int getAttach_id() {
        return attach_id;
    }

    public String getImage_url() {
        return image_url;
    }
}
