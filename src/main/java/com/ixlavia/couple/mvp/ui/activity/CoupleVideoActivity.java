/*
 * Plays a video attachment and lets the user save it to local storage. initData configures the
 * player and reads the CoupleSNSVideo from the intent, then loads the thumbnail from the cache or
 * from the cloud URL. Whether that load succeeds or fails, onImageSuccess runs next and either
 * plays a complete cached file or downloads it first, then plays. The title bar's download action
 * reuses downloadVideoFile with flag true to show progress messages and a media-scan broadcast
 * instead of starting playback. downloadId links the last started download to onDestroy, which
 * pauses it.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.ixlavia.commonres.GsyVideoListener;
import com.ixlavia.commonres.GsyVideoPlayerStandard;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonsdk.core.Constants;
import com.ixlavia.couple.R;
import com.ixlavia.couple.R2;
import com.ixlavia.couple.mvp.model.bean.CoupleSNSVideo;
import com.ixlavia.couple.mvp.ui.listener.CoupleCloudImageApplyListener;
import com.ixlavia.couple.utils.CoupleAppTools;
import com.ixlavia.couple.utils.CoupleFileURLBuilder;
import com.ixlavia.couple.widget.CoupleWebImageView;
import com.jess.arms.di.component.AppComponent;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.File;
import java.io.IOException;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class CoupleVideoActivity extends BaseActivity {
    @BindView(R2.id.videoPlayer)
    GsyVideoPlayerStandard videoPlayer;
    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.thumbnailView)
    CoupleWebImageView thumbnailView;


    /**
     * Read from the intent in initData; it must be present, because its fields are used right away
     * without a null check.
     */
    private CoupleSNSVideo video;
    /**
     * Cache location shared by playback and by the title-bar save, so a saved file is also the one
     * played.
     */
    private File videoFile;
    /**
     * Id of the most recently started download; 0 means none has started, and onDestroy uses that
     * value to skip pausing.
     */
    private int downloadId;

    private OrientationUtils orientationUtils;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.couple_activity_video;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // 2: left (back) button, 4: download button
                if (action == 2) {
                    finish();
                }else if(action == 4){
                    // Uses video and videoFile, which are set later in initData; a tap can only
                    // arrive after initData has returned.
                    downloadVideoFile(CoupleFileURLBuilder.getFileUrl(video.getBucket(),video.video),videoFile,true);
                }
            }
        });

        /*播放器初始化*/
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);//EXO模式

        // 2 * 60 * 1000 = 120000 ms, a two-minute player timeout.
        GSYVideoManager.instance().setTimeOut(2 * 60 * 1000, false);
        // Orientation helper for the fullscreen button and for returning to portrait; automatic
        // rotation with the sensor is turned off.
        orientationUtils = new OrientationUtils(this, videoPlayer);
        orientationUtils.setEnable(false);
//        禁用旋转
        orientationUtils.setRotateWithSystem(false);
//        设置控件是否有触摸事件
        videoPlayer.setIsTouchWiget(true);
//        true : 屏幕旋转
        videoPlayer.setRotateViewAuto(false);
//        设置是否需要锁定屏幕，默认不需要
        videoPlayer.setLockLand(false);
        //        全屏显示不用动画效果
        videoPlayer.setShowFullAnimation(false);
