package com.ixlavia.community.mvp.ui.event;

/**
 * 退出事件统一标识。
 */
public class SnsLogoutEvent {
}
