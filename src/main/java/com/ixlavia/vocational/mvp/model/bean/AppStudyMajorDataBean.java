/*
 * Wraps a list of AppStudyMajorBean records; getMajorList returns null until setMajorList runs.
 */
package com.ixlavia.vocational.mvp.model.bean;

import java.util.List;

public class AppStudyMajorDataBean {

    private List<AppStudyMajorBean> majorList;

    public List<AppStudyMajorBean> getMajorList() {
        return majorList;
    }

    public void setMajorList(List<AppStudyMajorBean> majorList) {
        this.majorList = majorList;
    }
}
