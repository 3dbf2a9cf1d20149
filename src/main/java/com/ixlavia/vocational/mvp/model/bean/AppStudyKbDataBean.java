/*
 * Wraps a list of AppStudyKbBean items; getDataList returns null until setDataList runs.
 */
package com.ixlavia.vocational.mvp.model.bean;

import java.util.List;

public class AppStudyKbDataBean {

    private List<AppStudyKbBean> dataList;

    public List<AppStudyKbBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<AppStudyKbBean> dataList) {
        this.dataList = dataList;
    }
}
