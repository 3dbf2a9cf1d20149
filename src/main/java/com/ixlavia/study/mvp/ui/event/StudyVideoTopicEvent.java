/*
 * Carries a video-question action code: 1 checks answers after submitting, 2 starts answering
 * again.
 */
package com.ixlavia.study.mvp.ui.event;

/**
 * 视频做题: 1 提交后核对答案, 2 重新作答
 */

public class StudyVideoTopicEvent {
    private int eventType;

    public StudyVideoTopicEvent(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
