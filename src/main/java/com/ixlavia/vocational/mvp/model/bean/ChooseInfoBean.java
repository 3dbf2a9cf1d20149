/*
 * Holds four String ids (TERMCOURSE_ID, USER_ID, CHOOSE_ID and CLASS_ID) with plain getters and
 * setters and no checks.
 */
package com.ixlavia.vocational.mvp.model.bean;

public class ChooseInfoBean {

    /**
     * The ids are Strings rather than numbers, so they must be compared with equals and not ==.
     * Each one is null until its setter runs.
     */
    private String TERMCOURSE_ID;
    private String USER_ID;
    private String CHOOSE_ID;
    private String CLASS_ID;

    public String getTERMCOURSE_ID() {
        return TERMCOURSE_ID;
    }

    public void setTERMCOURSE_ID(String TERMCOURSE_ID) {
        this.TERMCOURSE_ID = TERMCOURSE_ID;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getCHOOSE_ID() {
        return CHOOSE_ID;
    }

    public void setCHOOSE_ID(String CHOOSE_ID) {
        this.CHOOSE_ID = CHOOSE_ID;
    }

    public String getCLASS_ID() {
        return CLASS_ID;
    }

    public void setCLASS_ID(String CLASS_ID) {
        this.CLASS_ID = CLASS_ID;
    }
}
