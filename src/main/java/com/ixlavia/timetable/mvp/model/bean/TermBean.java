/*
 * Maps one term from JSON through Gson annotations. It adds a check flag for selection state and a
 * helper that reads the open flag.
 */
package com.ixlavia.timetable.mvp.model.bean;

import com.google.gson.annotations.SerializedName;

public class TermBean {
    @SerializedName("KKXQ")
    private String mSemester;

    @SerializedName("TERM_ID")
    private String mTermId;

    @SerializedName("TERM_NAME")
    private String mTermName;

    @SerializedName("IS_OPEN")
    private String isOpen;

    /**
     * transient keeps Gson from reading or writing mCheck, so it starts false after parsing and
     * changes only through setCheck.
     */
    private transient boolean mCheck;

    public String getSemester() {
        return mSemester;
    }

    public void setSemester(String mSemester) {
        this.mSemester = mSemester;
    }

    public String getTermId() {
        return mTermId;
    }

    public void setTermId(String mTermId) {
        this.mTermId = mTermId;
    }

    public String getTermName() {
        return mTermName;
    }

    public void setTermName(String mTermName) {
        this.mTermName = mTermName;
    }

    public boolean isCheck() {
        return mCheck;
    }

    public void setCheck(boolean mCheck) {
        this.mCheck = mCheck;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    /**
     * Calling equals on the literal makes this null-safe: isOpen "0" gives true, while "1", an
     * empty string or null give false.
     */
    public boolean isCourseOpen() {
        return "0".equals(isOpen);
    }
}
