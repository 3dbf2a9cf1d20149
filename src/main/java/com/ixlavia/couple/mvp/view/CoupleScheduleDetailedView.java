/*
 * View callback delivering schedule details, which reuse the task detail bean type.
 */
package com.ixlavia.couple.mvp.view;

import com.ixlavia.couple.mvp.model.bean.CoupleAgentDetailedBean;

/**
 * 日程详细
 */
public interface CoupleScheduleDetailedView extends CoupleBaseView {
    void addAgentDetailed(CoupleAgentDetailedBean mData);
}
