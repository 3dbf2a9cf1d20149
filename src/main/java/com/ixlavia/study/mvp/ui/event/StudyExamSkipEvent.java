/*
 * Carries the zero-based index of the question that the answer card jumps to.
 */
package com.ixlavia.study.mvp.ui.event;

/**
 * 答题卡跳转到第index题（从0开始）
 */
public class StudyExamSkipEvent {
    private int index;

    public StudyExamSkipEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
