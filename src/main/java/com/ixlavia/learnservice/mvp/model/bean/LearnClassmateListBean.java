/*
 * Wraps a JSON object whose list key holds the classmate entries, and Gson matches that key to the
 * field name.
 */
package com.ixlavia.learnservice.mvp.model.bean;

import java.util.List;

public class LearnClassmateListBean {

    private List<LearnClassmateBean> list;

    public List<LearnClassmateBean> getList() {
        return list;
    }

    public void setList(List<LearnClassmateBean> list) {
        this.list = list;
    }
}
