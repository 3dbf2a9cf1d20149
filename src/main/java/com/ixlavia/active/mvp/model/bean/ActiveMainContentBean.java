/*
 * Holds a count string and two lists of activity beans, recent and own. The getters return the
 * stored list references directly, so changes made through a returned list alter this object.
 */
package com.ixlavia.active.mvp.model.bean;

import java.util.List;

public class ActiveMainContentBean {

    /**
     * myActSize is stored independently of myAct and is never derived from the list's size, so the
     * two can disagree.
     */
    private String myActSize;
    private List<ActiveMainRecentBean> recentAct;
    private List<ActiveMainMineBean> myAct;

    public String getMyActSize() {
        return myActSize;
    }

    public void setMyActSize(String myActSize) {
        this.myActSize = myActSize;
    }

    public List<ActiveMainRecentBean> getRecentAct() {
        return recentAct;
    }

    public void setRecentAct(List<ActiveMainRecentBean> recentAct) {
        this.recentAct = recentAct;
    }

    public List<ActiveMainMineBean> getMyAct() {
        return myAct;
    }

    public void setMyAct(List<ActiveMainMineBean> myAct) {
        this.myAct = myAct;
    }


}
