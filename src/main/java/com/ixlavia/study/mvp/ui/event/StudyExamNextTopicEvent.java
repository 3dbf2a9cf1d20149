/*
 * Carries the index of the question page that asks to move on to the next question.
 */
package com.ixlavia.study.mvp.ui.event;

/**
 * 下一题（index：发出事件的题目页）
 */
public class StudyExamNextTopicEvent {
    private int index;

    public StudyExamNextTopicEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
