/*
 * One log line of a schedule, linked by scheduleId, with content and time strings.
 */
package com.ixlavia.couple.mvp.model.bean;

public class CoupleAgentLogBean {

    public long id;
    public long scheduleId;
    public int ucid;
    public String content;
    public String createTime;
    public String updateTime;
}
