/*
 * Holds StudyCaseEssenceBean records in eliteList; the getter returns that same list, which is
 * null until set.
 */
package com.ixlavia.study.mvp.model.bean;

import java.util.List;

public class StudyCaseEssenceListBean {
    private List<StudyCaseEssenceBean> eliteList;

    public List<StudyCaseEssenceBean> getEliteList() {
        return eliteList;
    }

    public void setEliteList(List<StudyCaseEssenceBean> eliteList) {
        this.eliteList = eliteList;
    }
}
