package com.ixlavia.learnservice.mvp.model.bean;

import java.util.List;

/**
 * One question to the head teacher, with its images and the replies under it.
 */
public class LearnQuestionContentBean {

    private String id;
    private String title;
    private String content;
    private String createDt;
    private String isSolve;
    private List<String> imgUrls;
    private List<LearnQuestionFeedContentBean> gjtFeedbackVoList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateDt() {
        return createDt;
    }

    public void setCreateDt(String createDt) {
        this.createDt = createDt;
    }

    public String getIsSolve() {
        return isSolve;
    }

    public void setIsSolve(String isSolve) {
        this.isSolve = isSolve;
    }

    public List<String> getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    public List<LearnQuestionFeedContentBean> getGjtFeedbackVoList() {
        return gjtFeedbackVoList;
    }

    public void setGjtFeedbackVoList(List<LearnQuestionFeedContentBean> gjtFeedbackVoList) {
        this.gjtFeedbackVoList = gjtFeedbackVoList;
    }

}
