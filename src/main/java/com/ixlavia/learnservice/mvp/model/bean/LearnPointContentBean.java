/*
 * Holds one learning or exam point record: code, id, address, city, province, point name and an
 * enabled flag, each with a plain getter and setter.
 */
package com.ixlavia.learnservice.mvp.model.bean;

public class LearnPointContentBean {

    /**
     * Upper-case field names are kept as-is and the accessors mirror them, e.g. getCODE.
     */
    private String CODE;
    private String EXAM_POINT_ID;
    private String ADDRESS;
    /**
     * IS_ENABLED is the only non-String field and is an int, not a boolean. The class attaches no
     * meaning to its values, and an unset flag reads 0.
     */
    private int IS_ENABLED;
    private String CITY_NAME;
    private String POINT_NAME;
    private String PROVINCE_NAME;

    public String getCODE() {
        return CODE;
    }

    public void setCODE(String CODE) {
        this.CODE = CODE;
    }

    public String getEXAM_POINT_ID() {
        return EXAM_POINT_ID;
    }

    public void setEXAM_POINT_ID(String EXAM_POINT_ID) {
        this.EXAM_POINT_ID = EXAM_POINT_ID;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public int getIS_ENABLED() {
        return IS_ENABLED;
    }

    public void setIS_ENABLED(int IS_ENABLED) {
        this.IS_ENABLED = IS_ENABLED;
    }

    public String getCITY_NAME() {
        return CITY_NAME;
    }

    public void setCITY_NAME(String CITY_NAME) {
        this.CITY_NAME = CITY_NAME;
    }

    public String getPOINT_NAME() {
        return POINT_NAME;
    }

    public void setPOINT_NAME(String POINT_NAME) {
        this.POINT_NAME = POINT_NAME;
    }

    public String getPROVINCE_NAME() {
        return PROVINCE_NAME;
    }

    public void setPROVINCE_NAME(String PROVINCE_NAME) {
        this.PROVINCE_NAME = PROVINCE_NAME;
    }
}
