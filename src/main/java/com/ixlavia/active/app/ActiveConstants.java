/*
 * Holds user and school fields as public static mutable strings shared by the whole process; each
 * one is null until some code assigns it, and every reader sees the last value written.
 */
package com.ixlavia.active.app;

/**
 * ================================================
 * 项目中的一些常量可以放到这里
 * ================================================
 */

public class ActiveConstants {

    public static String Student_Id;// Student_Id 是学生服务器用户id

    public static String IM_ID;//im_id 用于对接环信等IM聊天工具使用到的id

    public static String Student_No;// 学号

    public static String Name;// 用户昵称

    public static String TEACHER_NAME;

    public static String TEACHER_ID;

    public static String ID_CARD;

    public static String Phone;

    public static String SCHOOL_CODE;
}
