package com.ixlavia.learnservice.mvp.ui.event;

/**
 * 提交问卷过后发送这个事件，刷新问卷列表
 */

public class LearnNewQuestionEvent {
}
