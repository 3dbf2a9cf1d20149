/*
 * Groups agenda entries under one header row of an expandable multi-type list: the header reports
 * TYPE_LEVEL_0 at level 1, and its scheduleTaskList entries are the children.
 */
package com.ixlavia.couple.mvp.model.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixlavia.couple.mvp.ui.adapter.CoupleAgentAdapter;

import java.util.List;

public class CoupleAgentAllBean extends AbstractExpandableItem<CoupleAgentBean> implements MultiItemEntity {

    public String name;
    public int total;
    public List<CoupleAgentBean> scheduleTaskList;
    @Override
    public int getItemType() {
        return CoupleAgentAdapter.TYPE_LEVEL_0;
    }

    @Override
    public int getLevel() {
        return 1;
    }

    @Override
    public List<CoupleAgentBean> getSubItems() {
        // Returns the field itself, so it is null until scheduleTaskList is set, and edits to that
        // list change the children.
        return scheduleTaskList;
    }
}
