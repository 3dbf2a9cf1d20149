package com.ixlavia.learnservice.mvp.ui.event;

/**
 * 教材订购成功之后发送的event
 */

public class LearnTextBookOrderEvent {
}
