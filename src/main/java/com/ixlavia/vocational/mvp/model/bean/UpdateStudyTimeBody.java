/*
 * Carries a single chooseId string, null until set, with a plain getter and setter.
 */
package com.ixlavia.vocational.mvp.model.bean;

public class UpdateStudyTimeBody {
    /**
     * chooseId : 6d824ba07f01483aa00b84479c376900
     */

    private String chooseId;

    public String getChooseId() {
        return chooseId;
    }

    public void setChooseId(String chooseId) {
        this.chooseId = chooseId;
    }
}
