package com.ixlavia.commonres.event;

/**
 * 关注了公众号，tag "AccountFollow"
 */
public class AccountFollowEvent {
}
