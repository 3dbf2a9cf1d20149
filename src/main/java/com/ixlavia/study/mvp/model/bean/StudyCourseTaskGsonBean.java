package com.ixlavia.study.mvp.model.bean;

import java.util.List;

/**
 * The answer with the tasks of a period, by area. MSG and RESULT are kept as the server sends them.
 */
public class StudyCourseTaskGsonBean {
    private String MSG;
    private String RESULT;
    private List<StudyCourseTaskBean> RESULT_LIST;

    public String getMSG() {
        return MSG;
    }

    public String getRESULT() {
        return RESULT;
    }

    public List<StudyCourseTaskBean> getRESULT_LIST() {
        return RESULT_LIST;
    }
}
