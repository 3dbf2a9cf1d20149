/*
 * Stand-in for DKPlayer's ExoPlayer factory (xyz.doikki.videoplayer.exo, player-exo): the ExoPlayer
 * AARs it needs are not served, so it hands on to the platform MediaPlayer through DKPlayer's own
 * (served) AndroidMediaPlayer.
 */
package xyz.doikki.videoplayer.exo;

import android.content.Context;

import xyz.doikki.videoplayer.player.AndroidMediaPlayer;
import xyz.doikki.videoplayer.player.PlayerFactory;

public class ExoMediaPlayerFactory extends PlayerFactory<AndroidMediaPlayer> {

    public static ExoMediaPlayerFactory create() {
        return new ExoMediaPlayerFactory();
    }

    @Override
    public AndroidMediaPlayer createPlayer(Context context) {
        return new AndroidMediaPlayer(context);
    }
}
