/*
 * Holds one agenda entry (times, notice settings, type and attached users) as a child of
 * CoupleAgentAllBean, typed TYPE_LEVEL_1 so the adapter can tell it from the header.
 */
package com.ixlavia.couple.mvp.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixlavia.couple.mvp.ui.adapter.CoupleAgentAdapter;

import java.util.List;

public class CoupleAgentBean implements MultiItemEntity {

    public String description;
    public String endTime;
    /**
     * Here file is a single string, while CoupleAgentDetailedBean keeps a list of FileBean.
     */
    public String file;
    public long id;
    public String noticeTime;
    public int noticeType;
    public String startTime;
    public String title;
    public int type;
    public List<CoupleScheduleUserBean> scheduleUserLists;
    @Override
    public int getItemType() {
        return CoupleAgentAdapter.TYPE_LEVEL_1;
    }
}
