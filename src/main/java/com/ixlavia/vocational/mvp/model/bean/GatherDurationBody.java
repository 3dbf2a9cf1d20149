/*
 * Carries a duration report: ucid and chooseId, a long stayDuration, an int terminal, a long
 * reportTime and a resourceType, each set through a plain setter that stores the value unchanged.
 */
package com.ixlavia.vocational.mvp.model.bean;

public class GatherDurationBody {
    private String ucid;
    private String chooseId;
    /**
     * The long fields default to 0 when unset, and no unit is fixed here, so the code filling and
     * the code reading them must agree on one.
     */
    private long stayDuration;
    /**
     * A primitive int, so it reads 0 if never set.
     */
    private int terminal;
    private long reportTime;
    private String resourceType;

    public long getStayDuration() {
        return stayDuration;
    }

    public void setStayDuration(long stayDuration) {
        this.stayDuration = stayDuration;
    }

    public String getUcid() {
        return ucid;
    }

    public void setUcid(String ucid) {
        this.ucid = ucid;
    }

    public int getTerminal() {
        return terminal;
    }

    public void setTerminal(int terminal) {
        this.terminal = terminal;
    }

    public long getReportTime() {
        return reportTime;
    }

    public void setReportTime(long reportTime) {
        this.reportTime = reportTime;
    }

    public String getChooseId() {
        return chooseId;
    }

    public void setChooseId(String chooseId) {
        this.chooseId = chooseId;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }
}
