/*
 * Forms the top level of CourseDetailLearnAdapter2's catalog: each task expands to its
 * CourseCatalogChapterBean chapters, which in turn expand to activities. getSubItems hands back
 * CHAPTER_LIST itself, so replacing it through setCHAPTER_LIST changes what the task expands to,
 * and it is null until set. getLevel is fixed at 0 and getItemType at TYPE_LEVEL_0.
 */
package com.ixlavia.vocational.mvp.model.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixlavia.vocational.mvp.ui.adapter.CourseDetailLearnAdapter2;

import java.util.List;

public class CourseCatalogTask2Bean extends AbstractExpandableItem<CourseCatalogChapterBean> implements MultiItemEntity {
    private String TASK_NAME;
    private String TASK_ID;
    private String PK_TASK_ID;
    private List<CourseCatalogChapterBean> CHAPTER_LIST;
    /**
     * This value is read and written as the text given; nothing in this class consults it, so any
     * effect lives in its callers.
     */
    private String IS_ONLY_PRAENT;

    public String getIS_ONLY_PRAENT() {
        return IS_ONLY_PRAENT;
    }

    public void setIS_ONLY_PRAENT(String IS_ONLY_PRAENT) {
        this.IS_ONLY_PRAENT = IS_ONLY_PRAENT;
    }

    public String getTASK_NAME() {
        return TASK_NAME;
    }

    public void setTASK_NAME(String TASK_NAME) {
        this.TASK_NAME = TASK_NAME;
    }

    public String getTASK_ID() {
        return TASK_ID;
    }

    public void setTASK_ID(String TASK_ID) {
        this.TASK_ID = TASK_ID;
    }

    public String getPK_TASK_ID() {
        return PK_TASK_ID;
    }

    public void setPK_TASK_ID(String PK_TASK_ID) {
        this.PK_TASK_ID = PK_TASK_ID;
    }

    public List<CourseCatalogChapterBean> getCHAPTER_LIST() {
        return CHAPTER_LIST;
    }

    public void setCHAPTER_LIST(List<CourseCatalogChapterBean> CHAPTER_LIST) {
        this.CHAPTER_LIST = CHAPTER_LIST;
    }

    @Override
    public List<CourseCatalogChapterBean> getSubItems() {
        return CHAPTER_LIST;
    }

    @Override
    public int getItemType() {
        return CourseDetailLearnAdapter2.TYPE_LEVEL_0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
