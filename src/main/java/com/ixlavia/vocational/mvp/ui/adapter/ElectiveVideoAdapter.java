/*
 * Binds a feed of posts showing the author, description, like, view and comment counts, and the
 * post title and date. A post that has videos also gets an embedded player. convert fills in the
 * text and, for video posts, builds a thumbnail ImageView from the first image before calling
 * initVideoPlayer for the first video. initVideoPlayer gives every player the shared VideoTag and
 * its list position, attaches the full-screen handling, and starts row 0 automatically when the
 * host has set visibleFlag.
 */
package com.ixlavia.vocational.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.commonres.GsyVideoPlayerStandard;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.mvp.model.bean.ElectiveVideoContentBean;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

public class ElectiveVideoAdapter extends BaseQuickAdapter<ElectiveVideoContentBean, BaseViewHolder> {
    /**
     * Play tag shared by every player in this list.
     */
    public static final String VideoTag = "ElectiveVideo";
    private Context context;
    private ImageLoader mImageLoader;
    /**
     * Read only by initVideoPlayer, so a change affects only rows bound after it is made.
     */
    private boolean visibleFlag;

    public void setVisibleFlag(boolean visibleFlag) {
        this.visibleFlag = visibleFlag;
    }

    public ElectiveVideoAdapter(Context context, ImageLoader mImageLoader) {
        super(R.layout.item_elective_video, null);

        this.context = context;
        this.mImageLoader = mImageLoader;
    }


    @Override
    protected void convert(BaseViewHolder helper, ElectiveVideoContentBean item) {

        // With an empty avatar URL no load is started and the view keeps its current image.
        if (!TextUtils.isEmpty(item.getAvatar())) {
            mImageLoader.loadImage(context, ImageConfigImpl
                    .builder()
                    .errorPic(R.mipmap.bg_photo)
                    .fallback(R.mipmap.bg_photo)
                    .url(item.getAvatar())
                    .imageView((ImageView) helper.getView(R.id.ivHead))
                    .build());
        }

        if (!TextUtils.isEmpty(item.getUserName())) {
            helper.setText(R.id.tvName, item.getUserName());
        }

        if (!TextUtils.isEmpty(item.getDescription())) {
            helper.setText(R.id.tvNameTip, item.getDescription());
        }

        // The counters fall back to "0" so that a recycled row never shows another post's numbers.
        if (!TextUtils.isEmpty(item.getExtidCount())) {
            helper.setText(R.id.tvGive, item.getExtidCount());
        } else {
            helper.setText(R.id.tvGive, "0");
        }

        if (!TextUtils.isEmpty(item.getSeeCount())) {
            helper.setText(R.id.tvLook, item.getSeeCount());
        } else {
            helper.setText(R.id.tvLook, "0");
        }

        if (!TextUtils.isEmpty(item.getCommentsCount())) {
            helper.setText(R.id.tvComment, item.getCommentsCount());
        } else {
            helper.setText(R.id.tvComment, "0");
        }

        if (item.getPost() != null) {
            if (!TextUtils.isEmpty(item.getPost().getPostTitle())) {
                helper.setText(R.id.tvContent, item.getPost().getPostTitle());
            }

            if (!TextUtils.isEmpty(item.getPost().getPostDate())) {
                // Shows the text before "T", which is the date part of a timestamp such as "date T
                // time".
                helper.setText(R.id.tvTime, item.getPost().getPostDate().split("T")[0]);
            }
        }

        if (item.getVideos() != null && item.getVideos().size() != 0) {
            helper.setGone(R.id.videoPlayer, true);
            // A fresh ImageView is made on each bind to act as the thumbnail. It stays blank when
            // the post has no images.
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (item.getImages() != null && item.getImages().size() != 0) {
                mImageLoader.loadImage(context, ImageConfigImpl
                        .builder()
                        .url(item.getImages().get(0))
                        .imageView(imageView)
                        .build());
            }

            // Only the first video URL is played; the layout position is passed as the player's
            // play position.
            initVideoPlayer((GsyVideoPlayerStandard) helper.getView(R.id.videoPlayer), helper.getLayoutPosition(), item.getVideos().get(0), imageView);
        } else {
            helper.setGone(R.id.videoPlayer, false);
        }
    }


    /**
     * Sets up one row's player in order: first the display options, then the callbacks, then setUp
     * with the URL and the title objects, then the full-screen button, and last the optional
     * auto-start.
     */
    private void initVideoPlayer(final GsyVideoPlayerStandard detailPlayer, int position, String url, ImageView imageView) {

        detailPlayer.setIsTouchWiget(false);
        //是否旋转
        detailPlayer.setRotateViewAuto(true);
        //设置全屏时是否旋转
        detailPlayer.setLockLand(true);
        //设置播放TAG
        detailPlayer.setPlayTag(VideoTag);
        //是否开启全屏动画
        detailPlayer.setShowFullAnimation(true);
        detailPlayer.setNeedLockFull(true);
        detailPlayer.setPlayPosition(position);
        detailPlayer.setThumbImageView(imageView);

        detailPlayer.setShowSpeed(false);

        detailPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String s, Object... objects) {
                super.onPrepared(s, objects);
            }

            @Override
            public void onQuitFullscreen(String s, Object... objects) {
                super.onQuitFullscreen(s, objects);
            }

            @Override
            public void onEnterFullscreen(String title, Object... objects) {
                super.onEnterFullscreen(title, objects);
                // objects[0] is cast to String, so the first element given to setUp must be a
                // String or null.
                detailPlayer.getCurrentPlayer()
                        .getTitleTextView().setText((String) objects[0]);
            }

        });

        // The first element is an empty title, and the second is left null.
        Object[] objects = new Object[2];
        objects[0] = "";
        detailPlayer.setUp(url, false, objects);

        detailPlayer.setShowPauseCover(true);

        // The full-screen button is given a new click listener that calls resolveFullBtn with this
        // row's player.
        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resolveFullBtn(detailPlayer);
            }
        });

        // Auto-start the first video when the list is visible
        if (position == 0 && visibleFlag) {
            // Auto-start works by performing a click on the start button, and it happens only for
            // the row at position 0 while visibleFlag is true.
            detailPlayer.getStartButton().callOnClick();
        }

    }

    private void resolveFullBtn(final GsyVideoPlayerStandard standardGSYVideoPlayer) {
        standardGSYVideoPlayer.startWindowFullscreen(context, true, true);

    }

}
