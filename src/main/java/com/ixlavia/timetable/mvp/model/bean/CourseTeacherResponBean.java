/*
 * Holds flat course details as six String fields: kcmc, credit, studyNum, kcfm, kcxz and
 * gradeName, each with a plain getter and setter.
 */
package com.ixlavia.timetable.mvp.model.bean;

public class CourseTeacherResponBean {
    /**
     * kcmc : 测试课程名称
     * credit : 66
     * studyNum :
     * kcfm : 课程封面
     * kcxz : 课程性质
     * gradeName : 年级名称
     */

    private String kcmc;
    /**
     * credit is a String even where the sample shows a whole number, and studyNum may be an empty
     * string, so parse defensively before doing any arithmetic.
     */
    private String credit;
    private String studyNum;
    private String kcfm;
    private String kcxz;
    private String gradeName;

    public String getKcmc() {
        return kcmc;
    }

    public void setKcmc(String kcmc) {
        this.kcmc = kcmc;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getStudyNum() {
        return studyNum;
    }

    public void setStudyNum(String studyNum) {
        this.studyNum = studyNum;
    }

    public String getKcfm() {
        return kcfm;
    }

    public void setKcfm(String kcfm) {
        this.kcfm = kcfm;
    }

    public String getKcxz() {
        return kcxz;
    }

    public void setKcxz(String kcxz) {
        this.kcxz = kcxz;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }
}
