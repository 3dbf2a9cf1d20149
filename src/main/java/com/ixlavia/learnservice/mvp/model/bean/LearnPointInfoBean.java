/*
 * Wraps a list of point records under content; the list is stored by reference and is null until
 * set.
 */
package com.ixlavia.learnservice.mvp.model.bean;

import java.util.List;

public class LearnPointInfoBean {

    private List<LearnPointContentBean> content;

    public List<LearnPointContentBean> getContent() {
        return content;
    }

    public void setContent(List<LearnPointContentBean> content) {
        this.content = content;
    }
}
