/*
 * Callbacks for the task list screen: one delivers a page of task beans with a load-more flag, the
 * other a list of CoupleAgentAllBean items.
 */
package com.ixlavia.couple.mvp.view;

import com.ixlavia.couple.mvp.model.bean.CoupleAgentAllBean;
import com.ixlavia.couple.mvp.model.bean.CoupleAgentBean;

import java.util.List;

/**
 * 一起奋斗任务列表
 */
public interface CoupleAgentView extends CoupleBaseView {
    void addAgentData(List<CoupleAgentBean> mData, boolean loadMore);

    void addMyAgentData(List<CoupleAgentAllBean> mData);
}
