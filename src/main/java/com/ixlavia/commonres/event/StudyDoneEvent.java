package com.ixlavia.commonres.event;

/**
 * 学习活动完成，tag "StudyDone"
 */
public class StudyDoneEvent {
}
