/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), a video player library that no registry
 * serves: the ExoPlayer engine's name for PlayerFactory.setPlayManager (the stand-in plays through
 * android.media.MediaPlayer whatever engine is named).
 */
package tv.danmaku.ijk.media.exo2;

public class Exo2PlayerManager {
}
