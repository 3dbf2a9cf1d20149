/*
 * View callbacks signalling a finished add and delivering an uploaded file's bean.
 */
package com.ixlavia.couple.mvp.view;

import com.ixlavia.couple.mvp.model.bean.CoupleFileBean;

/**
 * 一起奋斗任务添加完成接口
 */
public interface CoupleAddAgentView extends CoupleBaseView {
    void addSuccess();

    void uploadSuccess(CoupleFileBean mData);
}
