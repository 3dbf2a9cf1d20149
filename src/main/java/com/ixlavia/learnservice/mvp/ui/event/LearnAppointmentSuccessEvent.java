package com.ixlavia.learnservice.mvp.ui.event;

/**
 * 预约提交成功以后所发送的event事件
 */

public class LearnAppointmentSuccessEvent {
}
