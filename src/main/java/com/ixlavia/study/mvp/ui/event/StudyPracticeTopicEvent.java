package com.ixlavia.study.mvp.ui.event;

/**
 * 交卷成功
 */

public class StudyPracticeTopicEvent {
}
