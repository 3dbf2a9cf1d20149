package com.ixlavia.vocational.mvp.ui.event;

/**
 * 分类列表刷新事件
 */

public class RefreshClassifyEvent {
}
