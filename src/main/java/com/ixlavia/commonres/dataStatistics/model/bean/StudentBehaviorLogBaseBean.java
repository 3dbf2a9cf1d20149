/*
 * Carries the code and message of a student behavior log reply, exposed through getters only, with
 * no setters.
 */
package com.ixlavia.commonres.dataStatistics.model.bean;

/**
 * 学生行为日志上报的返回
 */
public class StudentBehaviorLogBaseBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
