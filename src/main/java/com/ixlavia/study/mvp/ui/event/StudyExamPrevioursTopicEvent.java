/*
 * Carries the index of the question page that asks to go back to the previous question.
 */
package com.ixlavia.study.mvp.ui.event;

/**
 * 上一题（index：发出事件的题目页）
 */
public class StudyExamPrevioursTopicEvent {
    private int index;

    public StudyExamPrevioursTopicEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
