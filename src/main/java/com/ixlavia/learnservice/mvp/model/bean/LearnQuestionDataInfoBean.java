/*
 * Carries one page of questions together with the total page count. The count is kept as text, so
 * any code that compares it with a numeric page index has to parse it first.
 */
package com.ixlavia.learnservice.mvp.model.bean;

import java.util.List;

/**
 * One page of the question list.
 */
public class LearnQuestionDataInfoBean {

    private List<LearnQuestionContentBean> content;
    private String totalPages;

    public List<LearnQuestionContentBean> getContent() {
        return content;
    }

    public void setContent(List<LearnQuestionContentBean> content) {
        this.content = content;
    }

    public String getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(String totalPages) {
        this.totalPages = totalPages;
    }

}
