/*
 * Gson fills the single image string from the JSON key IMAGE; the accessors drop the m prefix.
 */
package com.ixlavia.timetable.mvp.model.bean;

import com.google.gson.annotations.SerializedName;

public class StudyCertificateBean {

    @SerializedName("IMAGE")
    private String mImage;

    public String getImage() {
        return mImage;
    }

    public void setImage(String image) {
        mImage = image;
    }
}
