/*
 * One attached image as a thumbnail URL string paired with the original's, read-only.
 */
package com.ixlavia.community.mvp.model.bean;

public class SnsPostsImgBean {
    private String thumb_img;
    private String original_img;

    public String getThumb_img() {
        return thumb_img;
    }

    public String getOriginal_img() {
        return original_img;
    }
}
