/*
 * Pairs a video part and an image part; each nested bean stays null until set, so callers must
 * check both before reading their inner fields.
 */
package com.ixlavia.vocational.mvp.model.bean;

public class InformationBean {
    private InformationVideoDataBean video;
    private InformationImageDataBean image;

    public InformationImageDataBean getImage() {
        return image;
    }

    public void setImage(InformationImageDataBean image) {
        this.image = image;
    }

    public InformationVideoDataBean getVideo() {
        return video;
    }

    public void setVideo(InformationVideoDataBean video) {
        this.video = video;
    }
}
