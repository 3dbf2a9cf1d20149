package com.ixlavia.learnservice.mvp.ui.event;

/**
 * 通知订单界面刷新数据的event事件
 */

public class LearnRefreshTextBookEvent {
}
