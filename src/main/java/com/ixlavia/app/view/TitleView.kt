/*
 * Top bar of the lesson player, added as a control component. It inflates the back, name, note,
 * like and collect views and exposes them, so the host screen can fill them and wire their clicks.
 * Two rules set its visibility. While a video plays or buffers, it shows and hides with the
 * controller. In any other play state it stays visible.
 */
package com.ixlavia.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.ixlavia.app.R
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView

/**
 * 课堂播放器标题栏: 返回, 课堂名称, 记笔记, 点赞, 收藏 (点击由 CourseActivity 设置).
 * 播放中随控制器显示隐藏, 未播放时一直显示.
 */
class TitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IControlComponent {

    private var mControlWrapper: ControlWrapper? = null
    val ivPlayArrow: ImageView
    val tvCourseName: TextView
    val ivPlayNote: ImageView
    val ivPlayHeart: ImageView
    val ivPlayCollect: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_course_title_view, this, true)
        ivPlayArrow = findViewById(R.id.ivPlayArrow)
        tvCourseName = findViewById(R.id.tvCourseName)
        ivPlayNote = findViewById(R.id.ivPlayNote)
        ivPlayHeart = findViewById(R.id.ivPlayHeart)
        ivPlayCollect = findViewById(R.id.ivPlayCollect)
    }

    override fun attach(controlWrapper: ControlWrapper) {
        mControlWrapper = controlWrapper
    }

    override fun getView(): View = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
        // Requests from the controller are ignored unless the video is playing, which keeps the
        // bar up when paused or stopped.
        if (mControlWrapper?.isPlaying == true) {
            visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            VideoView.STATE_PLAYING, VideoView.STATE_BUFFERING, VideoView.STATE_BUFFERED -> {
                // Entering playback hides the bar unless the controller overlay is on screen at
                // that moment.
                if (mControlWrapper?.isShowing != true) visibility = View.GONE
            }
            else -> visibility = View.VISIBLE
        }
    }

    /**
     * Player size changes, progress and locking leave this bar unchanged.
     */
    override fun onPlayerStateChanged(playerState: Int) {
    }

    override fun setProgress(duration: Int, position: Int) {
    }

    override fun onLockStateChanged(isLocked: Boolean) {
    }
}
