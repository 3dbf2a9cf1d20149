package com.ixlavia.study.mvp.model.bean;

import java.util.List;

/**
 * The answer with one page of notes. MSG and RESULT are kept as the server sends them.
 */
public class StudyNoteGsonBean {
    private String MSG;
    private String RESULT;
    private List<StudyNoteListBean> RESULT_LIST;

    public String getMSG() {
        return MSG;
    }

    public String getRESULT() {
        return RESULT;
    }

    public List<StudyNoteListBean> getRESULT_LIST() {
        return RESULT_LIST;
    }
}
