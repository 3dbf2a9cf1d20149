package com.ixlavia.study.mvp.ui.event;

/**
 * 刷新
 */

public class StudyRefreshEvent {
}
