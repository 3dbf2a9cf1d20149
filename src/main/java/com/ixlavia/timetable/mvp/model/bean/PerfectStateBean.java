/*
 * Plain holder for a content object, a type string, a boolean flag and a charge string, with no
 * parcelling or validation. Values stay null or false until assigned.
 */
package com.ixlavia.timetable.mvp.model.bean;

public class PerfectStateBean {
    private PerfectStateSonBean content;
    private String type;
    private boolean isPreread;
    private String charge;

    public PerfectStateSonBean getContent() {
        return content;
    }

    public void setContent(PerfectStateSonBean content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isPreread() {
        return isPreread;
    }

    /**
     * The setter name drops the is prefix, as the boolean accessor convention does, so tools that
     * go through accessors see a property named preread while the field is isPreread.
     */
    public void setPreread(boolean preread) {
        isPreread = preread;
    }
    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }
}
