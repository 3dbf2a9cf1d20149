/*
 * Plays one voice file at a time through a single shared MediaPlayer. start always stops the last
 * player first, stop releases it, and isPlaying tells a row whether its own file is the one that
 * is sounding.
 */
package com.ixlavia.couple.utils;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one chat voice message at a time.
 */
public class CoupleGlobalVoicePlayer {

    private static final CoupleGlobalVoicePlayer player = new CoupleGlobalVoicePlayer();

    /**
     * Null whenever nothing is playing; stop releases it and sets it back to null.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Set only after playback has really started, so a file that fails to open never counts as
     * playing.
     */
    private String playingFile;

    private CoupleGlobalVoicePlayer() {
    }

    public static CoupleGlobalVoicePlayer getPlayer() {
        return player;
    }

    public void start(String file) {
        // Releases any player already running, so a second voice note cuts off the first.
        stop();
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(file);
            // When the file ends, the player is released and isPlaying turns false for it.
            mediaPlayer.setOnCompletionListener(mp -> stop());
            // A blocking prepare: the file is read on the calling thread before start.
            mediaPlayer.prepare();
            mediaPlayer.start();
            playingFile = file;
        } catch (IOException e) {
            e.printStackTrace();
            // Releases the half-set-up player and clears the playing file after a read error.
            stop();
        }
    }

    public boolean isPlaying(String file) {
        // A null file, or any file while no player exists, gives false.
        return mediaPlayer != null && file != null && file.equals(playingFile);
    }

    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        playingFile = null;
    }
}
