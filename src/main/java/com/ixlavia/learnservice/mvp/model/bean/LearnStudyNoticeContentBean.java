/*
 * Holds one study notice as seven text fields with plain getters and setters and no logic of its
 * own. Even the creation date and the enabled marker are strings, so callers parse or compare them
 * as text.
 */
package com.ixlavia.learnservice.mvp.model.bean;

/**
 * One study notice: theme, HTML content, type, date and read flag.
 */
public class LearnStudyNoticeContentBean {

    private String id;
    /**
     * Carried alongside id as a separate identifier; this class does not relate the two.
     */
    private String messageId;
    private String infoTheme;
    private String infoContent;
    private String infoType;
    private String createdDt;
    /**
     * Stored as a String rather than a boolean, so a check on it is a string comparison.
     */
    private String isEnabled;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInfoTheme() {
        return infoTheme;
    }

    public void setInfoTheme(String infoTheme) {
        this.infoTheme = infoTheme;
    }

    public String getInfoContent() {
        return infoContent;
    }

    public void setInfoContent(String infoContent) {
        this.infoContent = infoContent;
    }

    public String getInfoType() {
        return infoType;
    }

    public void setInfoType(String infoType) {
        this.infoType = infoType;
    }

    public String getCreatedDt() {
        return createdDt;
    }

    public void setCreatedDt(String createdDt) {
        this.createdDt = createdDt;
    }

    public String getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(String isEnabled) {
        this.isEnabled = isEnabled;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
