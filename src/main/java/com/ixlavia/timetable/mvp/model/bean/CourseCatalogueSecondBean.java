/*
 * Middle node of the catalogue tree: it expands into CourseCatalogueThirdBean children and reports
 * level 1 and the adapter's level-1 item type.
 */
package com.ixlavia.timetable.mvp.model.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixlavia.timetable.mvp.ui.adapter.CourseIndexCatalogueAdapter;

/**
 * A section of a chapter (level 1); its activities are its sub-items.
 */
public class CourseCatalogueSecondBean extends AbstractExpandableItem<CourseCatalogueThirdBean> implements MultiItemEntity {
    private String sectionName;  //节名称

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    @Override
    public int getItemType() {
        return CourseIndexCatalogueAdapter.TYPE_LEVEL_1;
    }

    /**
     * Level 1 places the section under its chapter when the expandable list is flattened.
     */
    @Override
    public int getLevel() {
        return 1;
    }
}
