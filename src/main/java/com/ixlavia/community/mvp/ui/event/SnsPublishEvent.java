package com.ixlavia.community.mvp.ui.event;

/**
 * 发布事件统一标识。
 */
public class SnsPublishEvent {
}
