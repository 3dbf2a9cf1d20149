package com.ixlavia.vocational.mvp.model.bean;

/**
 * One learner in a course's ranking: avatar, name and study length in minutes.
 */
public class CourseRankBean {
    private String avatar;
    private String name;
    private double stuLong; //学习时长(分钟)

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getStuLong() {
        return stuLong;
    }

    public void setStuLong(double stuLong) {
        this.stuLong = stuLong;
    }
}
