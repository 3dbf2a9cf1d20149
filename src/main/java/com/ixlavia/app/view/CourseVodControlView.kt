/*
 * Bottom control bar for lesson videos, plugged into the player as a control component. After
 * attach, the player reports play state, progress, visibility and lock changes, and the bar turns
 * them into icon, seek bar and time text updates. User input goes back through the ControlWrapper:
 * play, speed, seek and full screen. A quality choice is instead posted on the trans_code_video
 * event bus, with the menu item id as the type number. During a drag, mIsDragging stops
 * setProgress from moving the thumb until the finger lifts.
 */
package com.ixlavia.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.SeekBar
import android.widget.TextView
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.TransCodeVideoBean
import com.jeremyliao.liveeventbus.LiveEventBus
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.util.PlayerUtils

/**
 * 课堂点播底部控制栏: 播放/暂停, 进度, 倍速, 清晰度 (选中后发 trans_code_video, 由 CourseActivity 换地址), 全屏.
 * 限制拖拽时 (setSeekAble(false)) 进度条与倍速都不可用.
 */
class CourseVodControlView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IControlComponent, SeekBar.OnSeekBarChangeListener {

    private var mControlWrapper: ControlWrapper? = null
    private val ivPlay: ImageView
    private val tvCurrTime: TextView
    private val tvTotalTime: TextView
    private val seekBar: SeekBar
    private val tvSpeed: TextView
    private val tvDefinition: TextView
    private var mIsDragging = false
    /**
     * Filled by setTransCodeVideo; the quality menu offers only entries whose templateType appears
     * in this list.
     */
    private var mTransCodeVideos: List<TransCodeVideoBean>? = null

