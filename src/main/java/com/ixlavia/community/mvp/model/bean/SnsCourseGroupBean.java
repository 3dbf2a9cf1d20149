/*
 * Course group entry that SnsCourseGroupPresenter and SnsFocusPresenter receive as a list from
 * getCourseGroupList. It holds weiba id, logo, course, number, teacher and intro, all read-only.
 */
package com.ixlavia.community.mvp.model.bean;

public class SnsCourseGroupBean {
    private String weiba_id;
    private String logo;
    private String course;
    private int number;
    private String teacher;
    private String intro;

    public String getWeiba_id() {
        return weiba_id;
    }

    public String getLogo() {
        return logo;
    }

    public String getCourse() {
        return course;
    }

    public int getNumber() {
        return number;
    }

    public String getTeacher() {
        return teacher;
    }

    public String getIntro() {
        return intro;
    }
}
