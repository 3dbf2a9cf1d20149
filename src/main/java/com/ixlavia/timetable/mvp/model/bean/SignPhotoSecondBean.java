/*
 * Plain holder for a record of short-named string fields plus one int flag and a sign field. There
 * is no logic: each getter returns its field unchanged and each setter overwrites it, with no
 * check for null or format. Every String field starts as null until set.
 */
package com.ixlavia.timetable.mvp.model.bean;

/**
 * Accessors are declared in a different order from the fields, but each pair reads and writes only
 * the field of its own name.
 */
public class SignPhotoSecondBean {

    private String bmbz;
    private String byzz;
    private String cns;
    private String zgxlz;
    private String xlzm;
    private String sfzf;
    private String byzf;
    /**
     * The only primitive field. It defaults to 0 when never set, so an unset value and an explicit
     * 0 cannot be told apart.
     */
    private int isUndergraduateCourse;
    private String sfzz;
    private String xlz;
    private String bmbf;
    private String zp;
    private String jzz;
    private String isOffsite;
    private String qm;
    private String sign;//是否已签到
    public String getIsOffsite() {
        return isOffsite;
    }

    public void setIsOffsite(String isOffsite) {
        this.isOffsite = isOffsite;
    }

    public String getJzz() {
        return jzz;
    }

    public void setJzz(String jzz) {
        this.jzz = jzz;
    }

    public String getQm() {
        return qm;
    }

    public void setQm(String qm) {
        this.qm = qm;
    }

    public String getCns() {
        return cns;
    }

    public void setCns(String cns) {
        this.cns = cns;
    }

    public String getByzz() {
        return byzz;
    }

    public void setByzz(String byzz) {
        this.byzz = byzz;
    }

    public String getZgxlz() {
        return zgxlz;
    }

    public void setZgxlz(String zgxlz) {
        this.zgxlz = zgxlz;
    }

    public String getXlzm() {
        return xlzm;
    }

    public void setXlzm(String xlzm) {
        this.xlzm = xlzm;
    }

    public String getSfzf() {
        return sfzf;
    }

    public void setSfzf(String sfzf) {
        this.sfzf = sfzf;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getByzf() {
        return byzf;
    }

    public void setByzf(String byzf) {
        this.byzf = byzf;
    }

    public String getBmbz() {
        return bmbz;
    }

    public void setBmbz(String bmbz) {
        this.bmbz = bmbz;
    }

    public int getIsUndergraduateCourse() {
        return isUndergraduateCourse;
    }

    public void setIsUndergraduateCourse(int isUndergraduateCourse) {
        this.isUndergraduateCourse = isUndergraduateCourse;
    }

    public String getSfzz() {
        return sfzz;
    }

    public void setSfzz(String sfzz) {
        this.sfzz = sfzz;
    }

    public String getXlz() {
        return xlz;
    }

    public void setXlz(String xlz) {
        this.xlz = xlz;
    }

    public String getBmbf() {
        return bmbf;
    }

    public void setBmbf(String bmbf) {
        this.bmbf = bmbf;
    }

    public String getZp() {
        return zp;
    }

    public void setZp(String zp) {
        this.zp = zp;
    }
}
