/*
 * Holds one list of CoopCompanyBean items, returned by reference and null until setList is called.
 */
package com.ixlavia.vocational.mvp.model.bean;

import java.util.List;

public class CoopCompanyDataBean {
    private List<CoopCompanyBean> list;

    public List<CoopCompanyBean> getList() {
        return list;
    }

    public void setList(List<CoopCompanyBean> list) {
        this.list = list;
    }
}
