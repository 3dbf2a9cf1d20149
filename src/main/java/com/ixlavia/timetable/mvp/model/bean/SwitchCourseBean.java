/*
 * One selectable student record in a list: ids, major, status code and its display name, and
 * whether it is the current choice.
 */
package com.ixlavia.timetable.mvp.model.bean;

public class SwitchCourseBean {
    private String studentId;
    private String studentNo;  //学号
    private String major;  //专业名称
    /**
     * status holds the raw code and statusMsg its readable name; the two are set separately and
     * nothing keeps them in step.
     */
    private String status;  //学籍状态
    private String statusMsg;  //学籍状态名称
    /**
     * A primitive boolean, so it is false on construction and never null, unlike the String
     * fields.
     */
    private boolean checked;  //当前所选

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getStudentNo() {
        return studentNo;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
