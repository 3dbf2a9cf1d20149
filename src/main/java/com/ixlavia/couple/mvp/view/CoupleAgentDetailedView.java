/*
 * Callbacks for the task detail screen: they deliver the detail bean, pages of log entries with a
 * load-more flag and a new status value, and signal a successful add, upload and delete.
 */
package com.ixlavia.couple.mvp.view;

import com.ixlavia.couple.mvp.model.bean.CoupleAgentDetailedBean;
import com.ixlavia.couple.mvp.model.bean.CoupleAgentLogBean;
import com.ixlavia.couple.mvp.model.bean.CoupleFileBean;

import java.util.List;

/**
 * 一起奋斗任务详情
 */
public interface CoupleAgentDetailedView extends CoupleBaseView {
    void addAgentDetailed(CoupleAgentDetailedBean mData);

    void addSuccess();

    void uploadSuccess(CoupleFileBean mData);

    void addAgentLog(List<CoupleAgentLogBean> mData, boolean loadMore);

    void changeStatus(int mData);

    void deleteAgentSuccess();
}
