/*
 * Shows the signed-in user's profile from the User singleton and lets the user replace the avatar.
 * Tapping the head row asks for camera permission and then opens a single-image picker with a crop
 * step. The picked image's path comes back through onActivityResult and goes to the presenter's
 * compress. When uploadImageDone later receives an image URL, the avatar view is reloaded and the
 * URL is saved into the cached user bean. The title bar's left button closes the screen.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.utils.BoxingFileHelper;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.di.component.DaggerUserInfoComponent;
import com.ixlavia.vocational.mvp.contract.UserInfoContract;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.ixlavia.vocational.mvp.presenter.UserInfoPresenter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public class UserInfoActivity extends BaseActivity<UserInfoPresenter> implements UserInfoContract.View {

    /**
     * Taken from the app component in initData; disInfo and uploadImageDone both load images
     * through it, so it must be set before either runs.
     */
    private ImageLoader mImageLoader;

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.woIcon)
    CircleImageView woIcon;
    @BindView(R.id.stvName)
    SuperTextView stvName;
    @BindView(R.id.stvIdCard)
    SuperTextView stvIdCard;
    @BindView(R.id.stvPhone)
    SuperTextView stvPhone;
    @BindView(R.id.stvCompany)
    SuperTextView stvCompany;
    @BindView(R.id.stvCompanyAddress)
    SuperTextView stvCompanyAddress;
    @BindView(R.id.stvEducation)
    SuperTextView stvEducation;
    @BindView(R.id.stvJob)
    SuperTextView stvJob;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_user_info;
    }

    /**
     * Builds the Dagger component from the app-wide component and this view, then injects
     * mPresenter; later calls still guard against a null mPresenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerUserInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Fetched before disInfo runs below, because disInfo loads the avatar through this loader.
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();

        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View view, int action, String s) {
                // Only the left button is handled; any other title-bar action falls through the
                // switch with no effect.
                switch (action) {
                    // left button of the title bar
                    case CommonTitleBar.ACTION_LEFT_BUTTON:
                        killMyself();
                        break;
                }
            }
        });

        disInfo();
    }

    @Override
    public void launchActivity(Intent intent) {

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
    public void showMessage(String message) {
        disPlayGeneralMsg(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Reacts only to the picker started by takePhoto under REQUEST_CODE; a cancelled pick
     * (resultCode not RESULT_OK) or a null or empty result list returns without reaching the
     * presenter.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            ArrayList<BaseMedia> result = Boxing.getResult(data);
            if (result == null || result.size() == 0) {
                return;
            }
            if (mPresenter != null) {
                // Only the first item is used, which matches the single-image mode set in
                // takePhoto.
                mPresenter.compress(result.get(0).getPath());
            }
        }
    }

    /**
     * Receives the avatar URL; a null or empty string is ignored, so the shown image and the saved
     * bean both stay unchanged in that case.
     */
    @Override
    public void uploadImageDone(String result) {
        if (!TextUtils.isEmpty(result)) {
            mImageLoader.loadImage(this, ImageConfigImpl.builder().url(result).imageView(woIcon).build());
            // Updates the cached bean in memory first and then saves that same bean, so the stored
            // copy matches what is shown.
            User.getInstance().getUserBean().setAvatar(result);
            User.getInstance().saveUserBean(User.getInstance().getUserBean());
        }
    }

    /**
     * Bound by the view binding to the head row and to every profile row; the switch picks by view
     * id, and only R.id.rlHead starts the avatar flow.
     */
    @OnClick({R.id.rlHead, R.id.stvName, R.id.stvIdCard, R.id.stvPhone, R.id.stvCompany, R.id.stvCompanyAddress, R.id.stvEducation, R.id.stvJob})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlHead:
                getPermission();
                break;
        }
    }

    /**
     * Fills the rows from the cached user bean, writing each value only when it is non-empty, so a
     * blank value keeps what the layout shows. The avatar URL comes from getUserAvatar rather than
     * from the bean, and nothing at all is shown when there is no bean.
     */
    private void disInfo() {
        UserBean userBean = User.getInstance().getUserBean();
        if (userBean != null) {
            if (!TextUtils.isEmpty(User.getInstance().getUserAvatar())) {
                mImageLoader.loadImage(this, ImageConfigImpl.builder()
                        .cacheStrategy(1)
                        .url(User.getInstance().getUserAvatar())
                        .imageView(woIcon)
                        .build());
            }
            if (!TextUtils.isEmpty(userBean.getName())) {
                stvName.setRightString(userBean.getName());
            }
            if (!TextUtils.isEmpty(userBean.getCard())) {
                stvIdCard.setRightString(userBean.getCard());
            }
            if (!TextUtils.isEmpty(userBean.getPhone())) {
                stvPhone.setRightString(userBean.getPhone());
            }
            if (!TextUtils.isEmpty(userBean.getCompany())) {
                stvCompany.setRightString(userBean.getCompany());
            }
            if (!TextUtils.isEmpty(userBean.getCompany_address())) {
                stvCompanyAddress.setRightString(userBean.getCompany_address());
            }
        }
    }

    /**
     * Requests camera permission through RxPermissions; takePhoto runs only when permission is
     * granted.
     */
    private void getPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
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

    /**
     * Links the picker started in takePhoto to the check in onActivityResult; both places must use
     * this same constant.
     */
    private static final int REQUEST_CODE = 1024;

    private void takePhoto() {
        final String path = BoxingFileHelper.getCacheDir(this);
        // An empty cache directory path means storage is unavailable; the user sees the
        // storage-denied message and no picker opens.
        if (TextUtils.isEmpty(path)) {
            disPlayGeneralMsg(getResources().getString(R.string.boxing_storage_deny));
            return;
        }
        // The file name is the current time in milliseconds, for example 1234567890123.png; %s
        // prints the long the same way under any locale.
        Uri uri = new Uri.Builder()
                .scheme("file")
                .appendPath(path)
                .appendPath(String.format(Locale.CHINESE, "%s.png", System.currentTimeMillis()))
                .build();
        // Single-image mode, with the cropped output written to uri and capped at 400 by 400
        // pixels, a camera entry with its icon, and a placeholder image for thumbnails.
        BoxingConfig singleCropImgConfig = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG)
                .withCropOption(new BoxingCropOption(uri).withMaxResultSize(400, 400))
                .needCamera(R.mipmap.ic_boxing_camera_white)
                .withMediaPlaceHolderRes(R.mipmap.ic_boxing_default_image);
        // The picker's result returns through onActivityResult under REQUEST_CODE.
        Boxing.of(singleCropImgConfig).withIntent(this, BoxingActivity.class).start(this, REQUEST_CODE);
    }
}
