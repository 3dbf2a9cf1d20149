/*
 * Keeps at most one MediaPlayer in a shared instance. Each playVoice releases the previous player
 * before building a new one, and both completion and errors release the player again.
 */
package com.ixlavia.customer.utils;

import android.media.MediaPlayer;

/**
 * Plays one voice message at a time on the platform's MediaPlayer.
 */
public class KfMediaPlayTools {
    private static final KfMediaPlayTools INSTANCE = new KfMediaPlayTools();
    private MediaPlayer mPlayer;

    public static KfMediaPlayTools getInstance() {
        return INSTANCE;
    }

    /**
     * prepare runs synchronously, so this call blocks until the source is ready.
     */
    public void playVoice(String path) {
        stop();
        try {
            mPlayer = new MediaPlayer();
            mPlayer.setDataSource(path);
            // Frees the player as soon as playback ends.
            mPlayer.setOnCompletionListener(mp -> stop());
            mPlayer.prepare();
            mPlayer.start();
        } catch (Exception e) {
            // Any failure to open or prepare the path releases the half-built player.
            stop();
        }
    }

    public void stop() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }
}
