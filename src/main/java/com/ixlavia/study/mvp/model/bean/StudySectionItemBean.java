/*
 * Holds one chapter, with its ids and names as Strings and the activity rows under it as a list of
 * StudySectionActBean. It implements MultiItemEntity, but getItemType returns the constant 0. That
 * keeps chapter entries distinct from the values 1 and 2 defined on StudySectionActBean when both
 * sit in one adapter list.
 */
package com.ixlavia.study.mvp.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 课程介绍实体-章节信息实体
 */
public class StudySectionItemBean implements MultiItemEntity {
    private String ORD_NO;
    private String R;
    private String TASK_NAME;
    private String PK_TASK_ID;
    private String CHAPTER_NAME;
    private String CHAPTER_ID;
    /**
     * Null until set; the activity rows keep their own item types, and nothing here changes them.
     */
    private List<StudySectionActBean> ACTLIST;

    public String getORD_NO() {
        return ORD_NO;
    }

    public void setORD_NO(String ORD_NO) {
        this.ORD_NO = ORD_NO;
    }

    public String getR() {
        return R;
    }

    public void setR(String R) {
        this.R = R;
    }

    public String getTASK_NAME() {
        return TASK_NAME;
    }

    public void setTASK_NAME(String TASK_NAME) {
        this.TASK_NAME = TASK_NAME;
    }

    public String getPK_TASK_ID() {
        return PK_TASK_ID;
    }

    public void setPK_TASK_ID(String PK_TASK_ID) {
        this.PK_TASK_ID = PK_TASK_ID;
    }

    public String getCHAPTER_NAME() {
        return CHAPTER_NAME;
    }

    public void setCHAPTER_NAME(String CHAPTER_NAME) {
        this.CHAPTER_NAME = CHAPTER_NAME;
    }

    public String getCHAPTER_ID() {
        return CHAPTER_ID;
    }

    public void setCHAPTER_ID(String CHAPTER_ID) {
        this.CHAPTER_ID = CHAPTER_ID;
    }

    public List<StudySectionActBean> getACTLIST() {
        return ACTLIST;
    }

    public void setACTLIST(List<StudySectionActBean> ACTLIST) {
        this.ACTLIST = ACTLIST;
    }

    /**
     * Fixed at 0 whatever the content; no field or setter of this class can change it.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
