/*
 * Shows one member's profile, fetched by account, and offers chat, call and department shortcuts.
 * initData reads the account and the call source from the intent extras and asks the presenter for
 * the member's info. The presenter answers through getUserMemberInfoDone, which fills the views
 * and stores the name and department id that the row clicks pass on later. The video row shows a
 * dialog that cannot be dismissed with the back key. A CoupleAudioVideo bus event then picks an
 * audio or video call, asks for the needed permissions and starts the call with the stored message
 * source.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.couple.R;
import com.ixlavia.couple.R2;
import com.ixlavia.couple.app.CoupleGlobal;
import com.ixlavia.couple.di.component.DaggerCoupleUserInfoComponent;
import com.ixlavia.couple.mvp.contract.CoupleUserInfoContract;
import com.ixlavia.couple.mvp.model.bean.CoupleMessageSource;
import com.ixlavia.couple.mvp.model.bean.CoupleUserMemberInfoBean;
import com.ixlavia.couple.mvp.presenter.CoupleUserInfoPresenter;
import com.ixlavia.couple.mvp.ui.event.CoupleAudioVideoDialogEvent;
import com.ixlavia.couple.utils.CoupleAppTools;
import com.ixlavia.couple.widget.CoupleAudioVideoDialog;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.simple.eventbus.Subscriber;

public class CoupleUserInfoActivity extends BaseActivity<CoupleUserInfoPresenter> implements CoupleUserInfoContract.View {
    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.civUserHead)
    CircleImageView civUserHead;
    @BindView(R2.id.tvUserName)
    TextView tvUserName;
    @BindView(R2.id.ivUserSex)
    ImageView ivUserSex;
    @BindView(R2.id.tvUserSign)
    TextView tvUserSign;
    @BindView(R2.id.tvUserPhone)
    TextView tvUserPhone;
    @BindView(R2.id.tvUserDepartment)
    TextView tvUserDepartment;
    @BindView(R2.id.rlSend)
    RelativeLayout rlSend;
    @BindView(R2.id.rlVideo)
    RelativeLayout rlVideo;
    @BindView(R2.id.rlDepartment)
    RelativeLayout rlDepartment;
    /**
     * Account from the "Accounts" extra; stays null when the intent has no extras, and is then
     * sent to the presenter and to the chat screen as null.
     */
    private String mAccount;
    /**
     * Passed as-is to the call starters once permission is granted.
     */
    private CoupleMessageSource messageSource;
    /**
     * mName and mDepartmentId are null until getUserMemberInfoDone runs, so a row tapped before
     * the reply arrives passes null extras.
     */
    private String mName;
    private String mDepartmentId;
    /**
     * Created on the first video-row tap and reused after that, so its listeners are attached
     * once.
     */
    private CoupleAudioVideoDialog mDialog;
    private ImageLoader mImageLoader;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCoupleUserInfoComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.couple_activity_user_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
        if (getIntent().getExtras() != null) {
            mAccount = getIntent().getExtras().getString("Accounts");
            messageSource = (CoupleMessageSource) getIntent().getExtras().getSerializable("MessageSource");
        }

        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // 2: left (back) button
                if (action == 2) {
                    finish();
                }
            }
        });

        // The nonce is the current time in milliseconds as decimal text, for example
        // "1700000000000", so each request carries a fresh value.
        String nonce = Long.toString(TimeUtils.getNowMills());
        // The presenter may be absent if injection did not set it; in that case no request is made
        // and the views keep their layout defaults.
        if (null != mPresenter) {
            mPresenter.getUserMemberInfo(CoupleGlobal.getAccessToken(), "YOUR_APP_KEY", nonce, mAccount);
        }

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

    @Override
    public void getUserMemberInfoDone(CoupleUserMemberInfoBean userMemberInfoBeans) {
        // A null reply leaves every view and stored field untouched.
        if (null != userMemberInfoBeans) {
            mName = userMemberInfoBeans.getName();
            mDepartmentId = userMemberInfoBeans.getCompanyDepartmentId();
            // The avatar is loaded only when a URL is present; otherwise civUserHead keeps
            // whatever image the layout gives it.
            if (!TextUtils.isEmpty(userMemberInfoBeans.getAvatar()))
                mImageLoader.loadImage(this, ImageConfigImpl
                        .builder()
                        .url(userMemberInfoBeans.getAvatar())
                        .imageView(civUserHead)
                        .build());

            tvUserName.setText(userMemberInfoBeans.getName());

            // Only the exact codes "M" and "F" change the icon; any other value, including null,
            // leaves the layout's default image.
            if ("M".equals(userMemberInfoBeans.getSex())) {
                ivUserSex.setImageResource(R.mipmap.couple_icon_man);
            } else if ("F".equals(userMemberInfoBeans.getSex())) {
                ivUserSex.setImageResource(R.mipmap.couple_icon_woman);
            }
            tvUserPhone.setText(userMemberInfoBeans.getPhone());
            tvUserDepartment.setText(userMemberInfoBeans.getCompanyDepartmentName());

            // An empty or null motto shows a fixed placeholder text instead of a blank line.
            if (!TextUtils.isEmpty(userMemberInfoBeans.getMotto())) {
                tvUserSign.setText(userMemberInfoBeans.getMotto());
            } else {
                tvUserSign.setText("暂无工作状态");
            }

        }
    }

    /**
     * Left empty, so a request from the presenter to open another screen does nothing here.
     */
    @Override
    public void launchActivity(Intent intent) {

    }

    /**
     * One handler serves all three rows; the branch is picked by comparing the clicked view's id
     * with the R ids.
     */
    @OnClick({R2.id.rlSend, R2.id.rlVideo, R2.id.rlDepartment})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rlSend) {
            Intent intent = new Intent();
            intent.setClass(this, CoupleFriendChatActivity.class);
            // The chat screen gets the member's account and the name loaded by the last info
            // reply.
            intent.putExtra("SOURCE_ID", mAccount);
            intent.putExtra("SOURCE_NAME", mName);
            startActivity(intent);
        } else if (view.getId() == R.id.rlVideo) {
            if (mDialog == null) {
                mDialog = new CoupleAudioVideoDialog(this);
                mDialog.setCanceledOnTouchOutside(false);

                // Returning true for KEYCODE_BACK consumes the key, so together with
                // setCanceledOnTouchOutside(false) the dialog cannot be closed by back or by an
                // outside tap.
                mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        switch (keyCode) {
                            case KeyEvent.KEYCODE_BACK:
                                return true;
                        }
                        return false;
                    }
                });
            }
            mDialog.show();
        } else if (view.getId() == R.id.rlDepartment) {
            Intent intent = new Intent(this, CoupleChoiceMemberActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("departmentId", mDepartmentId);
            // isCanSelect false opens the member list for viewing only, scoped to this member's
            // department.
            bundle.putBoolean("isCanSelect", false);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Requests the microphone, then opens the audio call. Denial and errors are ignored.
     */
    private void onAudioCallClicked() {
        // Only RECORD_AUDIO is requested; denial, never-ask-again and errors end silently without
        // starting a call.
        RxPermissions rxPermissions = new RxPermissions(this);
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                CoupleAppTools.startCallAudioActivity(messageSource);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        }, rxPermissions, RxErrorHandler.builder().with(this).responseErrorListener(new ResponseErrorListener() {
            @Override
            public void handleResponseError(Context context, Throwable t) {

            }
        }).build(), Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Same permission flow as the audio call, with the camera too, but opens the video call screen.
     */
    public void onVideoCallClicked() {
        // Both RECORD_AUDIO and CAMERA must be granted before startCallVideoActivity runs; any
        // refusal or error ends silently.
        RxPermissions rxPermissions = new RxPermissions(this);
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                CoupleAppTools.startCallVideoActivity(messageSource);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        }, rxPermissions, RxErrorHandler.builder().with(this).responseErrorListener(new ResponseErrorListener() {
            @Override
            public void handleResponseError(Context context, Throwable t) {

            }
        }).build(), Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);

    }

    /**
     * Receives only events posted with the CoupleAudioVideo tag: type 1 starts the video flow,
     * type 2 the audio flow, and any other type is ignored.
     */
    @Subscriber(tag = "CoupleAudioVideo")
    private void updateWithTag(CoupleAudioVideoDialogEvent event) {
        if (event.getType() == 1) {
            onVideoCallClicked();
        } else if (event.getType() == 2) {
            onAudioCallClicked();
        }
    }

    /**
     * Returning true opts this screen into the event bus, which the CoupleAudioVideo subscriber
     * above depends on.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }
}
