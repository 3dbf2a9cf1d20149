/*
 * Wraps a list of LearnExamPointBean records. The getter returns the stored list itself, which is
 * null until set.
 */
package com.ixlavia.learnservice.mvp.model.bean;

import java.util.List;

public class LearnExamPointDataBean {
    private List<LearnExamPointBean> examPoint;

    public List<LearnExamPointBean> getExamPoint() {
        return examPoint;
    }

    public void setExamPoint(List<LearnExamPointBean> examPoint) {
        this.examPoint = examPoint;
    }
}
