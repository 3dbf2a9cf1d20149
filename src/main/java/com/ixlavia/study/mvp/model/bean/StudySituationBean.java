/*
 * Holds a study-status summary as sixteen Strings in groups that share a prefix. The grade,
 * progress and time groups each have a MSG, a STATE and an AVGMSG field, plus a MY_ value. Grades
 * add ALL_GRADES and GRADESTYPE, while STUDYSTATE and TIPSMSG stand apart. Every field has only a
 * plain getter and setter, and no field depends on another. A STATE and its MSG can therefore
 * disagree if a caller sets only one.
 */
package com.ixlavia.study.mvp.model.bean;

public class StudySituationBean {
    /**
     * Unset fields stay null, so display code must treat null as missing rather than as empty
     * text.
     */
    private String STUDYSTATE;
    private String TIPSMSG;
    private String GRADEMSG;
    private String GRADESTATE;
    private String GRADESAVGMSG;
    private String GRADESTYPE;
    /**
     * Kept as text, so comparing it with ALL_GRADES needs parsing first. As strings, "10" compares
     * below "9" because the first characters '1' and '9' decide the order.
     */
    private String MY_GRADES;
    private String ALL_GRADES;
    private String PROGRESSMSG;
    private String PROGRESSSTATE;
    private String PROGRESSAVGMSG;
    /**
     * Stored as text. Integer.parseInt on it throws NumberFormatException for null or non-digit
     * content, so callers that need a number must guard the parse.
     */
    private String MY_PROGRESS;
    private String TIMEMSG;
    private String TIMESTATE;
    private String TIMEAVGMSG;
    /**
     * The class fixes no unit or format for this value; the string is kept exactly as set.
     */
    private String MY_ONLINE_TIME;

    public String getSTUDYSTATE() {
        return STUDYSTATE;
    }

    public void setSTUDYSTATE(String STUDYSTATE) {
        this.STUDYSTATE = STUDYSTATE;
    }

    public String getTIPSMSG() {
        return TIPSMSG;
    }

    public void setTIPSMSG(String TIPSMSG) {
        this.TIPSMSG = TIPSMSG;
    }

    public String getGRADEMSG() {
        return GRADEMSG;
    }

    public void setGRADEMSG(String GRADEMSG) {
        this.GRADEMSG = GRADEMSG;
    }

    public String getGRADESTATE() {
        return GRADESTATE;
    }

    public void setGRADESTATE(String GRADESTATE) {
        this.GRADESTATE = GRADESTATE;
    }

    public String getGRADESAVGMSG() {
        return GRADESAVGMSG;
    }

    public void setGRADESAVGMSG(String GRADESAVGMSG) {
        this.GRADESAVGMSG = GRADESAVGMSG;
    }

    public String getGRADESTYPE() {
        return GRADESTYPE;
    }

    public void setGRADESTYPE(String GRADESTYPE) {
        this.GRADESTYPE = GRADESTYPE;
    }

    public String getMY_GRADES() {
        return MY_GRADES;
    }

    public void setMY_GRADES(String MY_GRADES) {
        this.MY_GRADES = MY_GRADES;
    }

    public String getALL_GRADES() {
        return ALL_GRADES;
    }

    public void setALL_GRADES(String ALL_GRADES) {
        this.ALL_GRADES = ALL_GRADES;
    }

    public String getPROGRESSMSG() {
        return PROGRESSMSG;
    }

    public void setPROGRESSMSG(String PROGRESSMSG) {
        this.PROGRESSMSG = PROGRESSMSG;
    }

    public String getPROGRESSSTATE() {
        return PROGRESSSTATE;
    }

    public void setPROGRESSSTATE(String PROGRESSSTATE) {
        this.PROGRESSSTATE = PROGRESSSTATE;
    }

    public String getPROGRESSAVGMSG() {
        return PROGRESSAVGMSG;
    }

    public void setPROGRESSAVGMSG(String PROGRESSAVGMSG) {
        this.PROGRESSAVGMSG = PROGRESSAVGMSG;
    }

    public String getMY_PROGRESS() {
        return MY_PROGRESS;
    }

    public void setMY_PROGRESS(String MY_PROGRESS) {
        this.MY_PROGRESS = MY_PROGRESS;
    }

    public String getTIMEMSG() {
        return TIMEMSG;
    }

    public void setTIMEMSG(String TIMEMSG) {
        this.TIMEMSG = TIMEMSG;
    }

    public String getTIMESTATE() {
        return TIMESTATE;
    }

    public void setTIMESTATE(String TIMESTATE) {
        this.TIMESTATE = TIMESTATE;
    }

    public String getTIMEAVGMSG() {
        return TIMEAVGMSG;
    }

    public void setTIMEAVGMSG(String TIMEAVGMSG) {
        this.TIMEAVGMSG = TIMEAVGMSG;
    }

    public String getMY_ONLINE_TIME() {
        return MY_ONLINE_TIME;
    }

    public void setMY_ONLINE_TIME(String MY_ONLINE_TIME) {
        this.MY_ONLINE_TIME = MY_ONLINE_TIME;
    }
}
