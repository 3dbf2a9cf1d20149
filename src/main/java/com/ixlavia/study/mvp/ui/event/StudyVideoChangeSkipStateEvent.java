/*
 * Carries the position, within a video's list of questions and activities, to jump to.
 */
package com.ixlavia.study.mvp.ui.event;

/**
 * 跳转到视频中第 position 个题目/活动的位置
 */

public class StudyVideoChangeSkipStateEvent {
    private int position;

    public StudyVideoChangeSkipStateEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
