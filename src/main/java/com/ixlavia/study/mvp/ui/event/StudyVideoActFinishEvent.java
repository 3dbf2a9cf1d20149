package com.ixlavia.study.mvp.ui.event;

/**
 * 视频课程活动结束
 */

public class StudyVideoActFinishEvent {
}
