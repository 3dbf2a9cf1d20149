/*
 * Holds seventeen settings, eleven int and six String, each with a plain getter and setter and no
 * logic. Several names match snake_case String fields in CompanyConfigSettingBean; for example,
 * imageLimit matches image_limit, but here imageLimit is an int. Copying between the two beans
 * therefore needs parsing in one direction and formatting in the other.
 */
package com.ixlavia.vocational.mvp.model.bean;

public class ConfigSettingBean {
    /**
     * The int fields start at 0, so a setting that was never set cannot be told apart from one set
     * to 0. The is-prefixed fields accept any int, not only 0 and 1.
     */
    private int classHour;
    private String imageDemo;
    private String imageDescription;
    private int imageLimit;
    private int isFaceCheck;
    private int isLimitWatch;
    private int isReport;
    private int isTaskTip;
    private int isUpload;
    /**
     * limitTime stays a String even though imageLimit and videoLimit are ints. Any arithmetic on
     * it needs the caller to parse it and to treat null as the unset value.
     */
    private String limitTime;
    private int point;
    private int studyClockIn;
    private String uploadTitle;
    private String videoDemo;
    private String videoDescription;
    private int videoLimit;

    /**
     * The accessors for needIdentity sit above its declaration, which Java allows. The field
     * behaves like the other ints and starts at 0.
     */
    public int getNeedIdentity() {
        return needIdentity;
    }

    public void setNeedIdentity(int needIdentity) {
        this.needIdentity = needIdentity;
    }

    private int needIdentity;

    public int getClassHour() {
        return classHour;
    }

    public void setClassHour(int classHour) {
        this.classHour = classHour;
    }

    public String getImageDemo() {
        return imageDemo;
    }

    public void setImageDemo(String imageDemo) {
        this.imageDemo = imageDemo;
    }

    public String getImageDescription() {
        return imageDescription;
    }

    public void setImageDescription(String imageDescription) {
        this.imageDescription = imageDescription;
    }

    public int getImageLimit() {
        return imageLimit;
    }

    public void setImageLimit(int imageLimit) {
        this.imageLimit = imageLimit;
    }

    public int getIsFaceCheck() {
        return isFaceCheck;
    }

    public void setIsFaceCheck(int isFaceCheck) {
        this.isFaceCheck = isFaceCheck;
    }

    public int getIsLimitWatch() {
        return isLimitWatch;
    }

    public void setIsLimitWatch(int isLimitWatch) {
        this.isLimitWatch = isLimitWatch;
    }

    public int getIsReport() {
        return isReport;
    }

    public void setIsReport(int isReport) {
        this.isReport = isReport;
    }

    public int getIsTaskTip() {
        return isTaskTip;
    }

    public void setIsTaskTip(int isTaskTip) {
        this.isTaskTip = isTaskTip;
    }

    public int getIsUpload() {
        return isUpload;
    }

    public void setIsUpload(int isUpload) {
        this.isUpload = isUpload;
    }

    public String getLimitTime() {
        return limitTime;
    }

    public void setLimitTime(String limitTime) {
        this.limitTime = limitTime;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getStudyClockIn() {
        return studyClockIn;
    }

    public void setStudyClockIn(int studyClockIn) {
        this.studyClockIn = studyClockIn;
    }

    public String getUploadTitle() {
        return uploadTitle;
    }

    public void setUploadTitle(String uploadTitle) {
        this.uploadTitle = uploadTitle;
    }

    public String getVideoDemo() {
        return videoDemo;
    }

    public void setVideoDemo(String videoDemo) {
        this.videoDemo = videoDemo;
    }

    public String getVideoDescription() {
        return videoDescription;
    }

    public void setVideoDescription(String videoDescription) {
        this.videoDescription = videoDescription;
    }

    public int getVideoLimit() {
        return videoLimit;
    }

    public void setVideoLimit(int videoLimit) {
        this.videoLimit = videoLimit;
    }
}
