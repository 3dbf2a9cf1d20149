/*
 * Holds one electronic lesson plan in string form: video locations at several qualities with their
 * sizes, timing figures, cloud course paths, text descriptions, and the list of StudyEboardActBean
 * activities attached to it. It is a plain mutable holder with getters and setters and no logic of
 * its own. Unlike its activity entries it is not Parcelable, so it cannot be put into an Intent or
 * Bundle as a Parcelable, while single activities from ACT_LIST can. No field is derived from
 * another, so whoever sets related values must keep them consistent.
 */
package com.ixlavia.study.mvp.model.bean;

import java.util.ArrayList;

public class StudyEboardBean {

    /**
     * A null value also falls under the not-1 case of the rule above.
     */
    private String IS_VIDEO_SUCCESS; //电子教案版本 为1下载GZIP离线版本，不是1为直接网络播放
    /**
     * The getter and setter hand over this same list object, not a copy. Adding or removing
     * activities through a fetched list therefore changes this bean.
     */
    private ArrayList<StudyEboardActBean> ACT_LIST; //活动列表数组，不存在就是null

    /**
     * These bean-level NEED_POINT, POINT, NEED_TYPE_CODE, ACT_NAME and similar fields are separate
     * from the same-named fields of each activity in ACT_LIST; nothing links or syncs the two.
     */
    private String NEED_POINT; //学习积分
    private String POINT; //成绩
    private String TASK_ID; //任务ID
    private String NEED_TYPE_CODE; //活动类型字段
    /**
     * Sizes and durations here are strings as received, so convert them before comparing. String
     * order puts "900" after "1200" because '9' sorts after '1'.
     */
    private String SD_ALL_SIZE; //标清GZIP视频大小
    private String STUDY_TIME; //课程提交的学习时间
    private String ACT_IMAGE; //图片
    private String BOARD_DES; //教案内容
    private String ACT_REQUIRE_MESSAGE; //活动操作描述
    private String ACT_NAME; //标题
    private String CLOUD_PATH; //云课程地址
    private String BOARD_ID; //电子教案ID
    private String R; //课程章序号
    private String HD_ALL_SIZE; //高清GZIP视频大小
    private String IS_ORDER_STUDY; //是否可以选择同步顺序学习（后台返回参数,为否时就隐藏该“顺序学习”按钮）
    private String ACT_TYPE_NAME;  //活动类型名称
    private String CLOUD_HD_PATH; //云课程高清地址

    private String ALL_SIZE; //普清
    private String VIDEO_SD_URL; //标清的GZIP视频存放URL
    private String TEACHER_DES; //文字备注
    private String VIDEO_XML_URL; //mp4视频地址
    private String ALL_TIME; //视频时长
    private String IS_CLOUD; //是否是云课
    private String PRO_OVER; //标记
    private String ORGANIZE_FORM; //标题栏的标题
    /**
     * Stored, not computed, so setting ALL_TIME or STUDY_TIME leaves it unchanged. With ALL_TIME
     * "600" and STUDY_TIME "200", the stated relation gives "400", but the getter returns whatever
     * setBOARD_TIME last stored.
     */
    private String BOARD_TIME; //等同于 ALL_TIME - STUDY_TIME
    /**
     * VIDEO_URL, VIDEO_XML_URL and the cloud and GZIP paths are independent strings; no getter
     * falls back to another when one is null.
     */
    private String VIDEO_URL; //mp4
    private String CLOUD_SD_PATH; //云课程标清
    private String M_VIDEO_PATH; //超清的GZIP视频存放URL
    private String VIDEO_HD_URL; //高清GZIP视频存放的URL
    public String getIS_VIDEO_SUCCESS() {
        return IS_VIDEO_SUCCESS;
    }

    public void setIS_VIDEO_SUCCESS(String IS_VIDEO_SUCCESS) {
        this.IS_VIDEO_SUCCESS = IS_VIDEO_SUCCESS;
    }

    public ArrayList<StudyEboardActBean> getACT_LIST() {
        return ACT_LIST;
    }

    public void setACT_LIST(ArrayList<StudyEboardActBean> ACT_LIST) {
        this.ACT_LIST = ACT_LIST;
    }

    public String getNEED_POINT() {
        return NEED_POINT;
    }

    public void setNEED_POINT(String NEED_POINT) {
        this.NEED_POINT = NEED_POINT;
    }

    public String getPOINT() {
        return POINT;
    }

    public void setPOINT(String POINT) {
        this.POINT = POINT;
    }

    public String getTASK_ID() {
        return TASK_ID;
    }

    public void setTASK_ID(String TASK_ID) {
        this.TASK_ID = TASK_ID;
    }

    public String getNEED_TYPE_CODE() {
        return NEED_TYPE_CODE;
    }

    public void setNEED_TYPE_CODE(String NEED_TYPE_CODE) {
        this.NEED_TYPE_CODE = NEED_TYPE_CODE;
    }

    public String getSD_ALL_SIZE() {
        return SD_ALL_SIZE;
    }

    public void setSD_ALL_SIZE(String SD_ALL_SIZE) {
        this.SD_ALL_SIZE = SD_ALL_SIZE;
    }

    public String getSTUDY_TIME() {
        return STUDY_TIME;
    }

    public void setSTUDY_TIME(String STUDY_TIME) {
        this.STUDY_TIME = STUDY_TIME;
    }

