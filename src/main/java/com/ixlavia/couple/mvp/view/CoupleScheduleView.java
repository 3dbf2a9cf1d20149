/*
 * View callback that receives a list of schedule beans to display.
 */
package com.ixlavia.couple.mvp.view;

import com.ixlavia.couple.mvp.model.bean.CoupleScheduleBean;

import java.util.List;

/**
 * 日程列表
 */
public interface CoupleScheduleView extends CoupleBaseView {
    void addScheduleData(List<CoupleScheduleBean> mData);
}
