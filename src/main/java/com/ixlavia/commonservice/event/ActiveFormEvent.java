package com.ixlavia.commonservice.event;

/**
 * 活动报名表单提交事件，tag "ActiveForm"
 */
public class ActiveFormEvent {
}
