/*
 * Top level of the two-level catalog in CourseDetailLearnAdapter, where each task expands straight
 * into its CourseCatalogActBean activities with no chapter layer between. getSubItems returns
 * ACT_LIST itself, so the list passed to setACT_LIST is what the task expands to, and it is null
 * until set.
 */
package com.ixlavia.vocational.mvp.model.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixlavia.vocational.mvp.ui.adapter.CourseDetailLearnAdapter;

import java.util.List;

public class CourseCatalogTaskBean extends AbstractExpandableItem<CourseCatalogActBean> implements MultiItemEntity {
    private String TASK_NAME;
    private String TASK_ID;
    private String PK_TASK_ID;
    private List<CourseCatalogActBean> ACT_LIST;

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

    public List<CourseCatalogActBean> getACT_LIST() {
        return ACT_LIST;
    }

    public void setACT_LIST(List<CourseCatalogActBean> ACT_LIST) {
        this.ACT_LIST = ACT_LIST;
    }

    @Override
    public List<CourseCatalogActBean> getSubItems() {
        return ACT_LIST;
    }

    @Override
    public int getItemType() {
        return CourseDetailLearnAdapter.TYPE_LEVEL_0;
    }

    /**
     * Level 0 pairs with TYPE_LEVEL_0 from getItemType; both are constants, the same for every
     * task.
     */
    @Override
    public int getLevel() {
        return 0;
    }
}
