/*
 * Immutable event carrying the playback time at which verification-code checking is required.
 */
package com.ixlavia.commonres.event;

/**
 * 学习中需要验证码验证，time为视频播放到的时间点，tag "StudyCode"
 */
public class StudyCodeEvent {
    private int time;

    public StudyCodeEvent(int time) {
        this.time = time;
    }

    public int getTime() {
        return time;
    }
}
