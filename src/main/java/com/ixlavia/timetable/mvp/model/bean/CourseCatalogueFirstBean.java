/*
 * Top node of the three-level catalogue tree used by CourseIndexCatalogueAdapter: it holds
 * CourseCatalogueSecondBean children through AbstractExpandableItem, and its item type and level
 * tell the adapter which row layout to use and where the node sits when expanding.
 */
package com.ixlavia.timetable.mvp.model.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixlavia.timetable.mvp.ui.adapter.CourseIndexCatalogueAdapter;

/**
 * A chapter of the course catalogue (level 0); its sections are its sub-items.
 */
public class CourseCatalogueFirstBean extends AbstractExpandableItem<CourseCatalogueSecondBean> implements MultiItemEntity {
    private String chapterId;  //章id
    private String chapterName;  //章名称
    private String complete;  //Y 已完成

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getComplete() {
        return complete;
    }

    public void setComplete(String complete) {
        this.complete = complete;
    }

    @Override
    public int getItemType() {
        // The adapter's level-0 constant selects the chapter row's layout.
        return CourseIndexCatalogueAdapter.TYPE_LEVEL_0;
    }

    @Override
    public int getLevel() {
        // Level 0 marks the node as a root when the list expands or collapses.
        return 0;
    }
}
