/*
 * Wraps a single StudyCourseCommentSubBean under the property name map and holds nothing else.
 */
package com.ixlavia.study.mvp.model.bean;

public class StudyCourseCommentItemBean {

    private StudyCourseCommentSubBean map;

    public StudyCourseCommentSubBean getMap() {
        return map;
    }

    public void setMap(StudyCourseCommentSubBean map) {
        this.map = map;
    }
}
