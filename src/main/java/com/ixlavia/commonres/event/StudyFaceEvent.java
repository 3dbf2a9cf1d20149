/*
 * Immutable event carrying the playback time at which face verification is required.
 */
package com.ixlavia.commonres.event;

/**
 * 学习中需要人脸验证，time为视频播放到的时间点，tag "StudyFace"
 */
public class StudyFaceEvent {
    private int time;

    public StudyFaceEvent(int time) {
        this.time = time;
    }

    public int getTime() {
        return time;
    }
}
