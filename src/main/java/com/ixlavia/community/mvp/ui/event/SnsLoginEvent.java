package com.ixlavia.community.mvp.ui.event;

/**
 * 登陆事件统一标识。
 */
public class SnsLoginEvent {
}
