/*
 * Wraps a single list of LearnExamBean records, which is null until set.
 */
package com.ixlavia.learnservice.mvp.model.bean;

import java.util.List;

public class LearnExamGsonBean {

    private List<LearnExamBean> infos;

    public List<LearnExamBean> getInfos() {
        return infos;
    }

    public void setInfos(List<LearnExamBean> infos) {
        this.infos = infos;
    }

}
