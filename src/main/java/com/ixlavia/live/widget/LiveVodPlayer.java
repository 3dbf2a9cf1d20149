/*
 * A VODPlayer subclass whose position and duration getters return values stored through the
 * setters rather than asking the player; both read 0 until set.
 */
package com.ixlavia.live.widget;

import com.gensee.media.VODPlayer;

public class LiveVodPlayer extends VODPlayer implements LiveMediaPlayer {

    private int mDuration;
    private int mCurrentPosition;

    @Override
    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    @Override
    public int getDuration() {
        return mDuration;
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void setCurrentPosition(int currentPosition) {
        mCurrentPosition = currentPosition;
    }
}
