package com.ixlavia.study.mvp.model.bean;

import java.util.List;

/**
 * The answer with one page of bookmarks; pages is the number of pages. MSG and RESULT are kept as the server sends them.
 */
public class StudyMarkerGsonBean {
    private String MSG;
    private String RESULT;
    private String pages;
    private List<StudyMarkerBean> RESULT_LIST;

    public String getMSG() {
        return MSG;
    }

    public String getRESULT() {
        return RESULT;
    }

    public String getPages() {
        return pages;
    }

    public List<StudyMarkerBean> getRESULT_LIST() {
        return RESULT_LIST;
    }
}
