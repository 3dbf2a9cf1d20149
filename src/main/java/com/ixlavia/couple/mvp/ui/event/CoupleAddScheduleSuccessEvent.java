package com.ixlavia.couple.mvp.ui.event;

/**
 * 日程新增、修改成功之后的Event (tag "ADD_SCHEDULE")
 */
public class CoupleAddScheduleSuccessEvent {
}