//        设置锁屏是否需要按钮，默认不需要
        videoPlayer.setNeedLockFull(false);
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();

                //第一个true是否需要隐藏ActionBar，第二个true是否需要隐藏StatusBar
                videoPlayer.startWindowFullscreen(CoupleVideoActivity.this, true, true);

            }
        });
        videoPlayer.setVideoAllCallBack(new GsyVideoListener() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                super.onClickStartError(url, objects);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                if (orientationUtils != null) {
//                    返回按键使用
                    orientationUtils.backToProtVideo();
                }
            }

            @Override
            public void onPlayError(String url, Object... objects) {
                super.onPlayError(url, objects);
            }
        });

        // The extra's key is the class's fully qualified name, so the sender must use the same
        // key.
        video = (CoupleSNSVideo) getIntent().getSerializableExtra(CoupleSNSVideo.class.getName());
        videoFile = getCacheFile(video.video);
        final File imageFile = getCacheFile(video.image);
        // A cached thumbnail is loaded from a local file URI; otherwise the cloud URL built from
        // the bucket and image name is used.
        if (imageFile.exists()) {
            thumbnailView.load(CoupleAppTools.getUriFromFile(imageFile).toString(), new CoupleCloudImageApplyListener() {
                @Override
                public void onImageApplyFailure(Object url, ImageView target) {
                    // Playback does not depend on the thumbnail: failure moves on exactly as
                    // success does.
                    onImageSuccess();
                }

                @Override
                public void onImageApplySucceed(Object url, ImageView target, BitmapDrawable bitmap) {
                    onImageSuccess();
                }
            });
        } else {
            String thumbnailURl = CoupleFileURLBuilder.getFileUrl(video.getBucket(),video.image);
            thumbnailView.load(thumbnailURl, new CoupleCloudImageApplyListener() {
                @Override
                public void onImageApplyFailure(Object url, ImageView target) {
                    onImageSuccess();
                }

                @Override
                public void onImageApplySucceed(Object url, ImageView target, BitmapDrawable bitmap) {
                    onImageSuccess();
                }
            });
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        if (videoPlayer != null) {
            videoPlayer.onVideoResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            videoPlayer.onVideoPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleanup order: player timer, every GSY video, orientation listener, then any pending
        // download.
        if (videoPlayer != null) {
            videoPlayer.releaseTimer();
        }
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        // Only the download whose id is stored is paused; a second download started earlier is no
        // longer tracked.
        if (downloadId != 0) {
            FileDownloader.getImpl().pause(downloadId);
        }
    }

    /**
     * Plays at once only when the cached file exists and its length equals video.size. For
     * example, with size 1000 and a 600-byte file, the partial file is deleted and fetched again;
     * with no file, the download starts straight away.
     */
    private void onImageSuccess() {
        if (videoFile.exists() && videoFile.length() == video.size) {
            startPlayVideo();
        } else {
            if (videoFile.exists() && videoFile.length() != video.size) {
                videoFile.delete();
            }
            // flag false means playback starts when the download completes, with no progress
            // messages.
            downloadVideoFile(CoupleFileURLBuilder.getFileUrl(video.getBucket(),video.video), videoFile,false);
        }
    }

    /**
     * Returns the file for name inside CACHE_DIR_VIDEO when its canonical path stays under that
     * directory. Otherwise, or if resolving the path throws IOException, it keeps only the last
     * path segment with ".." replaced by "_". For example, "a/../../x.mp4" resolves outside the
     * directory, so CACHE_DIR_VIDEO/x.mp4 is returned.
     */
    private static File getCacheFile(String name) {
        File file = new File(Constants.CACHE_DIR_VIDEO, name);
        try {
            // The trailing separator stops a sibling directory whose name merely starts with the
            // same text from passing the prefix check.
            String basePath = new File(Constants.CACHE_DIR_VIDEO, ".").getCanonicalPath() + File.separator;
            if (file.getCanonicalPath().startsWith(basePath)) {
                return file;
            }
        } catch (IOException ignored) {
        }
        return new File(Constants.CACHE_DIR_VIDEO, new File(name).getName().replace("..", "_"));
    }

    private void startPlayVideo() {
        // The thumbnail is hidden so it stops covering the player once local playback begins.
        thumbnailView.setVisibility(View.GONE);
        videoPlayer.setUp("file://" + videoFile, false, new Object[]{"", null});
        videoPlayer.setShowPauseCover(false);
        videoPlayer.startPlayLogic();
    }

    /**
     * 下载文件
     */
    private void downloadVideoFile(final String url, final File file,final boolean flag) {
        // The download writes straight to the given path, so a failed or paused download can leave
        // a partial file; onImageSuccess later spots it by length and deletes it.
        downloadId = FileDownloader.getImpl().create(url)
                .addHeader("Referer", "http://im.example")
                .setPath(file.getPath())
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // flag true marks a user-started save: only then are the loading indicator
                        // and result messages shown.
                        if(flag){
                            disPlayLoading("正在下载...");
                        }
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void blockComplete(BaseDownloadTask task) {

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // A completed save broadcasts a media-scan request for the file, while a
                        // completed background fetch starts playback.
                        if(flag){
                            closeLoading();
                            disPlayGeneralMsg("下载成功");
                            File tempFile = new File(file.getPath());
                            if (tempFile.exists()) {
                                Uri uri = Uri.fromFile(tempFile);
                                Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                localIntent.setData(uri);
                                sendBroadcast(localIntent);
                            }
                        }else{
                            startPlayVideo();
                        }

                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        if(flag){
                            closeLoading();
                            disPlayGeneralMsg("下载暂停");
                        }
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        if(flag){
                            closeLoading();
                        }
                        // This error message appears whatever the flag is, so a failed background
                        // fetch for playback is also reported.
                        disPlayGeneralMsg("下载过程中出错");
                    }

                    @Override
                    protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {

                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        // A warn callback is reported as an error only for user-started saves;
                        // background fetches ignore it.
                        if(flag){
                            closeLoading();
                            disPlayGeneralMsg("下载过程中出错");
                        }
                    }
                }).start();
    }


    /**
     * Left empty, so this screen gets no dependency injection.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }


}
