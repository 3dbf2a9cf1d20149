package com.ixlavia.commonservice.event;

/**
 * 登录事件，tag "app/login"
 */
public class LoginEvent {
}
