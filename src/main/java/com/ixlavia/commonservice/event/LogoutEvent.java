package com.ixlavia.commonservice.event;

/**
 * 退出登录事件，tag "LOGOUT"
 */
public class LogoutEvent {
}
