/*
 * Plain data holder for one entry of ActiveMainContentBean's myAct list: seven fields with getters
 * and setters that store and return values unchanged.
 */
package com.ixlavia.active.mvp.model.bean;

public class ActiveMainMineBean {

    private String INTRO;
    /**
     * IS_FINISH is an int here but a String in ActiveContentBean and ActiveDetailContentBean; an
     * unset value reads 0.
     */
    private int IS_FINISH;
    private int ACTIVITY_STATUS;
    private String TITLE;
    /**
     * Only one TIME string is kept, rather than the separate start and end strings of the other
     * activity beans.
     */
    private String TIME;
    private String ID;
    private int TYPE;

    public String getINTRO() {
        return INTRO;
    }

    public void setINTRO(String INTRO) {
        this.INTRO = INTRO;
    }

    public int getIS_FINISH() {
        return IS_FINISH;
    }

    public void setIS_FINISH(int IS_FINISH) {
        this.IS_FINISH = IS_FINISH;
    }

    public int getACTIVITY_STATUS() {
        return ACTIVITY_STATUS;
    }

    public void setACTIVITY_STATUS(int ACTIVITY_STATUS) {
        this.ACTIVITY_STATUS = ACTIVITY_STATUS;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public String getTIME() {
        return TIME;
    }

    public void setTIME(String TIME) {
        this.TIME = TIME;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public int getTYPE() {
        return TYPE;
    }

    public void setTYPE(int TYPE) {
        this.TYPE = TYPE;
    }
}
