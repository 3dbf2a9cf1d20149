package com.ixlavia.couple.mvp.ui.event;

/**
 * 邀请群成员成功之后的Event (tag "InviteGroupMember")
 */
public class InviteGroupMemberEvent {
}
