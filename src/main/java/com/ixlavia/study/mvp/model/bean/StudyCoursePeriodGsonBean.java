package com.ixlavia.study.mvp.model.bean;

import java.util.List;

/**
 * The answer with the course's periods. MSG and RESULT are kept as the server sends them.
 */
public class StudyCoursePeriodGsonBean {
    private String MSG;
    private String RESULT;
    private List<StudyCoursePeriodBean> RESULT_LIST;

    public String getMSG() {
        return MSG;
    }

    public String getRESULT() {
        return RESULT;
    }

    public List<StudyCoursePeriodBean> getRESULT_LIST() {
        return RESULT_LIST;
    }
}
