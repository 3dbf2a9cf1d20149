package com.ixlavia.vocational.mvp.model.bean;

/**
 * One page of the full-screen pager: type 1 is a picture, 2 a video.
 */
public class ShowVideoPicBean {
    private int type; //1 图片 2 视频
    private String url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
