/*
 * Carries one page of study notices plus the total page count. The count is a String, so paging
 * code must parse it before comparing it with a page index.
 */
package com.ixlavia.learnservice.mvp.model.bean;

import java.util.List;

/**
 * One page of study notices and the number of pages.
 */
public class LearnStudyNoticePageBean {

    private List<LearnStudyNoticeContentBean> content;
    private String totalPages;

    public List<LearnStudyNoticeContentBean> getContent() {
        return content;
    }

    public void setContent(List<LearnStudyNoticeContentBean> content) {
        this.content = content;
    }

    public String getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(String totalPages) {
        this.totalPages = totalPages;
    }

}