    public String getACT_IMAGE() {
        return ACT_IMAGE;
    }

    public void setACT_IMAGE(String ACT_IMAGE) {
        this.ACT_IMAGE = ACT_IMAGE;
    }

    public String getBOARD_DES() {
        return BOARD_DES;
    }

    public void setBOARD_DES(String BOARD_DES) {
        this.BOARD_DES = BOARD_DES;
    }

    public String getACT_REQUIRE_MESSAGE() {
        return ACT_REQUIRE_MESSAGE;
    }

    public void setACT_REQUIRE_MESSAGE(String ACT_REQUIRE_MESSAGE) {
        this.ACT_REQUIRE_MESSAGE = ACT_REQUIRE_MESSAGE;
    }

    public String getACT_NAME() {
        return ACT_NAME;
    }

    public void setACT_NAME(String ACT_NAME) {
        this.ACT_NAME = ACT_NAME;
    }

    public String getCLOUD_PATH() {
        return CLOUD_PATH;
    }

    public void setCLOUD_PATH(String CLOUD_PATH) {
        this.CLOUD_PATH = CLOUD_PATH;
    }

    public String getBOARD_ID() {
        return BOARD_ID;
    }

    public void setBOARD_ID(String BOARD_ID) {
        this.BOARD_ID = BOARD_ID;
    }

    public String getR() {
        return R;
    }

    public void setR(String R) {
        this.R = R;
    }

    public String getHD_ALL_SIZE() {
        return HD_ALL_SIZE;
    }

    public void setHD_ALL_SIZE(String HD_ALL_SIZE) {
        this.HD_ALL_SIZE = HD_ALL_SIZE;
    }

    public String getIS_ORDER_STUDY() {
        return IS_ORDER_STUDY;
    }

    public void setIS_ORDER_STUDY(String IS_ORDER_STUDY) {
        this.IS_ORDER_STUDY = IS_ORDER_STUDY;
    }

    public String getACT_TYPE_NAME() {
        return ACT_TYPE_NAME;
    }

    public void setACT_TYPE_NAME(String ACT_TYPE_NAME) {
        this.ACT_TYPE_NAME = ACT_TYPE_NAME;
    }

    public String getCLOUD_HD_PATH() {
        return CLOUD_HD_PATH;
    }

    public void setCLOUD_HD_PATH(String CLOUD_HD_PATH) {
        this.CLOUD_HD_PATH = CLOUD_HD_PATH;
    }

    public String getALL_SIZE() {
        return ALL_SIZE;
    }

    public void setALL_SIZE(String ALL_SIZE) {
        this.ALL_SIZE = ALL_SIZE;
    }

    public String getVIDEO_SD_URL() {
        return VIDEO_SD_URL;
    }

    public void setVIDEO_SD_URL(String VIDEO_SD_URL) {
        this.VIDEO_SD_URL = VIDEO_SD_URL;
    }

    public String getTEACHER_DES() {
        return TEACHER_DES;
    }

    public void setTEACHER_DES(String TEACHER_DES) {
        this.TEACHER_DES = TEACHER_DES;
    }

    public String getVIDEO_XML_URL() {
        return VIDEO_XML_URL;
    }

    public void setVIDEO_XML_URL(String VIDEO_XML_URL) {
        this.VIDEO_XML_URL = VIDEO_XML_URL;
    }

    public String getALL_TIME() {
        return ALL_TIME;
    }

    public void setALL_TIME(String ALL_TIME) {
        this.ALL_TIME = ALL_TIME;
    }

    public String getIS_CLOUD() {
        return IS_CLOUD;
    }

    public void setIS_CLOUD(String IS_CLOUD) {
        this.IS_CLOUD = IS_CLOUD;
    }

    public String getPRO_OVER() {
        return PRO_OVER;
    }

    public void setPRO_OVER(String PRO_OVER) {
        this.PRO_OVER = PRO_OVER;
    }

    public String getORGANIZE_FORM() {
        return ORGANIZE_FORM;
    }

    public void setORGANIZE_FORM(String ORGANIZE_FORM) {
        this.ORGANIZE_FORM = ORGANIZE_FORM;
    }

    public String getBOARD_TIME() {
        return BOARD_TIME;
    }

    public void setBOARD_TIME(String BOARD_TIME) {
        this.BOARD_TIME = BOARD_TIME;
    }

    public String getVIDEO_URL() {
        return VIDEO_URL;
    }

    public void setVIDEO_URL(String VIDEO_URL) {
        this.VIDEO_URL = VIDEO_URL;
    }

    public String getCLOUD_SD_PATH() {
        return CLOUD_SD_PATH;
    }

    public void setCLOUD_SD_PATH(String CLOUD_SD_PATH) {
        this.CLOUD_SD_PATH = CLOUD_SD_PATH;
    }

    public String getM_VIDEO_PATH() {
        return M_VIDEO_PATH;
    }

    /**
     * The parameter is spelled m_VIDEO_PATH, but this.M_VIDEO_PATH still names the field, so the
     * assignment reaches it.
     */
    public void setM_VIDEO_PATH(String m_VIDEO_PATH) {
        this.M_VIDEO_PATH = m_VIDEO_PATH;
    }

    public String getVIDEO_HD_URL() {
        return VIDEO_HD_URL;
    }

    public void setVIDEO_HD_URL(String VIDEO_HD_URL) {
        this.VIDEO_HD_URL = VIDEO_HD_URL;
    }

}
