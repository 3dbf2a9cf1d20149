package com.ixlavia.study.mvp.ui.event;

/**
 * 播放器逻辑
 */

public class StudyQuestionEvent {
}
