package com.ixlavia.couple.mvp.ui.event;

/**
 * 待办新增、修改成功之后的Event (tag "ADD_AGENT")
 */
public class CoupleAddAgentSuccessEvent {
}
