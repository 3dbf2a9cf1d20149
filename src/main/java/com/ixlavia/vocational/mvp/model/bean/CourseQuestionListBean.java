/*
 * Adds one level of nesting: each list entry holds a single CourseQuestionMapBean under map.
 */
package com.ixlavia.vocational.mvp.model.bean;

public class CourseQuestionListBean {
    private CourseQuestionMapBean map;

    public CourseQuestionMapBean getMap() {
        return map;
    }

    public void setMap(CourseQuestionMapBean map) {
        this.map = map;
    }
}
