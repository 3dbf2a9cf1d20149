/*
 * Pairs a point content bean with an exam type string so one event carries both to a receiver;
 * both fields can be changed later through setters.
 */
package com.ixlavia.learnservice.mvp.ui.event;

import com.ixlavia.learnservice.mvp.model.bean.LearnPointContentBean;

/**
 * 储存点位时发送的event，携带点位内容与考试类型
 */

public class LearnSavePointEvent {
    private LearnPointContentBean contentBean;
    private String EXAM_TYPE;

    /**
     * Neither argument is validated, so either may be null.
     */
    public LearnSavePointEvent(LearnPointContentBean contentBean, String EXAM_TYPE) {
        this.contentBean = contentBean;
        this.EXAM_TYPE = EXAM_TYPE;
    }

    public LearnPointContentBean getContentBean() {
        return contentBean;
    }

    public void setContentBean(LearnPointContentBean contentBean) {
        this.contentBean = contentBean;
    }

    public String getEXAM_TYPE() {
        return EXAM_TYPE;
    }

    public void setEXAM_TYPE(String EXAM_TYPE) {
        this.EXAM_TYPE = EXAM_TYPE;
    }
}
