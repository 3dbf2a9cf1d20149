/*
 * Groups three int fields with a nested FaceConfigSettingBean, all exposed through plain getters
 * and setters with no checks.
 */
package com.ixlavia.vocational.mvp.model.bean;

public class FaceConfigBean {
    /**
     * The int fields default to 0 when unset, while setting defaults to null and must be checked
     * before its own fields are read.
     */
    private int studyClockIn;
    private FaceConfigSettingBean setting;
    private int uploadedPhotos;
    private int uploadedVideos;

    public int getStudyClockIn() {
        return studyClockIn;
    }

    public void setStudyClockIn(int studyClockIn) {
        this.studyClockIn = studyClockIn;
    }

    public FaceConfigSettingBean getSetting() {
        return setting;
    }

    public void setSetting(FaceConfigSettingBean setting) {
        this.setting = setting;
    }

    public int getUploadedPhotos() {
        return uploadedPhotos;
    }

    public void setUploadedPhotos(int uploadedPhotos) {
        this.uploadedPhotos = uploadedPhotos;
    }

    public int getUploadedVideos() {
        return uploadedVideos;
    }

    public void setUploadedVideos(int uploadedVideos) {
        this.uploadedVideos = uploadedVideos;
    }
}
