package com.ixlavia.study.mvp.model.bean;

import java.util.List;

/**
 * The answer with the course's shared resources. MSG and RESULT are kept as the server sends them.
 */
public class StudyShareResoureGsonBean {
    private String MSG;
    private String RESULT;
    private List<StudyShareResoureBean> RESULT_LIST;

    public String getMSG() {
        return MSG;
    }

    public String getRESULT() {
        return RESULT;
    }

    public List<StudyShareResoureBean> getRESULT_LIST() {
        return RESULT_LIST;
    }
}
