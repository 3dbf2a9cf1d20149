/*
 * Describes one learning activity as the child row of the two-level catalog built by
 * CourseDetailLearnAdapter, listed under CourseCatalogTaskBean through its sub-items. It matches
 * CourseCatalogAct2Bean field for field; the one difference is that getItemType answers with
 * CourseDetailLearnAdapter.TYPE_LEVEL_1. Values that look numeric or timed, such as the
 * millisecond total, score and progress, are strings stored as given, so callers parse them and
 * handle null.
 */
package com.ixlavia.vocational.mvp.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixlavia.vocational.mvp.ui.adapter.CourseDetailLearnAdapter;

import java.util.List;

public class CourseCatalogActBean implements MultiItemEntity {
    /**
     * This is a string, not a number, so converting it means parsing it first, and a null or
     * non-numeric value makes Long.parseLong throw; for example "90000" parses to 90000 ms, which
     * is 1.5 minutes.
     */
    private String ALL_TIME; //学习总时长 时间毫秒
    private String ACT_ID; //活动ID
    private String ACT_NAME; //标题
    private String ACT_TYPE_ID;//活动类型ID
    private String ACT_TYPE_NAME;//活动类型名称
    private String ACT_REQUIRE;//活动要求
    private String NEED_POINT; //最少达标分数，视频活动总分
    private String VIDEO_TYPE; //视频来源类型  -1 3 -- 4
    private String ACT_DESC;  //活动描述
    /**
     * One string may hold several codes, so split on the comma before checking for a single code.
     */
    private String NEED_TYPE_CODE; //未完成必做的活动类型编码，逗号隔开
    private String PRO_OVER; //完成进度
    private String FINISH_TIME; //结束时间
    private String ACT_IMAGE; //活动图片
    private String VIDEO_URL; //视频来源URL
    private List<CourseCatalogActQaBean> VIDEO_QA_LIST; //视频问题
    /**
     * As a primitive it reads false until setCanLearn is called, and it is independent of
     * IS_CLEAN.
     */
    private boolean isCanLearn; // 是否能学习 true -可以 false -不可以
    private String IS_CLEAN;  // 是否完成 N -未完成 Y -已完成
    private String PK_ACT_ID;  // 课节ID
    private boolean isNow;  // 是否是当前可学习课节

    public boolean isCanLearn() {
        return isCanLearn;
    }

    public void setCanLearn(boolean canLearn) {
        isCanLearn = canLearn;
    }

    public String getIS_CLEAN() {
        return IS_CLEAN;
    }

    public void setIS_CLEAN(String IS_CLEAN) {
        this.IS_CLEAN = IS_CLEAN;
    }

    public String getPK_ACT_ID() {
        return PK_ACT_ID;
    }

    public void setPK_ACT_ID(String PK_ACT_ID) {
        this.PK_ACT_ID = PK_ACT_ID;
    }

    /**
     * isNow and setNow act on one flag per bean; marking one activity leaves every other bean's
     * flag as it was.
     */
    public boolean isNow() {
        return isNow;
    }

    public void setNow(boolean now) {
        isNow = now;
    }

    public String getALL_TIME() {
        return ALL_TIME;
    }

    public void setALL_TIME(String ALL_TIME) {
        this.ALL_TIME = ALL_TIME;
    }

    public String getACT_ID() {
        return ACT_ID;
    }

    public void setACT_ID(String ACT_ID) {
        this.ACT_ID = ACT_ID;
    }

    public String getACT_NAME() {
        return ACT_NAME;
    }

    public void setACT_NAME(String ACT_NAME) {
        this.ACT_NAME = ACT_NAME;
    }

    public String getACT_TYPE_ID() {
        return ACT_TYPE_ID;
    }

    public void setACT_TYPE_ID(String ACT_TYPE_ID) {
        this.ACT_TYPE_ID = ACT_TYPE_ID;
    }

    public String getACT_TYPE_NAME() {
        return ACT_TYPE_NAME;
    }

    public void setACT_TYPE_NAME(String ACT_TYPE_NAME) {
        this.ACT_TYPE_NAME = ACT_TYPE_NAME;
    }

    public String getACT_REQUIRE() {
        return ACT_REQUIRE;
    }

    public void setACT_REQUIRE(String ACT_REQUIRE) {
        this.ACT_REQUIRE = ACT_REQUIRE;
    }

    public String getNEED_POINT() {
        return NEED_POINT;
    }

    public void setNEED_POINT(String NEED_POINT) {
        this.NEED_POINT = NEED_POINT;
    }

    public String getVIDEO_TYPE() {
        return VIDEO_TYPE;
    }

    public void setVIDEO_TYPE(String VIDEO_TYPE) {
        this.VIDEO_TYPE = VIDEO_TYPE;
    }

    public String getACT_DESC() {
        return ACT_DESC;
    }

    public void setACT_DESC(String ACT_DESC) {
        this.ACT_DESC = ACT_DESC;
    }

    public String getNEED_TYPE_CODE() {
        return NEED_TYPE_CODE;
    }

    public void setNEED_TYPE_CODE(String NEED_TYPE_CODE) {
        this.NEED_TYPE_CODE = NEED_TYPE_CODE;
    }

    public String getPRO_OVER() {
        return PRO_OVER;
    }

    public void setPRO_OVER(String PRO_OVER) {
        this.PRO_OVER = PRO_OVER;
    }

    public String getFINISH_TIME() {
        return FINISH_TIME;
    }

    public void setFINISH_TIME(String FINISH_TIME) {
        this.FINISH_TIME = FINISH_TIME;
    }

    public String getACT_IMAGE() {
        return ACT_IMAGE;
    }

    public void setACT_IMAGE(String ACT_IMAGE) {
        this.ACT_IMAGE = ACT_IMAGE;
    }

    public String getVIDEO_URL() {
        return VIDEO_URL;
    }

    public void setVIDEO_URL(String VIDEO_URL) {
        this.VIDEO_URL = VIDEO_URL;
    }

    /**
     * Returns the stored list itself, not a copy, so edits by the caller change this bean's
     * questions; the value is null until set.
     */
    public List<CourseCatalogActQaBean> getVIDEO_QA_LIST() {
        return VIDEO_QA_LIST;
    }

    public void setVIDEO_QA_LIST(List<CourseCatalogActQaBean> VIDEO_QA_LIST) {
        this.VIDEO_QA_LIST = VIDEO_QA_LIST;
    }

    /**
     * The value is constant per class, so every activity row in this adapter gets the same view
     * type; the bean defines no children of its own.
     */
    @Override
    public int getItemType() {
        return CourseDetailLearnAdapter.TYPE_LEVEL_1;
    }
}
