/*
 * ARouter provider contract for reporting one page action with its duration and its start and end
 * times.
 */
package com.ixlavia.commonservice.app.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 宿主app对外提供的学习行为上报服务
 */
public interface StudyReportService extends IProvider {

    void studyReport(String module_name, String page_name, String action, long duration, long start_time, long end_time);
}
