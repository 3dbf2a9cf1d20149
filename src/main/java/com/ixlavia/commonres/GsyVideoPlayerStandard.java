/*
 * Skins the standard GSY player with a playback-speed picker, a net-speed label, a gate on the
 * start button and a switch that can turn off seeking. setUp stores the URL, cache flag and extra
 * objects: objects[0] is the title and objects[1] is an optional list of seek-bar points.
 * startWindowFullscreen copies that state onto the new fullscreen instance. A countdown timer is
 * created in onPrepared and refreshes the net-speed text once a second. It is stopped on
 * completion, auto-completion, most errors and releaseTimer. When seekAble is false, dragging the
 * seek bar, horizontal swipe seeking and the drag progress dialog are all suppressed.
 */
package com.ixlavia.commonres;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.ixlavia.commonres.bean.GsyVideoPointBean;
import com.ixlavia.commonres.event.GsyVideoClickPlayEvent;
import com.ixlavia.commonsdk.util.CustomCountDownTimer;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * 样式定制的播放器
 */
public class GsyVideoPlayerStandard extends StandardGSYVideoPlayer implements View.OnTouchListener {
    //是否允许直接播放,否则点击开始按钮时发送事件
    private boolean canPlay = true;
    //是否使用倍速播放
    private boolean videoSpeedFlag = true;
    //是否使用网络速度显示
    private boolean netSpeedFlag = true;

    /**
     * When false, setting changes or touch events cannot move the playback position; it is pushed
     * to the custom seek bar in initSeekBar and checked in onTouch and showProgressDialog.
     */
    private boolean seekAble = true;

    //开始按钮
    private ImageView start;
    //网速
    private TextView netSpeed;
    //调整速度的ui
    private TextView speedControl;
    private LinearLayout speedLayout;
    private TextView tvSpeedTwo;
    private TextView tvSpeedOf;
    private TextView tvSpeedOne;
    private TextView tvSpeedZf;

    //速度监听计时器
    private CustomCountDownTimer mCustomCountDownTimer;

    //记录播放出错时的播放位置
    private int errorTime = 0;

    /**
     * Must be called after init has bound netSpeed, otherwise the view reference is still null.
     */
    public void setShowSpeed(boolean netSpeedFlag) {
        this.netSpeedFlag = netSpeedFlag;
        if (netSpeedFlag) {
            netSpeed.setVisibility(View.VISIBLE);
        } else {
            netSpeed.setVisibility(View.GONE);
        }
    }

    public void setVideoSpeed(boolean videoSpeedFlag) {
        this.videoSpeedFlag = videoSpeedFlag;
        if (videoSpeedFlag) {
            speedControl.setVisibility(View.VISIBLE);
        } else {
            speedControl.setVisibility(View.GONE);
        }
    }

    public void setCanPlay(boolean canPlay) {
        this.canPlay = canPlay;
    }

    public boolean getCanPlay() {
        return canPlay;
    }


    public int getErrorTime() {
        return errorTime;
    }

    public void setSeekAble(boolean seekAble) {
        this.seekAble = seekAble;
    }

    public GsyVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GsyVideoPlayerStandard(Context context) {
        super(context);
    }

