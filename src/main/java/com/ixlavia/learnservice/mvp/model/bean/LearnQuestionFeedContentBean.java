package com.ixlavia.learnservice.mvp.model.bean;

import java.util.List;

/**
 * One reply or follow-up of a question thread; type "ask" marks the student's follow-up.
 */
public class LearnQuestionFeedContentBean {

    private String content;
    private String type;
    private List<String> imgUrls;
    private String teacherName;
    private String createDt;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getCreateDt() {
        return createDt;
    }

    public void setCreateDt(String createDt) {
        this.createDt = createDt;
    }

}
