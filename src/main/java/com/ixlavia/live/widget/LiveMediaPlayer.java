/*
 * Minimal contract for a player reporting duration and position and releasing itself.
 */
package com.ixlavia.live.widget;

public interface LiveMediaPlayer {
    public int getDuration();

    public int getCurrentPosition();

    public boolean release();
}
