/*
 * Groups one class's members under its id and name, with a check flag. A list screen can read the
 * flag to mark the selected class.
 */
package com.ixlavia.im.mvp.model.bean;

import java.util.List;

/**
 * One class of the student with its members; check marks the class shown.
 */
public class IMMyClassDataBean {

    private String classId;
    private String className;
    /**
     * The member list is null until setData runs.
     */
    private List<IMMyClassBean> data;
    /**
     * check defaults to false. This class does not keep only one class checked, so the code that
     * sets the flag must clear the others.
     */
    private boolean check;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public List<IMMyClassBean> getData() {
        return data;
    }

    public void setData(List<IMMyClassBean> data) {
        this.data = data;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
