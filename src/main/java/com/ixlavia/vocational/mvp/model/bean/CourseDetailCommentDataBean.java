/*
 * Holds one page of comments, plus the total page count that paging code can compare against the
 * current page.
 */
package com.ixlavia.vocational.mvp.model.bean;

import java.util.List;

/**
 * One page of course comments (getCommentList).
 */
public class CourseDetailCommentDataBean {
    private List<CourseDetailCommentBean> records;
    /**
     * pages is a primitive int, so a missing count reads as 0.
     */
    private int pages;

    public List<CourseDetailCommentBean> getRecords() {
        return records;
    }

    public void setRecords(List<CourseDetailCommentBean> records) {
        this.records = records;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
