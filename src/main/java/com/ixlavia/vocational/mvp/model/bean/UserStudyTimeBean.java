/*
 * Holds one float, videoTime, which starts at 0 and is stored unchanged by its setter.
 */
package com.ixlavia.vocational.mvp.model.bean;

public class UserStudyTimeBean {

    private float videoTime;

    public float getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(float videoTime) {
        this.videoTime = videoTime;
    }
}
