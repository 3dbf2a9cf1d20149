package com.ixlavia.learnservice.mvp.ui.event;

/**
 * 用于刷新毕业申请详情的event事件
 */

public class LearnRefreshGraduationDetailEvent {
}
