/*
 * Shows the photos and videos a user has already submitted for one project class, lets them add or
 * delete items, and limits how many can be added using settings fetched from the server. initData
 * reads the class id, wires both grids and their retry handlers, then calls getData. When the
 * presenter delivers the lists, getMyCourseDataDone fills the grids and then requests the setting,
 * whose callback sets the limits, the count headers and which sections are shown. Both pickers
 * return through onActivityResult with one request code, and isPic tells them apart. A photo goes
 * to the presenter's compress call. A video is first re-encoded by ffmpeg into a fixed result.mp4
 * and then uploaded. After each successful delete or upload the screen reloads and posts an
 * EventBus event tagged "InfoCollection".
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.utils.BoxingFileHelper;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.binaryfork.spanny.Spanny;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonsdk.core.Constants;
import com.ixlavia.commonsdk.util.NumRegexUtils;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.di.component.DaggerInfoCollectionComponent;
import com.ixlavia.vocational.mvp.contract.InfoCollectionContract;
import com.ixlavia.vocational.mvp.model.bean.FaceConfigBean;
import com.ixlavia.vocational.mvp.model.bean.FaceConfigSettingBean;
import com.ixlavia.vocational.mvp.model.bean.InformationImageBean;
import com.ixlavia.vocational.mvp.model.bean.InformationImageDataBean;
import com.ixlavia.vocational.mvp.model.bean.InformationVideoBean;
import com.ixlavia.vocational.mvp.model.bean.InformationVideoDataBean;
import com.ixlavia.vocational.mvp.model.bean.UploadInfoBean;
import com.ixlavia.vocational.mvp.presenter.InfoCollectionPresenter;
import com.ixlavia.vocational.mvp.ui.adapter.InfoCollectionImageAdapter;
import com.ixlavia.vocational.mvp.ui.adapter.InfoCollectionVideoAdapter;
import com.ixlavia.vocational.mvp.ui.event.InfoCollectionEvent;
import com.ixlavia.vocational.widget.SampleUploadDialog;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class InfoCollectionActivity extends BaseActivity<InfoCollectionPresenter> implements InfoCollectionContract.View {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.tvPhotoNum)
    TextView tvPhotoNum;
    @BindView(R.id.rvPhoto)
    RecyclerView rvPhoto;
    @BindView(R.id.sbPhoto)
    SuperButton sbPhoto;
    @BindView(R.id.photoLoading)
    LoadingLayout photoLoading;
    @BindView(R.id.tvVideoNum)
    TextView tvVideoNum;
    @BindView(R.id.rvVideo)
    RecyclerView rvVideo;
    @BindView(R.id.sbVideo)
    SuperButton sbVideo;
    @BindView(R.id.videoLoading)
    LoadingLayout videoLoading;
    @BindView(R.id.tvPhotoSample)
    TextView tvPhotoSample;
    @BindView(R.id.tvVideoSample)
    TextView tvVideoSample;
    @BindView(R.id.llPhotoSample)
    LinearLayout llPhotoSample;
    @BindView(R.id.llVideoSample)
    LinearLayout llVideoSample;
    @BindView(R.id.llPhoto)
    LinearLayout llPhoto;
    @BindView(R.id.llVideo)
    LinearLayout llVideo;

    /**
     * Taken from the app component in initData and shared by both adapters and by the sample
     * dialogs.
     */
    private ImageLoader mImageLoader;
    private InfoCollectionVideoAdapter videoAdapter;
    private InfoCollectionImageAdapter imageAdapter;
    /**
     * Stays null when the intent carries no extras, and is passed as is to every presenter
     * request.
     */
    private String mProjectClassId;
    /**
     * Used by both the photo and the video picker, so onActivityResult relies on isPic rather than
     * the request code to tell them apart.
     */
    private static final int REQUEST_CODE = 1024;
    /**
     * Null until getFaceCheckStatusDone receives a setting, so tapping a sample link before then
     * does nothing.
     */
    private FaceConfigSettingBean mSettingBean;
    /**
     * Both limits start at 0 until the setting arrives, so an early tap on an add button fails the
     * size >= limit check (0 >= 0) and shows the limit message instead of opening the picker.
     */
    private int mImageLimit;
    private int mVideoLimit;
    /**
     * Written in onViewClicked just before a picker is launched and read in onActivityResult to
     * choose between photo compression and video transcoding.
     */
    private boolean isPic;
    /**
     * Holds the subscriber of the most recent transcode so that onDestroy can dispose it.
     */
    private MyRxFFmpegSubscriber myRxFFmpegSubscriber;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component from the app component and this view, and injects this
        // activity, which sets mPresenter.
        DaggerInfoCollectionComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_info_collection;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without extras mProjectClassId stays null, and requests are still sent with a null id.
        if (getIntent().getExtras() != null) {
            mProjectClassId = getIntent().getExtras().getString("ProjectClassId");
        }
        titleBar.setListener((view, action, extra) -> {
            // Only the left title-bar button is handled, and it closes the screen.
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });

        mImageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();

        photoLoading.setErrorText(getResources().getString(R.string.api_error));
        photoLoading.setRetryText(getResources().getString(R.string.error_text));
        // Retrying either section reloads both, because getData fetches images and videos in a
        // single presenter call.
        photoLoading.setRetryListener(v -> {
            photoLoading.showLoading();
            getData();
        });

        videoLoading.setErrorText(getResources().getString(R.string.api_error));
        videoLoading.setRetryText(getResources().getString(R.string.error_text));
        videoLoading.setRetryListener(v -> {
            videoLoading.showLoading();
            getData();
        });

        rvPhoto.setNestedScrollingEnabled(false);
        // Three thumbnails per row. Nested scrolling is turned off on both grids.
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new InfoCollectionImageAdapter(this, mImageLoader);
        rvPhoto.setAdapter(imageAdapter);
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the thumbnail opens a full-screen viewer with the item's URL, and a tap
                // on the close icon asks for confirmation before deleting.
                if (view.getId() == R.id.ivCollection) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ImgUrl", ((InformationImageBean) adapter.getItem(position)).getUrl());
                    Intent intent = new Intent(InfoCollectionActivity.this, LookPicActivity.class);
                    intent.putExtras(bundle);
                    ArmsUtils.startActivity(intent);
                } else if (view.getId() == R.id.ivClose) {
                    final NormalDialog dialog = new NormalDialog(InfoCollectionActivity.this);
                    dialog.content("是否删除该照片？")
                            .btnNum(2)
                            .btnText("取消", "确定")
                            .show();
                    dialog.setOnBtnClickL(
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    dialog.dismiss();
                                }
                            },
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    dialog.dismiss();
                                    // Deletes only on the confirm button. The item id comes from
                                    // the position captured when the close icon was tapped, and
                                    // the result comes back through deleteMyDataDone.
                                    if (mPresenter != null)
                                        mPresenter.deleteMyData(((InformationImageBean) adapter.getItem(position)).getId());
                                }
                            });

                }
            }
        });

        rvVideo.setNestedScrollingEnabled(false);
        rvVideo.setLayoutManager(new GridLayoutManager(this, 3));
        videoAdapter = new InfoCollectionVideoAdapter(this, mImageLoader);
        rvVideo.setAdapter(videoAdapter);
        videoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ivCollection) {
                    Bundle bundle = new Bundle();
                    bundle.putString("VideoUrl", ((InformationVideoBean) adapter.getItem(position)).getUrl());
                    Intent intent = new Intent(InfoCollectionActivity.this, LookVideoActivity.class);
                    intent.putExtras(bundle);
                    ArmsUtils.startActivity(intent);
                } else if (view.getId() == R.id.ivClose) {
                    final NormalDialog dialog = new NormalDialog(InfoCollectionActivity.this);
                    dialog.content("是否删除该视频？")
                            .btnNum(2)
                            .btnText("取消", "确定")
                            .show();
                    dialog.setOnBtnClickL(
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    dialog.dismiss();
                                }
                            },
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    dialog.dismiss();
                                    if (mPresenter != null)
                                        mPresenter.deleteMyData(((InformationVideoBean) adapter.getItem(position)).getId());
                                }
                            });
                }
            }
        });


        // First load. Its callback chain then fetches the limits.
        getData();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void showLoading() {
        disPlayLoading();
    }

    @Override
    public void hideLoading() {
        closeLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        disPlayGeneralMsg(message);
    }

    @Override
    public void killMyself() {
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores results from other requests and cancelled picks.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            final ArrayList<BaseMedia> medias = Boxing.getResult(data);
            // An empty or null selection is dropped, and only the first item is used because both
            // pickers run in single-selection modes.
            if (medias == null || medias.size() == 0)
                return;

            if (isPic) {
                // The photo path is sent to the presenter with type "1". Videos are transcoded
                // first and uploaded with type "2".
                if (null != mPresenter)
                    mPresenter.compress(medias.get(0).getPath(), "1", mProjectClassId);
            } else {
                runFFmpegRxJava(medias.get(0).getPath());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Null when no video was ever picked. Otherwise it disposes the latest transcode
        // subscription before the activity is torn down.
        if (null != myRxFFmpegSubscriber)
            myRxFFmpegSubscriber.dispose();
        super.onDestroy();
    }

    @Override
    public void showLoadMsg(String message) {
        // Blank messages are ignored, so no loading indicator appears without text.
        if (!TextUtils.isEmpty(message))
            disPlayLoading(message);
    }

    @Override
    public void getMyCourseDataDone(InformationImageDataBean imageDataBean, InformationVideoDataBean videoDataBean) {
        // Each section is handled on its own. A null bean or an empty list shows the empty state,
        // and setNewData(null) clears items left from an earlier load, for example after the last
        // photo is deleted.
        if (null != imageDataBean) {
            List<InformationImageBean> list = imageDataBean.getList();
            if (null == list || list.size() == 0) {
                imageAdapter.setNewData(null);
                photoLoading.showEmpty();
            } else {
                imageAdapter.setNewData(list);
                photoLoading.showContent();
            }
        } else {
            photoLoading.showEmpty();
        }

        if (null != videoDataBean) {
            List<InformationVideoBean> list = videoDataBean.getList();
            if (null == list || list.size() == 0) {
                videoAdapter.setNewData(null);
                videoLoading.showEmpty();
            } else {
                videoAdapter.setNewData(list);
                videoLoading.showContent();
            }
        } else {
            videoLoading.showEmpty();
        }

        // Fetched after the lists are set, so the count headers built in getFaceCheckStatusDone
        // use the fresh adapter sizes.
        if (null != mPresenter)
            mPresenter.getFaceCheckStatus(mProjectClassId);
    }

    @Override
    public void showError() {
        // Both sections show the error, because they share a single request.
        photoLoading.showError();
        videoLoading.showError();
    }

    @Override
    public void getFaceCheckStatusDone(FaceConfigBean faceConfigBean) {
        // A null config or setting leaves the limits, headers and visibility as they were.
        if (null != faceConfigBean) {
            final FaceConfigSettingBean settingBean = faceConfigBean.getSetting();
            if (null != settingBean) {
                this.mSettingBean = settingBean;

                // An empty or non-numeric limit becomes 0, which blocks adding. For example "5"
                // gives 5, while "abc" gives 0.
                if (!TextUtils.isEmpty(settingBean.getImage_limit()) && NumRegexUtils.isNumeric(settingBean.getImage_limit())) {
                    mImageLimit = Integer.parseInt(settingBean.getImage_limit());
                } else {
                    mImageLimit = 0;
                }

                if (!TextUtils.isEmpty(settingBean.getVideo_limit()) && NumRegexUtils.isNumeric(settingBean.getVideo_limit())) {
                    mVideoLimit = Integer.parseInt(settingBean.getVideo_limit());
                } else {
                    mVideoLimit = 0;
                }

                if (!TextUtils.isEmpty(settingBean.getImage_limit()) && null != imageAdapter) {
                    // The header shows the current count over the raw limit string, in a smaller
                    // grey span. With 2 photos and limit "5" it reads "照片 (2/5)".
                    final Spanny spanNum = new Spanny("照片").append(" (" + imageAdapter.getData().size() + "/" + settingBean.getImage_limit() + ")", new RelativeSizeSpan(0.8f), new ForegroundColorSpan(Color.parseColor("#8D8D8D")));
                    tvPhotoNum.setText(spanNum);
                }

                if (!TextUtils.isEmpty(settingBean.getVideo_limit()) && null != videoAdapter) {
                    final Spanny spanNum = new Spanny("视频").append(" (" + videoAdapter.getData().size() + "/" + settingBean.getVideo_limit() + ")", new RelativeSizeSpan(0.8f), new ForegroundColorSpan(Color.parseColor("#8D8D8D")));
                    tvVideoNum.setText(spanNum);
                }

                // The video section is hidden only when the limit string is empty or exactly "0".
                // Any other string shows it, even one that parsed to 0 above.
                if (!TextUtils.isEmpty(settingBean.getVideo_limit()) && !"0".equals(settingBean.getVideo_limit())) {
                    llVideo.setVisibility(View.VISIBLE);
                    // The sample row appears only when there is a description. The red suffix is
                    // part of tvVideoSample, which opens the sample dialog through onViewClicked.
                    if (!TextUtils.isEmpty(settingBean.getVideo_description())) {
                        llVideoSample.setVisibility(View.VISIBLE);
                        Spanny spanny = new Spanny(settingBean.getVideo_description()).append(" 参考样例", new ForegroundColorSpan(Color.parseColor("#DD2526")));
                        tvVideoSample.setText(spanny);
                    } else {
                        llVideoSample.setVisibility(View.GONE);
                    }
                } else {
                    llVideo.setVisibility(View.GONE);
                    llVideoSample.setVisibility(View.GONE);
                }

                // The same visibility rules as the video section, applied to photos.
                if (!TextUtils.isEmpty(settingBean.getImage_limit()) && !"0".equals(settingBean.getImage_limit())) {
                    llPhoto.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(settingBean.getImage_description())) {
                        llPhotoSample.setVisibility(View.VISIBLE);
                        Spanny spanny = new Spanny(settingBean.getImage_description()).append(" 参考样例", new ForegroundColorSpan(Color.parseColor("#DD2526")));
                        tvPhotoSample.setText(spanny);
                    } else {
                        llPhotoSample.setVisibility(View.GONE);
                    }
                } else {
                    llPhoto.setVisibility(View.GONE);
                    llPhotoSample.setVisibility(View.GONE);
                }

            }
        }
    }

    @Override
    public void deleteMyDataDone() {
        // Reloading refreshes the lists and then, through getMyCourseDataDone, the count headers.
        // The tagged event notifies subscribers of "InfoCollection".
        disPlayGeneralMsg("删除成功");
        getData();
        EventBus.getDefault().post(new InfoCollectionEvent(), "InfoCollection");
    }

    @Override
    public void uploadImageDone(UploadInfoBean uploadInfoBean) {
        disPlayGeneralMsg("上传成功");
        getData();
        EventBus.getDefault().post(new InfoCollectionEvent(), "InfoCollection");
    }

    @Override
    public void uploadVideoDone(UploadInfoBean uploadInfoBean) {
        disPlayGeneralMsg("上传成功");
        // Removes the transcoded output once it has been uploaded. Nothing else here deletes it.
        FileUtils.delete(Constants.DownLoadPath + "/result.mp4");
        getData();
        EventBus.getDefault().post(new InfoCollectionEvent(), "InfoCollection");
    }

    @OnClick({R.id.sbPhoto, R.id.sbVideo, R.id.tvPhotoSample, R.id.tvVideoSample})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sbPhoto:
                // The check uses the current adapter count. With limit 3 and 3 photos shown, the
                // message appears and no picker opens.
                if (null != imageAdapter && imageAdapter.getData().size() >= mImageLimit) {
                    disPlayGeneralMsg("最多只需上传" + mImageLimit + "张照片");
                    return;
                }
                // Must be set before the picker starts, because onActivityResult reads it when the
                // shared request code comes back.
                isPic = true;
                takePhoto();
                break;
            case R.id.sbVideo:
                if (null != videoAdapter && videoAdapter.getData().size() >= mVideoLimit) {
                    disPlayGeneralMsg("最多只需上传" + mVideoLimit + "个视频");
                    return;
                }
                isPic = false;
                takeVideo();
                break;
            case R.id.tvPhotoSample:
                if (null != mSettingBean) {
                    // The last argument is 1 for the photo sample and 2 for the video sample. The
                    // dialog cannot be closed by touching outside it.
                    SampleUploadDialog dialog = new SampleUploadDialog(this, mImageLoader, mSettingBean.getImage_demo(), mSettingBean.getImage_description(), 1);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
                break;
            case R.id.tvVideoSample:
                if (null != mSettingBean) {
                    SampleUploadDialog dialog = new SampleUploadDialog(this, mImageLoader, mSettingBean.getVideo_demo(), mSettingBean.getVideo_description(), 2);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
                break;
        }
    }

    /**
     * Loads both lists in one presenter call. The results arrive in getMyCourseDataDone, and
     * failures arrive in showError.
     */
    private void getData() {
        if (null != mPresenter)
            mPresenter.getMyCourseData(mProjectClassId);
    }

    private void takePhoto() {
        // An empty Boxing cache directory is treated as storage being unavailable. A message is
        // shown and no picker opens.
        if (TextUtils.isEmpty(BoxingFileHelper.getCacheDir(this))) {
            disPlayGeneralMsg(getResources().getString(R.string.boxing_storage_deny));
            return;
        }
        // Single-image mode, so the result holds at most one item that onActivityResult uses.
        final BoxingConfig singleImgConfig = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG)
                .withMediaPlaceHolderRes(R.mipmap.ic_boxing_default_image);
        Boxing.of(singleImgConfig).withIntent(this, BoxingActivity.class).start(this, REQUEST_CODE);
    }

    private void takeVideo() {
        if (TextUtils.isEmpty(BoxingFileHelper.getCacheDir(this))) {
            disPlayGeneralMsg(getResources().getString(R.string.boxing_storage_deny));
            return;
        }
        // Video mode, which returns through the same REQUEST_CODE as photos.
        final BoxingConfig singleImgConfig = new BoxingConfig(BoxingConfig.Mode.VIDEO)
                .withMediaPlaceHolderRes(R.mipmap.ic_boxing_default_image);
        Boxing.of(singleImgConfig).withIntent(this, BoxingActivity.class).start(this, REQUEST_CODE);
    }

    /**
     * Re-encodes the picked video with ffmpeg before upload: -y overwrites any earlier result.mp4,
     * -b 512k sets the bitrate, -r 8 sets 8 frames per second, and libx264 runs with the superfast
     * preset. The output always goes to the same fixed path.
     */
    private void runFFmpegRxJava(String sourcePath) {
        // paths are passed as whole arguments so that spaces in them are kept
        String[] commands = {"ffmpeg", "-y", "-i", sourcePath, "-b", "512k", "-r", "8", "-vcodec", "libx264",
                "-preset", "superfast", Constants.DownLoadPath + "/result.mp4"};
        // Replaces any earlier subscriber in the field, so onDestroy disposes only the most recent
        // one.
        myRxFFmpegSubscriber = new MyRxFFmpegSubscriber();
        // The loading indicator stays up until one of the subscriber callbacks closes it.
        disPlayLoading("正在压缩中");
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(commands)
                .subscribe(myRxFFmpegSubscriber);
    }

    /**
     * Runs the next step after the ffmpeg command ends: it uploads on finish and shows a message
     * on cancel or error.
     */
    private class MyRxFFmpegSubscriber extends RxFFmpegSubscriber {

        @Override
        public void onFinish() {
            closeLoading();
            // Uploads only when the output file exists. Otherwise the loading indicator just
            // closes with no message.
            File file = new File(Constants.DownLoadPath + "/result.mp4");
            if (file.exists()) {
                if (null != mPresenter)
                    mPresenter.uploadVideo(file, "2", mProjectClassId);
            }
        }

        @Override
        public void onCancel() {
            closeLoading();
            disPlayGeneralMsg("取消压缩视频");
        }

        @Override
        public void onError(String message) {
            closeLoading();
            disPlayGeneralMsg("压缩视频出错了");
        }

        @Override
        public void onProgress(int progress, long progressTime) {
        }
    }
}