    /**
     * Binds the custom layout views and wires their listeners; the base player calls this while it
     * is being constructed.
     */
    @Override
    public void init(Context context) {
        super.init(context);
        start = findViewById(R.id.start);
        netSpeed = findViewById(R.id.netSpeed);
        speedControl = findViewById(R.id.speedControl);
        speedLayout = findViewById(R.id.speedLayout);
        tvSpeedTwo = findViewById(R.id.tvSpeedTwo);
        tvSpeedOf = findViewById(R.id.tvSpeedOf);
        tvSpeedOne = findViewById(R.id.tvSpeedOne);
        tvSpeedZf = findViewById(R.id.tvSpeedZf);

        speedControl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the speed panel and highlights only the option matching the current speed,
                // e.g. speed 1.5 colours tvSpeedOf and leaves the other three white. A speed
                // outside 2, 1.5, 1 and 0.5 leaves every colour unchanged.
                speedLayout.setVisibility(View.VISIBLE);
                if (getSpeed() == 2) {
                    tvSpeedTwo.setTextColor(Color.parseColor("#3392ff"));
                    tvSpeedOf.setTextColor(Color.WHITE);
                    tvSpeedOne.setTextColor(Color.WHITE);
                    tvSpeedZf.setTextColor(Color.WHITE);
                } else if (getSpeed() == 1.5) {
                    tvSpeedTwo.setTextColor(Color.WHITE);
                    tvSpeedOf.setTextColor(Color.parseColor("#3392ff"));
                    tvSpeedOne.setTextColor(Color.WHITE);
                    tvSpeedZf.setTextColor(Color.WHITE);
                } else if (getSpeed() == 1) {
                    tvSpeedTwo.setTextColor(Color.WHITE);
                    tvSpeedOf.setTextColor(Color.WHITE);
                    tvSpeedOne.setTextColor(Color.parseColor("#3392ff"));
                    tvSpeedZf.setTextColor(Color.WHITE);
                } else if (getSpeed() == 0.5) {
                    tvSpeedTwo.setTextColor(Color.WHITE);
                    tvSpeedOf.setTextColor(Color.WHITE);
                    tvSpeedOne.setTextColor(Color.WHITE);
                    tvSpeedZf.setTextColor(Color.parseColor("#3392ff"));
                }
            }
        });

        // Each option sets its speed and then hides the panel; tvSpeedTwo, tvSpeedOf, tvSpeedOne
        // and tvSpeedZf map to 2, 1.5, 1 and 0.5.
        tvSpeedTwo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setSpeed(2);
                speedLayout.setVisibility(View.GONE);
            }
        });

        tvSpeedOf.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setSpeed((float) 1.5);
                speedLayout.setVisibility(View.GONE);
            }
        });

        tvSpeedOne.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setSpeed(1);
                speedLayout.setVisibility(View.GONE);
            }
        });

        tvSpeedZf.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setSpeed((float) 0.5);
                speedLayout.setVisibility(View.GONE);
            }
        });

        start.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // When playing is blocked, nothing starts; instead an event is posted with the tag
                // "GsyVideoClickPlay", so subscribers must register with that same tag to receive
                // it.
                if (canPlay) {
                    clickStartIcon();
                } else {
                    EventBus.getDefault().post(new GsyVideoClickPlayEvent(), "GsyVideoClickPlay");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public int getLayoutId() {
        //建立xml文件，定制播放器样式然后在这里返回xml文件id即可
        return R.layout.gsy_videoplayer_layout_standard;
    }

    private Object[] mObjects;
    private String mUrl;
    private boolean mCacheWithPlay;

    /**
     * Returns false and stores nothing when no objects are passed. Otherwise it records the
     * arguments so a fullscreen copy can reuse them.
     */
    public boolean setUp(String url, boolean cacheWithPlay, Object... objects) {
        if (objects.length == 0) {
            return false;
        }
        mObjects = objects;
        mUrl = url;
        mCacheWithPlay = cacheWithPlay;

        // Must run after mObjects is assigned, because initSeekBar reads mObjects.length and
        // mObjects[1].
        initSeekBar();
        String title = "";
        if (objects != null && objects.length > 0) {
            // The first extra object is cast to String and used as the title; a non-String value
            // there throws ClassCastException.
            title = (String) objects[0];
        }
        // A fixed Referer header is sent with every request; the cache path passed to super is
        // null.
        Map<String, String> headers = new HashMap<>();
        headers.put("Referer", "https://video-referer.example/");
        return super.setUp(url, cacheWithPlay, null, headers, title);
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        if (netSpeedFlag) {
            // The timer runs for the video's duration and ticks every 1000 ms, rewriting the label
            // with the current download speed each time.
            mCustomCountDownTimer = new CustomCountDownTimer(getDuration(), 1000) {
                @SuppressLint("SetTextI18n")
                @Override
                public void onTick(long millisUntilFinished) {
                    netSpeed.setText("正在缓冲：" + getNetSpeedText());
                }

                @Override
                public void onFinish() {
                }
            };
            mCustomCountDownTimer.start();
        }
    }

    @Override
    public void onCompletion() {
        // The timer is stopped before super runs, so no more ticks rewrite the label once playback
        // has ended.
        if (mCustomCountDownTimer != null)
            mCustomCountDownTimer.stop();
        super.onCompletion();
    }

    @Override
    public void onAutoCompletion() {
        if (mCustomCountDownTimer != null)
            mCustomCountDownTimer.stop();
        super.onAutoCompletion();
    }

    /**
     * Pushes the point list from objects[1] and the seekAble flag into the seek bar; this only has
     * an effect when mProgressBar is a GsyVideoPlayerSeekBar.
     */
    public void initSeekBar() {
        if (mObjects.length > 1 && mProgressBar instanceof GsyVideoPlayerSeekBar) {
            // Unchecked cast: objects[1] must be a List of GsyVideoPointBean. A null or empty list
            // clears the points by passing null.
            List<GsyVideoPointBean> pointBeans = (List<GsyVideoPointBean>) mObjects[1];
            if (pointBeans != null && pointBeans.size() != 0) {
                ((GsyVideoPlayerSeekBar) mProgressBar).setPointBeanList(pointBeans);
            } else {
                ((GsyVideoPlayerSeekBar) mProgressBar).setPointBeanList(null);
            }
        }
        if (mProgressBar instanceof GsyVideoPlayerSeekBar) {
            ((GsyVideoPlayerSeekBar) mProgressBar).setSeekAble(seekAble);
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // When the finger lifts on a non-seekable player, the pending position change is
            // cleared before super handles ACTION_UP, so a horizontal swipe does not become a
            // seek.
            mChangePosition = seekAble ? mChangePosition : false;
        }
        return super.onTouch(v, event);
    }

    public void refreshBar(List<GsyVideoPointBean> pointBeanList) {
        // Ignores null or empty lists, so the existing points stay in place. The cast assumes the
        // bar is a GsyVideoPlayerSeekBar.
        if (mProgressBar != null && pointBeanList != null && pointBeanList.size() != 0) {
            ((GsyVideoPlayerSeekBar) mProgressBar).changeBar(pointBeanList);
        }
    }

    public void changePointBean(int index) {
        if (mProgressBar != null) {
            ((GsyVideoPlayerSeekBar) mProgressBar).refreshPointBeanList(index);
        }
    }

    @Override
    public void onError(int what, int extra) {
        // The position is saved first, so it is recorded even for code -192. That code returns
        // early without stopping the timer or running the base error handling.
        errorTime = getCurrentPositionWhenPlaying();
        if (what == -192) {
            return;
        }
        if (mCustomCountDownTimer != null)
            mCustomCountDownTimer.stop();
        super.onError(what, extra);
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The base class builds a separate fullscreen player from the same layout class, which is
        // why the cast below holds. That new instance has none of this one's fields, so they are
        // copied here.
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        if (gsyBaseVideoPlayer != null) {
            final GsyVideoPlayerStandard gsyVideoPlayer = (GsyVideoPlayerStandard) gsyBaseVideoPlayer;
            gsyVideoPlayer.mUrl = mUrl;
            gsyVideoPlayer.mCacheWithPlay = mCacheWithPlay;
            gsyVideoPlayer.mObjects = mObjects;
            gsyVideoPlayer.seekAble = seekAble;
            gsyVideoPlayer.videoSpeedFlag = videoSpeedFlag;
            gsyVideoPlayer.netSpeedFlag = netSpeedFlag;
            // Visibility is set again because the new instance's views start from the layout
            // defaults, not from this player's settings.
            if (netSpeedFlag) {
                gsyVideoPlayer.netSpeed.setVisibility(View.VISIBLE);
            }else {
                gsyVideoPlayer.netSpeed.setVisibility(View.GONE);
            }
            if (videoSpeedFlag) {
                gsyVideoPlayer.speedControl.setVisibility(View.VISIBLE);
            }else {
                gsyVideoPlayer.speedControl.setVisibility(View.GONE);
            }
            // Runs after mObjects and seekAble are copied, so the fullscreen seek bar receives the
            // same points and seek lock.
            gsyVideoPlayer.initSeekBar();

            if (netSpeedFlag) {
                // The fullscreen player gets its own timer, sized from this player's duration,
                // with a different label prefix.
                gsyVideoPlayer.mCustomCountDownTimer = new CustomCountDownTimer(getDuration(), 1000) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onTick(long millisUntilFinished) {
                        gsyVideoPlayer.netSpeed.setText("当前网络速度：" + getNetSpeedText());
                    }

                    @Override
                    public void onFinish() {
                    }
                };
                gsyVideoPlayer.mCustomCountDownTimer.start();
            }
        }
        return gsyBaseVideoPlayer;
    }

    //重载设置ui
    protected void updateStartImage() {
        // Only the playing state shows the pause image; error and every other state show the play
        // image.
        ImageView imageView = (ImageView) mStartButton;
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            imageView.setImageResource(R.drawable.video_click_pause_selector);
        } else if (mCurrentState == CURRENT_STATE_ERROR) {
            imageView.setImageResource(R.drawable.video_click_play_selector);
        } else {
            imageView.setImageResource(R.drawable.video_click_play_selector);
        }
    }

    //不可拖动时不显示进度弹窗
    @Override
    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
        if (seekAble) {
            super.showProgressDialog(deltaX, seekTime, seekTimePosition, totalTime, totalTimeDuration);
        }
    }

    @Override
    protected void showWifiDialog() {
        // Plays at once when no network is available or the user has already confirmed before.
        // Confirming stores the "ShowWifi" flag, so the dialog is not shown again on later plays.
        // Cancelling only dismisses the dialog and does not start playback.
        boolean hasShow = SPUtils.getInstance().getBoolean("ShowWifi", false);
        if (!NetworkUtils.isAvailable(mContext) || hasShow) {
            startPlayLogic();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivityContext());
            builder.setMessage(getResources().getString(R.string.tips_not_wifi));
            builder.setPositiveButton(getResources().getString(R.string.tips_not_wifi_confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int i) {
                    dialog.dismiss();
                    SPUtils.getInstance().put("ShowWifi", true);
                    startPlayLogic();
                }
            });
            builder.setNegativeButton(getResources().getString(R.string.tips_not_wifi_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int i) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    /**
     * Stops the net-speed timer; it has no effect if onPrepared never created one.
     */
    public void releaseTimer(){
        if (mCustomCountDownTimer != null)
            mCustomCountDownTimer.stop();
    }

    /**
     * 控制视频跳到指定位置并同步进度条
     */
    public void seekToPosition(int progress) {
        ((GsyVideoPlayerSeekBar) mProgressBar).setProgressByPosition(progress);
        // Moves the bar first, then calls the release handler, so the player seeks to the bar's
        // new progress as if the user had let go of the thumb.
        onStopTrackingTouch(mProgressBar);
    }

    //进度和时间改变监听
    public interface ProgressAndTimeListener {
        void onProgressAndTime(int progress, int secProgress, int currentTime, int totalTime);
    }

}
