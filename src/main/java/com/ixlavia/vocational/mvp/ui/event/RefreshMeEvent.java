package com.ixlavia.vocational.mvp.ui.event;

/**
 * "我"界面刷新事件
 */

public class RefreshMeEvent {
}
