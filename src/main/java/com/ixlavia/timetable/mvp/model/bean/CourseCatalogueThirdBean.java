/*
 * Leaf of the catalogue tree: it implements only MultiItemEntity, not the expandable base, so it
 * has no children and no level of its own, and its item type picks the adapter's level-2 row.
 */
package com.ixlavia.timetable.mvp.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixlavia.timetable.mvp.ui.adapter.CourseIndexCatalogueAdapter;

/**
 * A learning activity of a section (level 2).
 */
public class CourseCatalogueThirdBean implements MultiItemEntity {
    private String activityName;  //活动名称
    private String complete;  //Y 已完成

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getComplete() {
        return complete;
    }

    public void setComplete(String complete) {
        this.complete = complete;
    }

    @Override
    public int getItemType() {
        return CourseIndexCatalogueAdapter.TYPE_LEVEL_2;
    }
}
