/*
 * Carries nine string fields with one getter and one setter each. It holds no logic, defaults or
 * parceling, so every field stays null until set.
 */
package com.ixlavia.study.mvp.model.bean;

public class StudyReadDialogBody {

    /**
     * Counts and points are strings, so any arithmetic or display formatting must first parse them
     * and handle null or non-numeric text.
     */
    private String BEHAVERCOUNT;
    private String BEHAVER_POINT;
    private String VIDEOCOUNT;
    private String VIDEO_POINT;
    private String TALKCOUNT;
    private String TALK_POINT;
    /**
     * These three fields are separate from the similarly named ones above. Setting one never
     * changes another, so callers must fill each one they need.
     */
    private String BEHAVERCOUNTS;
    private String BVIDEOOVERCOUNTS;
    private String BTALKCOUNTS;

    public String getBEHAVERCOUNT() {
        return BEHAVERCOUNT;
    }

    public void setBEHAVERCOUNT(String BEHAVERCOUNT) {
        this.BEHAVERCOUNT = BEHAVERCOUNT;
    }

    public String getBEHAVER_POINT() {
        return BEHAVER_POINT;
    }

    public void setBEHAVER_POINT(String BEHAVER_POINT) {
        this.BEHAVER_POINT = BEHAVER_POINT;
    }

    public String getVIDEOCOUNT() {
        return VIDEOCOUNT;
    }

    public void setVIDEOCOUNT(String VIDEOCOUNT) {
        this.VIDEOCOUNT = VIDEOCOUNT;
    }

    public String getVIDEO_POINT() {
        return VIDEO_POINT;
    }

    public void setVIDEO_POINT(String VIDEO_POINT) {
        this.VIDEO_POINT = VIDEO_POINT;
    }

    public String getTALKCOUNT() {
        return TALKCOUNT;
    }

    public void setTALKCOUNT(String TALKCOUNT) {
        this.TALKCOUNT = TALKCOUNT;
    }

    public String getTALK_POINT() {
        return TALK_POINT;
    }

    public void setTALK_POINT(String TALK_POINT) {
        this.TALK_POINT = TALK_POINT;
    }

    public String getBEHAVERCOUNTS() {
        return BEHAVERCOUNTS;
    }

    public void setBEHAVERCOUNTS(String BEHAVERCOUNTS) {
        this.BEHAVERCOUNTS = BEHAVERCOUNTS;
    }

    public String getBVIDEOOVERCOUNTS() {
        return BVIDEOOVERCOUNTS;
    }

    public void setBVIDEOOVERCOUNTS(String BVIDEOOVERCOUNTS) {
        this.BVIDEOOVERCOUNTS = BVIDEOOVERCOUNTS;
    }

    public String getBTALKCOUNTS() {
        return BTALKCOUNTS;
    }

    public void setBTALKCOUNTS(String BTALKCOUNTS) {
        this.BTALKCOUNTS = BTALKCOUNTS;
    }
}
