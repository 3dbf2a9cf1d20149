/*
 * Describes one study material resource: name, description, path, owner, status, type, publish
 * time and several related ids. These are upper-case String fields, each with a plain getter and
 * setter.
 */
package com.ixlavia.learnservice.mvp.model.bean;

public class LearnStudyMaterDataBean {

    /**
     * Every field, including ids, flags and the publish time, is a String, so nothing is validated
     * or converted here. Compare ids with equals rather than ==, and parse numbers before ordering
     * them.
     */
    private String RES_NAME;
    private String RES_DES;
    private String RES_USERTYPE;
    private String REMARK;
    /**
     * RES_PATH is returned exactly as stored; the bean neither joins it to a base path nor checks
     * its form.
     */
    private String RES_PATH;
    private String FILE_OWNER;
    private String FILE_USER_ID;
    private String RES_STATUS;
    private String REALNAME;
    private String ENTITY_ID;
    private String TERMCOURSE_ID;
    private String RES_TYPE;
    /**
     * IS_COMMEND is a text flag that the class gives no meaning to. It reads null when absent, so
     * compare with a constant on the left, e.g. "1".equals(bean.getIS_COMMEND()), to avoid a
     * NullPointerException.
     */
    private String IS_COMMEND;
    private String RES_ID;
    /**
     * PUBLISH_DT is plain text. Sorting it as a String follows time order only if every value uses
     * the same fixed-width format.
     */
    private String PUBLISH_DT;
    private String CLASS_ID;

    public String getRES_NAME() {
        return RES_NAME;
    }

    public void setRES_NAME(String RES_NAME) {
        this.RES_NAME = RES_NAME;
    }

    public String getRES_DES() {
        return RES_DES;
    }

    public void setRES_DES(String RES_DES) {
        this.RES_DES = RES_DES;
    }

    public String getRES_USERTYPE() {
        return RES_USERTYPE;
    }

    public void setRES_USERTYPE(String RES_USERTYPE) {
        this.RES_USERTYPE = RES_USERTYPE;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    public String getRES_PATH() {
        return RES_PATH;
    }

    public void setRES_PATH(String RES_PATH) {
        this.RES_PATH = RES_PATH;
    }

    public String getFILE_OWNER() {
        return FILE_OWNER;
    }

    public void setFILE_OWNER(String FILE_OWNER) {
        this.FILE_OWNER = FILE_OWNER;
    }

    public String getFILE_USER_ID() {
        return FILE_USER_ID;
    }

    public void setFILE_USER_ID(String FILE_USER_ID) {
        this.FILE_USER_ID = FILE_USER_ID;
    }

    public String getRES_STATUS() {
        return RES_STATUS;
    }

    public void setRES_STATUS(String RES_STATUS) {
        this.RES_STATUS = RES_STATUS;
    }

    public String getREALNAME() {
        return REALNAME;
    }

    public void setREALNAME(String REALNAME) {
        this.REALNAME = REALNAME;
    }

    public String getENTITY_ID() {
        return ENTITY_ID;
    }

    public void setENTITY_ID(String ENTITY_ID) {
        this.ENTITY_ID = ENTITY_ID;
    }

    public String getTERMCOURSE_ID() {
        return TERMCOURSE_ID;
    }

    public void setTERMCOURSE_ID(String TERMCOURSE_ID) {
        this.TERMCOURSE_ID = TERMCOURSE_ID;
    }

    public String getRES_TYPE() {
        return RES_TYPE;
    }

    public void setRES_TYPE(String RES_TYPE) {
        this.RES_TYPE = RES_TYPE;
    }

    public String getIS_COMMEND() {
        return IS_COMMEND;
    }

    public void setIS_COMMEND(String IS_COMMEND) {
        this.IS_COMMEND = IS_COMMEND;
    }

    public String getRES_ID() {
        return RES_ID;
    }

    public void setRES_ID(String RES_ID) {
        this.RES_ID = RES_ID;
    }

    public String getPUBLISH_DT() {
        return PUBLISH_DT;
    }

    public void setPUBLISH_DT(String PUBLISH_DT) {
        this.PUBLISH_DT = PUBLISH_DT;
    }

    public String getCLASS_ID() {
        return CLASS_ID;
    }

    public void setCLASS_ID(String CLASS_ID) {
        this.CLASS_ID = CLASS_ID;
    }
}
