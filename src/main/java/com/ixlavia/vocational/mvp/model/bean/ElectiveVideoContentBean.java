/*
 * Holds one content entry as mutable properties: counts, text, author details, image and video
 * lists, and a nested ElectiveVideoPostBean. Every field starts as null, and each getter or setter
 * reads or writes one field directly, with no validation, conversion or derived value. Counts and
 * flags are kept as String, so callers must parse them and must handle null or non-numeric text
 * themselves. Nothing ties the fields together; for example, imageCount is never checked against
 * the size of images.
 */
package com.ixlavia.vocational.mvp.model.bean;

import java.util.List;

public class ElectiveVideoContentBean {
    /**
     * Counts are stored as text rather than int, so a value such as "12" must be parsed by the
     * reader, and an unset count is null, not 0.
     */
    private String imageCount;
    private String seeCount;
    private String description;
    private String postTagName;
    private String avatar;
    private String userName;
    /**
     * The flag is a String, and because the getter is getIsConcerned, JavaBeans-style naming sees
     * the property as isConcerned, not concerned.
     */
    private String isConcerned;
    private String userId;
    /**
     * Read through getIsV, so under JavaBeans naming the property name stays isV; any value,
     * including null, is accepted.
     */
    private String isV;
    private String videoCount;
    private String idCompliment;
    private String postTag;
    private String commentsCount;
    private String userType;
    private String userNickName;
    private String userIntroduce;
    /**
     * Kept as raw text with no parsing, so whatever format it arrives in is passed through
     * unchanged, and any comparison with the current time is up to the caller.
     */
    private String expireData;
    /**
     * setImages and setVideos store the caller's list itself rather than a copy, so later changes
     * to that list show through the getters, and a null list stays null.
     */
    private List<String> images;
    private List<String> videos;
    /**
     * This nested object is null until set, so code reading its fields must check for null first.
     */
    private ElectiveVideoPostBean post;
    private String extidCount;

    public String getImageCount() {
        return imageCount;
    }

    public void setImageCount(String imageCount) {
        this.imageCount = imageCount;
    }

    public String getSeeCount() {
        return seeCount;
    }

    public void setSeeCount(String seeCount) {
        this.seeCount = seeCount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPostTagName() {
        return postTagName;
    }

    public void setPostTagName(String postTagName) {
        this.postTagName = postTagName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIsConcerned() {
        return isConcerned;
    }

    public void setIsConcerned(String isConcerned) {
        this.isConcerned = isConcerned;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getIsV() {
        return isV;
    }

    public void setIsV(String isV) {
        this.isV = isV;
    }

    public String getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(String videoCount) {
        this.videoCount = videoCount;
    }

    public String getIdCompliment() {
        return idCompliment;
    }

    public void setIdCompliment(String idCompliment) {
        this.idCompliment = idCompliment;
    }

    public String getPostTag() {
        return postTag;
    }

    public void setPostTag(String postTag) {
        this.postTag = postTag;
    }

    public String getCommentsCount() {
        return commentsCount;
    }

    public void setCommentsCount(String commentsCount) {
        this.commentsCount = commentsCount;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getUserIntroduce() {
        return userIntroduce;
    }

    public void setUserIntroduce(String userIntroduce) {
        this.userIntroduce = userIntroduce;
    }

    public String getExpireData() {
        return expireData;
    }

    public void setExpireData(String expireData) {
        this.expireData = expireData;
    }

    public String getExtidCount() {
        return extidCount;
    }

    public void setExtidCount(String extidCount) {
        this.extidCount = extidCount;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<String> getVideos() {
        return videos;
    }

    public void setVideos(List<String> videos) {
        this.videos = videos;
    }

    public ElectiveVideoPostBean getPost() {
        return post;
    }

    public void setPost(ElectiveVideoPostBean post) {
        this.post = post;
    }
}
