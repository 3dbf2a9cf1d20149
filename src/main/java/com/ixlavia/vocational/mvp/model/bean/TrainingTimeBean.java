/*
 * Holds two status codes as strings: one for the training state and one for whether study or only
 * practice is allowed. Both are null until set.
 */
package com.ixlavia.vocational.mvp.model.bean;

/**
 * 培训时间
 */

public class TrainingTimeBean {
    private String isTraining; //(String) - 0未培训，1培训中， 2培训结束
    private String isCanStudy; //(String) -'1'可以学习，'2'只能练习

    public String getIsTraining() {
        return isTraining;
    }

    public void setIsTraining(String isTraining) {
        this.isTraining = isTraining;
    }

    public String getIsCanStudy() {
        return isCanStudy;
    }

    public void setIsCanStudy(String isCanStudy) {
        this.isCanStudy = isCanStudy;
    }
}
