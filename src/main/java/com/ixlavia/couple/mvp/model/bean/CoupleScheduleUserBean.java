/*
 * Plain bean for one participant of a schedule, linked to it by scheduleId, with a finish status
 * and contact details. Unlike CoupleScheduleBean, its times are strings.
 */
package com.ixlavia.couple.mvp.model.bean;

public class CoupleScheduleUserBean {

    /**
     * id : 56544153252353
     * scheduleId : 1544771441559
     * ucid : 1
     * finshStatus : 1
     * createTime : 1534768087650
     * updateTime : 1534768087650
     */

    public long id;
    public long scheduleId;
    public String ucid;
    public int finshStatus;
    public int type;
    public String createTime;
    public String updateTime;
    public String name;
    public String avatar;
    public String phone;
}
