/*
 * Plays a raw sound resource once on a new MediaPlayer and releases it on completion; errors,
 * including a failed create, are only printed.
 */
package com.ixlavia.couple.utils;

import android.media.MediaPlayer;

import com.ixlavia.couple.app.CoupleAppLifecycleImpl;

/**
 * 全局媒体播放器
 *
 */
public class CoupleGlobalMediaPlayer {

    public static void play(int resId) {
        try {
            MediaPlayer mediaPlayer = MediaPlayer.create(CoupleAppLifecycleImpl.getInstance(), resId);
            mediaPlayer.setOnCompletionListener(mp -> mediaPlayer.release());
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
