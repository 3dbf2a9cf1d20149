package com.ixlavia.study.mvp.model.bean;

import java.util.List;

/**
 * The answer with one page of a task's comments; pages is the number of pages. MSG and RESULT are kept as the server sends them.
 */
public class StudyCourseCommentBean {
    private String MSG;
    private String RESULT;
    private String pages;
    private List<StudyCourseCommentItemBean> RESULT_LIST;

    public String getMSG() {
        return MSG;
    }

    public String getRESULT() {
        return RESULT;
    }

    public String getPages() {
        return pages;
    }

    public List<StudyCourseCommentItemBean> getRESULT_LIST() {
        return RESULT_LIST;
    }
}
