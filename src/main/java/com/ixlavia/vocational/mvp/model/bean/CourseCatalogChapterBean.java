/*
 * Forms the middle level of CourseDetailLearnAdapter2's catalog: a chapter row whose expansion
 * shows its CourseCatalogAct2Bean activities. getSubItems returns ACT_LIST directly, so the list
 * set through setACT_LIST is exactly what the adapter sees as children, and a chapter with no list
 * set reports null sub-items.
 */
package com.ixlavia.vocational.mvp.model.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixlavia.vocational.mvp.ui.adapter.CourseDetailLearnAdapter2;

import java.util.List;

public class CourseCatalogChapterBean extends AbstractExpandableItem<CourseCatalogAct2Bean> implements MultiItemEntity {
    private String CHAPTER_NAME;
    private String CHAPTER_ID;
    private List<CourseCatalogAct2Bean> ACT_LIST;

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

    public List<CourseCatalogAct2Bean> getACT_LIST() {
        return ACT_LIST;
    }

    public void setACT_LIST(List<CourseCatalogAct2Bean> ACT_LIST) {
        this.ACT_LIST = ACT_LIST;
    }

    @Override
    public int getItemType() {
        return CourseDetailLearnAdapter2.TYPE_LEVEL_1;
    }

    @Override
    public List<CourseCatalogAct2Bean> getSubItems() {
        return ACT_LIST;
    }

    /**
     * The level is fixed at 1, one below CourseCatalogTask2Bean's level 0, matching the chapter's
     * place under a task's CHAPTER_LIST.
     */
    @Override
    public int getLevel() {
        return 1;
    }
}
