package com.ixlavia.vocational.mvp.ui.event;

/**
 * Carries the captured face photo as a Base64 string.
 */
public class FaceAuthEvent {//人脸采集
    private String imgStr;

    public FaceAuthEvent(String imgStr) {
        this.imgStr = imgStr;
    }

    public String getImgStr() {
        return imgStr;
    }
}
