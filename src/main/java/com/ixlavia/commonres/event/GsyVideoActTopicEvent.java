/*
 * Immutable event carrying the index of the in-video question that was opened, set once in the
 * constructor.
 */
package com.ixlavia.commonres.event;

/**
 * 视频中第几个题目被打开，tag "VIDEO_ACT_TOPIC"
 */
public class GsyVideoActTopicEvent {
    private int position;

    public GsyVideoActTopicEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
