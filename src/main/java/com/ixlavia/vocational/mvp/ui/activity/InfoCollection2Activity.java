/*
 * Lets the user view, add and delete photo and video submissions that belong to one project class
 * id. Every reload asks the presenter for the stored items, splits them by data type into two
 * three-column grids, and then requests a config that sets the per-kind limits, the count captions
 * and the sample rows. Picking goes through a single-item Boxing picker; a photo path goes to the
 * presenter's compress call, while a video is first re-encoded by FFmpeg to a fixed file and then
 * uploaded. An uploaded URL is added as user data, and each successful add or delete reloads both
 * lists and posts an InfoCollection event.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonsdk.core.Constants;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.di.component.DaggerInfoCollection2Component;
import com.ixlavia.vocational.mvp.contract.InfoCollection2Contract;
import com.ixlavia.vocational.mvp.model.bean.AddUserDataBody;
import com.ixlavia.vocational.mvp.model.bean.ConfigBean;
import com.ixlavia.vocational.mvp.model.bean.ConfigBody;
import com.ixlavia.vocational.mvp.model.bean.ConfigSettingBean;
import com.ixlavia.vocational.mvp.model.bean.DeleteUserDataBody;
import com.ixlavia.vocational.mvp.model.bean.SocietyUploadFileBean;
import com.ixlavia.vocational.mvp.model.bean.SocietyUserDataBody;
import com.ixlavia.vocational.mvp.model.bean.UserDataContentBean;
import com.ixlavia.vocational.mvp.presenter.InfoCollection2Presenter;
import com.ixlavia.vocational.mvp.ui.adapter.InfoCollection2Adapter;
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

public class InfoCollection2Activity extends BaseActivity<InfoCollection2Presenter> implements InfoCollection2Contract.View {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.sbPhoto)
    SuperButton sbPhoto;
    @BindView(R.id.rvPhoto)
    RecyclerView rvPhoto;
    @BindView(R.id.photoLoading)
    LoadingLayout photoLoading;
    @BindView(R.id.sbVideo)
    SuperButton sbVideo;
    @BindView(R.id.rvVideo)
    RecyclerView rvVideo;
    @BindView(R.id.videoLoading)
    LoadingLayout videoLoading;
    @BindView(R.id.tvVideoNum)
    TextView tvVideoNum;
    @BindView(R.id.tvPhotoNum)
    TextView tvPhotoNum;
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
     * Read from the "ProjectClassId" extra and stays null when the intent has no extras; it is
     * sent as the item id of the list and config requests and as the relative id of add and delete
     * requests.
     */
    private String mProjectClassId;


    private InfoCollection2Adapter imageAdapter;
    private InfoCollection2Adapter videoAdapter;

    /**
     * The photo and video pickers both use this code, so onActivityResult relies on isPic to tell
     * their results apart.
     */
    private static final int REQUEST_CODE = 0x400;
    /**
     * Set by onViewClicked just before a picker opens; onActivityResult reads it to choose between
     * compressing a photo and re-encoding a video.
     */
    private boolean isPic;


    /**
     * Both limits stay 0 until getConfigDone runs, so until then the size >= limit checks in
     * onViewClicked refuse every pick, even with empty lists.
     */
    private int mImageLimit;
    private int mVideoLimit;
    private ImageLoader mImageLoader;


    /**
     * Null until a config with settings arrives; until then the sample links do nothing.
     */
    private ConfigSettingBean mSettingBean;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerInfoCollection2Component
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_info_collection2;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (getIntent().getExtras() != null) {
            mProjectClassId = getIntent().getExtras().getString("ProjectClassId");
        }
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });

        // The sample dialogs opened from onViewClicked use this loader.
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();


        photoLoading.setErrorText(getResources().getString(R.string.api_error));
        photoLoading.setRetryText(getResources().getString(R.string.error_text));
        // Both retry listeners call getData, which reloads the photo list and the video list
        // together, not just the section that failed.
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


        // Nested scrolling is turned off so the grid scrolls with its parent instead of on its
        // own.
        rvPhoto.setNestedScrollingEnabled(false);
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new InfoCollection2Adapter(this);
        rvPhoto.setAdapter(imageAdapter);
        // A tap on the thumbnail opens a full-size viewer with the item's content URL; a tap on
        // the close icon first asks for confirmation before deleting.
        imageAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            if (view.getId() == R.id.ivCollection) {
                Bundle bundle = new Bundle();
                bundle.putString("ImgUrl", imageAdapter.getItem(position).getContent());
                Intent intent = new Intent(this, LookPicActivity.class);
                intent.putExtras(bundle);
                ArmsUtils.startActivity(intent);
            } else if (view.getId() == R.id.ivClose) {

                final NormalDialog dialog = new NormalDialog(this);
                dialog.content("是否删除该照片？")
                        .btnNum(2)
                        .btnText("取消", "确定")
                        .show();
                // The listeners match the button texts in order: the first one only dismisses, the
                // second one deletes.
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
                                DeleteUserDataBody deleteUserDataBody = new DeleteUserDataBody();
                                // The item is looked up again by the position captured at tap
                                // time, so the position has to still be valid when the user
                                // confirms.
                                deleteUserDataBody.setId(imageAdapter.getItem(position).getId());
                                deleteUserDataBody.setContent(imageAdapter.getItem(position).getContent());
                                deleteUserDataBody.setDataType(imageAdapter.getItem(position).getDataType());
                                deleteUserDataBody.setRelativeId(mProjectClassId);
                                // Uses the same relative type, 1, that societyUploadFileDone sends
                                // when adding an item.
                                deleteUserDataBody.setRelativeType(1);
                                if (mPresenter != null) {
                                    mPresenter.deleteUserData(deleteUserDataBody);
                                }
                            }
                        }
                );


            }
        });


        rvVideo.setNestedScrollingEnabled(false);
        rvVideo.setLayoutManager(new GridLayoutManager(this, 3));
        videoAdapter = new InfoCollection2Adapter(this);
        rvVideo.setAdapter(videoAdapter);
        videoAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            if (view.getId() == R.id.ivCollection) {
                Bundle bundle = new Bundle();
                bundle.putString("VideoUrl", videoAdapter.getItem(position).getContent());
                Intent intent = new Intent(this, LookVideoActivity.class);
                intent.putExtras(bundle);
                ArmsUtils.startActivity(intent);

            } else if (view.getId() == R.id.ivClose) {

                final NormalDialog dialog = new NormalDialog(this);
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
                                DeleteUserDataBody deleteUserDataBody = new DeleteUserDataBody();
                                deleteUserDataBody.setId(videoAdapter.getItem(position).getId());
                                deleteUserDataBody.setContent(videoAdapter.getItem(position).getContent());
                                deleteUserDataBody.setDataType(videoAdapter.getItem(position).getDataType());
                                deleteUserDataBody.setRelativeId(mProjectClassId);
                                deleteUserDataBody.setRelativeType(1);
                                if (mPresenter != null) {
                                    mPresenter.deleteUserData(deleteUserDataBody);
                                }
                            }
                        }
                );

            }

        });

        // First load; its success goes on to fetch the config in societyUserDataDone.
        getData();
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
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled pick, is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            final ArrayList<BaseMedia> medias = Boxing.getResult(data);
            // An empty or missing result changes nothing and starts no upload.
            if (medias == null || medias.size() == 0) {
                return;
            }
            // Only the first picked item is used in either branch.
            if (isPic) {
                if (mPresenter != null) {
                    mPresenter.compress(medias.get(0).getPath());
                }

            } else {
                runFFmpegRxJava(medias.get(0).getPath());
            }


        }
    }


    /**
     * Re-encodes the picked video at about 512k bitrate and 8 frames per second with libx264 on
     * the superfast preset. The output is a fixed result.mp4 under Constants.DownLoadPath, and -y
     * overwrites the file left by the previous run.
     */
    private void runFFmpegRxJava(String path) {

        // The input path is passed as a single argument so that spaces in it are kept
        String[] command = {"ffmpeg", "-y", "-i", path, "-b", "512k", "-r", "8", "-vcodec", "libx264",
                "-preset", "superfast", Constants.DownLoadPath + "/result.mp4"};
        // Kept in a field so that onDestroy can dispose it if the encode is still running.
        myRxFFmpegSubscriber = new MyRxFFmpegSubscriber();


        // The loading dialog stays up until one of the subscriber's finish, cancel or error
        // callbacks closes it.
        disPlayLoading("正在压缩中");
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(command)
                .subscribe(myRxFFmpegSubscriber);
    }


    /**
     * Takes the FFmpeg result: on finish it uploads the encoded file, and on cancel or error it
     * shows a message instead.
     */
    private class MyRxFFmpegSubscriber extends RxFFmpegSubscriber {

        @Override
        public void onFinish() {
            closeLoading();

            // The same fixed path that runFFmpegRxJava writes to.
            final File file = new File(Constants.DownLoadPath + "/result.mp4");
            if (file.exists()) {
                if (mPresenter != null) {
                    // Data type 2 marks a video; societyUserDataDone sorts type 2 items into the
                    // video grid.
                    mPresenter.societyUploadFile(file, 2);
                }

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

        /**
         * Progress is ignored; the loading text does not change while encoding.
         */
        @Override
        public void onProgress(int progress, long progressTime) {

        }
    }

    private MyRxFFmpegSubscriber myRxFFmpegSubscriber;


    @Override
    protected void onDestroy() {
        // Disposing stops FFmpeg callbacks from reaching the views and presenter after the
        // activity has gone.
        if (myRxFFmpegSubscriber != null) {
            myRxFFmpegSubscriber.dispose();
        }
        super.onDestroy();
    }

    /**
     * Sorts the loaded items by data type: 1 goes to the photo grid and 2 to the video grid, and
     * any other type is dropped. Each grid is always given a new list, even an empty one, so
     * deleted items disappear, and its loading layout shows either content or the empty state.
     */
    @Override
    public void societyUserDataDone(List<UserDataContentBean> userDataContentBeans) {
        if (userDataContentBeans != null && userDataContentBeans.size() != 0) {
            List<UserDataContentBean> imagelist = new ArrayList<>();
            List<UserDataContentBean> videolist = new ArrayList<>();
            for (UserDataContentBean userDataContentBean : userDataContentBeans) {
                if (userDataContentBean.getDataType() == 1) {
                    imagelist.add(userDataContentBean);
                } else if (userDataContentBean.getDataType() == 2) {
                    videolist.add(userDataContentBean);
                }
            }

            if (imagelist.size() != 0) {
                imageAdapter.setNewData(imagelist);
                photoLoading.showContent();
            } else {
                imageAdapter.setNewData(imagelist);
                photoLoading.showEmpty();
            }
            if (videolist.size() != 0) {
                videoAdapter.setNewData(videolist);
                videoLoading.showContent();

            } else {
                videoAdapter.setNewData(videolist);
                videoLoading.showEmpty();
            }


        } else {
            imageAdapter.setNewData(new ArrayList<>());
            videoAdapter.setNewData(new ArrayList<>());
            photoLoading.showEmpty();
            videoLoading.showEmpty();
        }

        // The config is requested after every list load, so the count captions built in
        // getConfigDone use the adapter sizes that were just set.
        if (mPresenter != null) {
            ConfigBody configBody = new ConfigBody();
            configBody.setItemId(mProjectClassId);
            mPresenter.getConfig(configBody);
        }
    }

    @Override
    public void showError() {
        // A failed list load puts both sections into the error state, each with its own retry
        // button.
        photoLoading.showError();
        videoLoading.showError();
    }


    @Override
    public void getConfigDone(ConfigBean configBean) {
        if (configBean != null) {
            ConfigSettingBean configSettingBean = configBean.getSetting();
            if (configSettingBean != null) {
                mSettingBean = configSettingBean;
                mImageLimit = configSettingBean.getImageLimit();
                mVideoLimit = configSettingBean.getVideoLimit();


                if (imageAdapter != null) {
                    Spanny spanny = new Spanny("照片")
                            .append(" (" + imageAdapter.getData().size() + "/" + configSettingBean.getImageLimit() + ")",
                                    new RelativeSizeSpan(0.8f), new ForegroundColorSpan(Color.parseColor("#8D8D8D")));
                    tvPhotoNum.setText(spanny);
                }


                if (videoAdapter != null) {
                    Spanny spanny = new Spanny("视频")
                            .append(" (" + videoAdapter.getData().size() + "/" + configSettingBean.getVideoLimit() + ")",
                                    new RelativeSizeSpan(0.8f), new ForegroundColorSpan(Color.parseColor("#8D8D8D")));
                    tvVideoNum.setText(spanny);
                }


                // A video limit of 0 hides the whole video section and its sample row. Otherwise
                // the sample row is shown only when a description exists, and that description is
                // followed by a red link text.
                if (configSettingBean.getVideoLimit() == 0) {
                    llVideo.setVisibility(View.GONE);
                    llVideoSample.setVisibility(View.GONE);
                } else {
                    llVideo.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(configSettingBean.getVideoDescription())) {
                        llVideoSample.setVisibility(View.VISIBLE);
                        Spanny spanny = new Spanny(configSettingBean.getVideoDescription()).append(" 参考样例", new ForegroundColorSpan(Color.parseColor("#DD2526")));
                        tvVideoSample.setText(spanny);
                    } else {
                        llVideoSample.setVisibility(View.GONE);
                    }
                }


                // The photo section follows the same rule as the video section: a limit of 0 hides
                // it, and the sample row needs a non-empty description.
                if (configSettingBean.getImageLimit() == 0) {
                    llPhoto.setVisibility(View.GONE);
                    llPhotoSample.setVisibility(View.GONE);
                } else {
                    llPhoto.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(configSettingBean.getImageDescription())) {
                        llPhotoSample.setVisibility(View.VISIBLE);
                        Spanny spanny = new Spanny(configSettingBean.getImageDescription()).append(" 参考样例", new ForegroundColorSpan(Color.parseColor("#DD2526")));
                        tvPhotoSample.setText(spanny);
                    } else {
                        llPhotoSample.setVisibility(View.GONE);
                    }
                }

            }

        }

    }

    @Override
    public void deleteUserDataDone() {
        // Reloads the list, which in turn refreshes the config and captions, and posts the
        // "InfoCollection" tagged event for other subscribers.
        disPlayGeneralMsg("删除成功");
        getData();
        EventBus.getDefault().post(new InfoCollectionEvent(), "InfoCollection");
    }

    @Override
    public void societyUploadFileDone(SocietyUploadFileBean societyUploadFileBean, int dataType) {
        if (societyUploadFileBean != null && !TextUtils.isEmpty(societyUploadFileBean.getUrl())) {
            AddUserDataBody addUserDataBody = new AddUserDataBody();
            addUserDataBody.setContent(societyUploadFileBean.getUrl());
            addUserDataBody.setDataType(dataType);
            addUserDataBody.setRelativeId(mProjectClassId);
            addUserDataBody.setRelativeType(1);
            if (mPresenter != null) {
                mPresenter.addUserData(addUserDataBody);
            }
        }
    }

    @Override
    public void addUserDataDone() {
        // Same follow-up as after a delete: reload the lists and notify "InfoCollection"
        // subscribers.
        disPlayGeneralMsg("上传成功");
        getData();
        EventBus.getDefault().post(new InfoCollectionEvent(), "InfoCollection");

    }

    @Override
    public void showLoadMsg(String msg) {
        // A null or empty message is ignored, so no loading dialog opens without text.
        if (!TextUtils.isEmpty(msg)) {
            disPlayLoading(msg); //提示语
        }

    }

    @OnClick({R.id.sbPhoto, R.id.sbVideo,R.id.tvPhotoSample,R.id.tvVideoSample})
    public void onViewClicked(View view) {
        // Before a picker opens, the current count is checked against the limit. With a video
        // limit of 1 and one video already listed, 1 >= 1, so the message is shown and no picker
        // opens.
        switch (view.getId()) {
            case R.id.sbPhoto:
                if (imageAdapter != null && imageAdapter.getData().size() >= mImageLimit) {
                    disPlayGeneralMsg("最多只需上传" + mImageLimit + "张照片");
                    return;
                }
                isPic = true;
                takePhoto();
                break;
            case R.id.sbVideo:
                if (videoAdapter != null && videoAdapter.getData().size() >= mVideoLimit) {
                    disPlayGeneralMsg("最多只需上传" + mVideoLimit + "个视频");
                    return;
                }
                isPic = false;
                takeVideo();
                break;
            case R.id.tvPhotoSample:
                if (mSettingBean != null) {
                    // The sample dialog gets the demo and description for the kind, plus 1 for
                    // photo or 2 for video, and it cannot be closed by tapping outside it.
                    SampleUploadDialog customDialog = new SampleUploadDialog(this, mImageLoader, mSettingBean.getImageDemo(), mSettingBean.getImageDescription(), 1);
                    customDialog.setCanceledOnTouchOutside(false);
                    customDialog.show();
                }


                break;
            case R.id.tvVideoSample:
                if (mSettingBean != null) {
                    SampleUploadDialog customDialog = new SampleUploadDialog(this, mImageLoader, mSettingBean.getVideoDemo(), mSettingBean.getVideoDescription(), 2);
                    customDialog.setCanceledOnTouchOutside(false);
                    customDialog.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing while no presenter is injected; otherwise it requests both kinds of items for
     * the current project class id, which may be null.
     */
    private void getData() {
        if (mPresenter != null) {
            SocietyUserDataBody societyUserDataBody = new SocietyUserDataBody();
            societyUserDataBody.setItemId(mProjectClassId);
            mPresenter.societyUserData(societyUserDataBody);
        }
    }

    /**
     * If Boxing reports no cache directory, the user sees the storage-denied message and no picker
     * opens. Otherwise the single-image picker's result comes back through onActivityResult with
     * REQUEST_CODE.
     */
    private void takePhoto() {
        if (TextUtils.isEmpty(BoxingFileHelper.getCacheDir(this))) {
            disPlayGeneralMsg(getResources().getString(R.string.boxing_storage_deny));
            return;
        }

        final BoxingConfig config = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG).withMediaPlaceHolderRes(R.mipmap.ic_boxing_default_image);
        Boxing.of(config).withIntent(InfoCollection2Activity.this, BoxingActivity.class).start(this, REQUEST_CODE);

    }

    /**
     * The same as takePhoto, but in VIDEO mode; its result also arrives through onActivityResult.
     */
    private void takeVideo() {
        if (TextUtils.isEmpty(BoxingFileHelper.getCacheDir(this))) {
            disPlayGeneralMsg(getResources().getString(R.string.boxing_storage_deny));
            return;
        }

        final BoxingConfig config = new BoxingConfig(BoxingConfig.Mode.VIDEO).withMediaPlaceHolderRes(R.mipmap.ic_boxing_default_image);
        Boxing.of(config).withIntent(InfoCollection2Activity.this, BoxingActivity.class).start(this, REQUEST_CODE);

    }


}
