package com.ixlavia.vocational.mvp.model.bean;

import java.util.List;

/**
 * One page of a course's ranking, with the page count.
 */
public class CourseRankDataBean {
    private int pages;
    private List<CourseRankBean> records;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<CourseRankBean> getRecords() {
        return records;
    }

    public void setRecords(List<CourseRankBean> records) {
        this.records = records;
    }
}
