/*
 * Single view callback signalling that creating a schedule entry has succeeded.
 */
package com.ixlavia.couple.mvp.view;

/**
 * 创建日程的接口
 */
public interface CoupleAddScheduleView extends CoupleBaseView {
    void addSuccess();
}
