/*
 * Lets the user pick or take one ID photo, upload it, preview the uploaded copy and then submit it
 * as the new personal photo. The select button requests camera permission through PermissionUtil.
 * On success, the Boxing picker opens in single-image mode with a camera entry, and the picked
 * path returns in onActivityResult and goes to the presenter's upload. uploadFileDone stores the
 * returned server path in FILE_PATH and shows it. The next button sends updateUserJZ only once
 * FILE_PATH is non-empty, and updatePersonalZPDone then returns RESULT_OK to the caller.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.utils.BoxingFileHelper;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.R2;
import com.ixlavia.learnservice.di.component.DaggerLearnExamUploadIDPhotoComponent;
import com.ixlavia.learnservice.mvp.contract.LearnExamUploadIDPhotoContract;
import com.ixlavia.learnservice.mvp.model.bean.LearnFileUploadBean;
import com.ixlavia.learnservice.mvp.presenter.LearnExamUploadIDPhotoPresenter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public class LearnExamUploadIDPhotoActivity extends BaseActivity<LearnExamUploadIDPhotoPresenter> implements LearnExamUploadIDPhotoContract.View {

    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.ivPhoto)
    ImageView ivPhoto;
    @BindView(R2.id.selectPhotoBtn)
    Button selectPhotoBtn;
    @BindView(R2.id.nextBtn)
    Button nextBtn;

    /**
     * Set in initData from the app component. uploadFileDone uses it, so it relies on initData
     * having run.
     */
    private ImageLoader mImageLoader;
    /**
     * Identifies the picker's reply in onActivityResult.
     */
    private static final int REQUEST_CODE = 1024;
    /**
     * Path returned by the last upload callback. It is null before any upload, and the next button
     * checks it.
     */
    private String FILE_PATH;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLearnExamUploadIDPhotoComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.learn_activity_exam_upload_idphoto;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
        titleBar.getCenterTextView().setText("更新证件照");
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });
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
    public void uploadFileDone(@Nullable List<LearnFileUploadBean> files) {
        // An empty reply leaves FILE_PATH unchanged. A reply whose first path is empty still
        // overwrites it, so the next button then asks for an upload again.
        if (files == null || files.size() == 0) {
            return;
        }
        FILE_PATH = files.get(0).getFILE_PATH();
        if (TextUtils.isEmpty(FILE_PATH)) {
            return;
        }
        // The preview loads the returned server path, not the local file that was picked.
        mImageLoader.loadImage(this,
                ImageConfigImpl
                        .builder()
                        .url(FILE_PATH)
                        .imageView(ivPhoto)
                        .build());
    }

    @Override
    public void updatePersonalZPDone() {
        disPlayGeneralMsg("更新成功");
        // The launching intent is sent back unchanged as the result data.
        setResult(RESULT_OK, getIntent());
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reply to this screen's picker request is handled; a cancelled pick
        // does nothing.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            ArrayList<BaseMedia> medias = Boxing.getResult(data);
            // Only the first item is uploaded, which matches the single-image picker mode.
            if (medias == null || medias.size() == 0) {
                return;
            }
            String filePath = medias.get(0).getPath();
            if (mPresenter != null) {
                mPresenter.upload(filePath);
            }
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @OnClick({R2.id.selectPhotoBtn, R2.id.nextBtn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.selectPhotoBtn) {
            getPermission();
        } else if (view.getId() == R.id.nextBtn) {
            // FILE_PATH is set only by the upload callback, so tapping next before an upload shows
            // a prompt.
            if (TextUtils.isEmpty(FILE_PATH)) {
                disPlayGeneralMsg("请先上传证件照");
                return;
            }
            if (mPresenter != null) {
                mPresenter.updateUserJZ(FILE_PATH);
            }
        }
    }

    /**
     * Camera permission is requested before the picker opens. The denial callbacks and the error
     * listener are empty, so a refusal leaves the screen as it was with no message.
     */
    private void getPermission() {
        RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity or Fragment instance

        PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                takePhoto();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        }, rxPermissions, RxErrorHandler
                .builder()
                .with(this)
                .responseErrorListener(new ResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {

                    }
                })
                .build());
    }

    private void takePhoto() {
        String cacheDir = BoxingFileHelper.getCacheDir(this);
        // With no cache directory, a storage message is shown and the picker is not opened.
        if (TextUtils.isEmpty(cacheDir)) {
            Toast.makeText(this, getResources().getString(R.string.boxing_storage_deny), Toast.LENGTH_SHORT).show();
            return;
        }
        // Single-image mode with a camera tile, using the given icons for the camera tile and the
        // image placeholder.
        BoxingConfig loader = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG).needCamera(R.mipmap.ic_boxing_camera_white);
        loader.withMediaPlaceHolderRes(R.mipmap.ic_boxing_default_image);

        // Started for a result with REQUEST_CODE so that onActivityResult can recognise this
        // reply.
        Boxing.of(loader).withIntent(this, BoxingActivity.class).start(this, REQUEST_CODE);
    }
}
