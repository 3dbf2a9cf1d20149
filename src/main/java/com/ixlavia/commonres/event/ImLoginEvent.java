package com.ixlavia.commonres.event;

/**
 * 聊天账号登录（或重新登录），tag "ImLogin"
 */
public class ImLoginEvent {
}
