/*
 * Shows an atlas list that mixes video and image entries, choosing the layout by the bean's item
 * type: 1 uses the video layout, 2 the image layout. Video rows get a freshly built cover image
 * and a configured GSY player, and the row at position 0 starts playing as soon as it is bound.
 * getItemPosition lets callers map a category id to a row index.
 */
package com.ixlavia.vocational.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.commonres.GsyVideoPlayerStandard;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.mvp.model.bean.AtlasesBean;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

public class AtlasesAdapter extends BaseMultiItemQuickAdapter<AtlasesBean, BaseViewHolder> {
    private Context context;
    private ImageLoader mImageLoader;
    /**
     * Shared play tag; together with setPlayPosition it lets the player library tell which row
     * owns the current playback.
     */
    public static final String VideoTag = "AtlVideo";

    public AtlasesAdapter(Context context, ImageLoader mImageLoader) {
        super(null);
        addItemType(1, R.layout.item_atlases_video);
        addItemType(2, R.layout.item_atlases_img);
        this.context = context;
        this.mImageLoader = mImageLoader;
    }

    @Override
    protected void convert(BaseViewHolder helper, AtlasesBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                // A new cover view is built on every bind and handed to the player as its
                // thumbnail; the cover is loaded only when a cover URL exists.
                ImageView imageView = new ImageView(context);
                if (!TextUtils.isEmpty(item.getVideo_cover())) {
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    mImageLoader.loadImage(context, ImageConfigImpl
                            .builder()
                            .url(item.getVideo_cover())
                            .imageView(imageView)
                            .build());
                }

                initVideoPlayer(helper.getView(R.id.videoPlayer), helper.getLayoutPosition(), item.getFile_path(), imageView);

                // Title and description are written only when non-empty; otherwise the view keeps
                // whatever text it already had.
                if (!TextUtils.isEmpty(item.getTitle())) {
                    helper.setText(R.id.atlName, item.getTitle());
                }

                if (!TextUtils.isEmpty(item.getDescription())) {
                    helper.setText(R.id.atlContent, item.getDescription());
                }

                break;

            case 2:
                // Image rows load file_path directly into the row's image view, while video rows
                // use file_path as the stream URL.
                if (!TextUtils.isEmpty(item.getFile_path())) {
                    mImageLoader.loadImage(context, ImageConfigImpl
                            .builder()
                            .url(item.getFile_path())
                            .imageView(helper.getView(R.id.ivAlt))
                            .build());
                }

                if (!TextUtils.isEmpty(item.getTitle())) {
                    helper.setText(R.id.atlName, item.getTitle());
                }

                if (!TextUtils.isEmpty(item.getDescription())) {
                    helper.setText(R.id.atlContent, item.getDescription());
                }

                break;
        }
    }

    /**
     * Configures one row's player: touch gestures off, auto rotation with landscape locked in full
     * screen, speed control hidden and pause cover shown, then the video URL is set without
     * caching.
     */
    private void initVideoPlayer(GsyVideoPlayerStandard gsyVideoPlayer, int position, String videoUrl, ImageView thumbImage) {
        gsyVideoPlayer.setIsTouchWiget(false);
        gsyVideoPlayer.setRotateViewAuto(true);
        gsyVideoPlayer.setLockLand(true);
        gsyVideoPlayer.setPlayTag(VideoTag);
        gsyVideoPlayer.setShowFullAnimation(true);
        gsyVideoPlayer.setNeedLockFull(true);
        gsyVideoPlayer.setPlayPosition(position);
        gsyVideoPlayer.setThumbImageView(thumbImage);
        gsyVideoPlayer.setShowSpeed(false);
        gsyVideoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);
                // The full-screen title text is taken from the first extra argument passed to the
                // callback.
                gsyVideoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
            }
        });

        //增加title
        gsyVideoPlayer.setUp(videoUrl, false, "", null);
        gsyVideoPlayer.setShowPauseCover(true);
        //设置全屏按键功能
        gsyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resolveFullBtn(gsyVideoPlayer);
            }
        });

        // Only the row at layout position 0 starts automatically; other rows wait for a tap.
        if (position == 0) {
            gsyVideoPlayer.startPlayLogic();
        }
    }

    /**
     * 全屏幕按键处理
     */
    private void resolveFullBtn(final GsyVideoPlayerStandard standardGSYVideoPlayer) {
        //直接横屏
        standardGSYVideoPlayer.startWindowFullscreen(context, true, true);
    }

    /**
     * Linear search that returns the first row whose category id equals categoryId; when none
     * matches it returns 0, so callers land on the first row.
     */
    public int getItemPosition(String categoryId){
        for (int i = 0;i<getData().size();i++){
            if(getData().get(i).getCategory_id().equals(categoryId)){
                return i;
            }
        }

        return 0;
    }
}