    //清晰度: 序号即 trans_code_video 的类型 (0 FD, 1 HD, 2 SD, 3 LD)
    private val definitions = arrayOf("FD" to "流畅", "HD" to "超清", "SD" to "高清", "LD" to "标清")
    /**
     * The menu item id is the index into this array, so the click handler reads the speed back by
     * itemId.
     */
    private val speeds = floatArrayOf(0.75f, 1.0f, 1.25f, 1.5f, 2.0f)

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_course_vod_control_view, this, true)
        ivPlay = findViewById(R.id.ivPlay)
        tvCurrTime = findViewById(R.id.tvCurrTime)
        tvTotalTime = findViewById(R.id.tvTotalTime)
        seekBar = findViewById(R.id.seekBar)
        tvSpeed = findViewById(R.id.tvSpeed)
        tvDefinition = findViewById(R.id.tvDefinition)
        visibility = View.GONE
        seekBar.setOnSeekBarChangeListener(this)
        ivPlay.setOnClickListener { mControlWrapper?.togglePlay() }
        findViewById<View>(R.id.ivFullScreen).setOnClickListener {
            mControlWrapper?.toggleFullScreen(PlayerUtils.scanForActivity(context))
        }
        tvSpeed.setOnClickListener { showSpeedMenu() }
        tvDefinition.setOnClickListener { showDefinitionMenu() }
    }

    /**
     * With seeking off, neither dragging nor speed changes are possible; the play, full-screen and
     * quality buttons stay active.
     */
    fun setSeekAble(seekAble: Boolean) {
        seekBar.isEnabled = seekAble
        tvSpeed.isEnabled = seekAble
    }

    fun setTransCodeVideo(list: List<TransCodeVideoBean>?) {
        mTransCodeVideos = list
        // A null or empty list hides the quality button, so its menu cannot be opened.
        tvDefinition.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * 切换课堂前清除倍速与清晰度的选择.
     */
    fun clearSpeedDefinition() {
        // Resets only the player speed and the two labels; the stored quality list is kept.
        mControlWrapper?.setSpeed(1.0f)
        tvSpeed.text = "倍速"
        tvDefinition.text = "清晰度"
    }

    private fun showSpeedMenu() {
        val menu = PopupMenu(context, tvSpeed)
        // Titles read like 1.25X, and the chosen title becomes the button label.
        speeds.forEachIndexed { index, speed -> menu.menu.add(0, index, index, "${speed}X") }
        menu.setOnMenuItemClickListener {
            mControlWrapper?.setSpeed(speeds[it.itemId])
            tvSpeed.text = it.title
            true
        }
        menu.show()
    }

    private fun showDefinitionMenu() {
        val menu = PopupMenu(context, tvDefinition)
        definitions.forEachIndexed { index, definition ->
            if (mTransCodeVideos?.any { it.templateType == definition.first } == true) {
                menu.menu.add(0, index, index, definition.second)
            }
        }
        menu.setOnMenuItemClickListener {
            tvDefinition.text = it.title
            // Only the type number is posted; this view does not change the video source itself.
            LiveEventBus.get("trans_code_video", Int::class.java).post(it.itemId)
            true
        }
        menu.show()
    }

    override fun attach(controlWrapper: ControlWrapper) {
        mControlWrapper = controlWrapper
    }

    override fun getView(): View = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
        // An animation runs only when one is passed; with null, as from onLockStateChanged, the
        // bar switches at once.
        visibility = if (isVisible) View.VISIBLE else View.GONE
        if (anim != null) startAnimation(anim)
    }

    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            // Idle and completed also zero both bars, so the next video starts from an empty
            // track.
            VideoView.STATE_IDLE, VideoView.STATE_PLAYBACK_COMPLETED -> {
                visibility = View.GONE
                seekBar.progress = 0
                seekBar.secondaryProgress = 0
            }
            VideoView.STATE_START_ABORT, VideoView.STATE_PREPARING, VideoView.STATE_PREPARED,
            VideoView.STATE_ERROR -> visibility = View.GONE
            VideoView.STATE_PLAYING -> {
                ivPlay.isSelected = true
                // Restarts the wrapper's progress updates, which come back through setProgress.
                mControlWrapper?.startProgress()
            }
            VideoView.STATE_PAUSED -> ivPlay.isSelected = false
            VideoView.STATE_BUFFERING, VideoView.STATE_BUFFERED ->
                ivPlay.isSelected = mControlWrapper?.isPlaying == true
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {
    }

    override fun setProgress(duration: Int, position: Int) {
        // Skipped mid-drag so player updates do not pull the thumb from under the finger.
        if (mIsDragging) return
        if (duration > 0) {
            // Position 30000 of duration 120000 with max 1000 gives progress 250; a zero duration
            // leaves the thumb where it is.
            seekBar.progress = (position * 1.0 / duration * seekBar.max).toInt()
        }
        // bufferedPercentage runs 0 to 100 and is scaled to the bar, so 40 percent of max 1000
        // gives 400.
        seekBar.secondaryProgress = (mControlWrapper?.bufferedPercentage ?: 0) * seekBar.max / 100
        tvTotalTime.text = PlayerUtils.stringForTime(duration)
        tvCurrTime.text = PlayerUtils.stringForTime(position)
    }

    override fun onLockStateChanged(isLocked: Boolean) {
        onVisibilityChanged(!isLocked, null)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // Stops progress updates and auto-hide, so neither moves nor hides the bar during the
        // drag.
        mIsDragging = true
        mControlWrapper?.stopProgress()
        mControlWrapper?.stopFadeOut()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        val wrapper = mControlWrapper ?: return
        // Maps the thumb back to a time: progress 250 of max 1000 on a 120000 ms video seeks to
        // 30000.
        val newPosition = wrapper.duration * seekBar.progress / seekBar.max
        wrapper.seekTo(newPosition)
        mIsDragging = false
        wrapper.startProgress()
        wrapper.startFadeOut()
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Only user drags update the time text here; programmatic changes get their text from
        // setProgress.
        if (!fromUser) return
        val duration = mControlWrapper?.duration ?: return
        tvCurrTime.text = PlayerUtils.stringForTime((duration * progress / seekBar.max).toInt())
    }
}
