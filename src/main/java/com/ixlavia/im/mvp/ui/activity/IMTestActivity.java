/*
 * Logs a user into the Hyphenate chat service (EMClient) from an account and password form, and
 * opens IMMainActivity when the login succeeds. On start, initData runs a chain of permission
 * requests: phone state, then external storage, then camera. Each step moves on to the next
 * whether the permission was granted or plainly denied, but a denial marked never-ask-again ends
 * the chain. The login button validates the network and both fields, closes the local database,
 * sets IMHelper's current user name and logs out any old session before calling login. The login
 * callbacks post their messages through the shared weak handler.
 */
package com.ixlavia.im.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonsdk.core.Constants;
import com.ixlavia.commonsdk.util.WeakHandlerTool;
import com.ixlavia.im.R;
import com.ixlavia.im.R2;
import com.ixlavia.im.app.IMHelper;
import com.ixlavia.im.di.component.DaggerIMTestComponent;
import com.ixlavia.im.di.module.IMTestModule;
import com.ixlavia.im.mvp.contract.IMTestContract;
import com.ixlavia.im.mvp.model.db.DBManager;
import com.ixlavia.im.mvp.presenter.IMTestPresenter;
import com.ixlavia.im.utils.CommonUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public class IMTestActivity extends BaseActivity<IMTestPresenter> implements IMTestContract.View {
    @BindView(R2.id.edtAccount)
    EditText mEdtAccount;
    @BindView(R2.id.edtPassword)
    EditText mEdtPassword;
    @BindView(R2.id.btnGoIn)
    Button mBtnGoIn;

    /**
     * Builds the Dagger component from the app component and an IMTestModule wrapping this view,
     * then injects this activity; the presenter reaches mPresenter through
     * IMTestActivity_MembersInjector.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerIMTestComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .iMTestModule(new IMTestModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.im_activity_imtest; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    /**
     * savedInstanceState is ignored, so the permission chain starts again every time the activity
     * is created, including re-creation.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        getPermission();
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

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public boolean useFragment() {
        return false;
    }


    @OnClick(R2.id.btnGoIn)
    public void onViewClicked() {
        login();
    }

    /**
     * Each guard shows its message and returns before showLoading, so the loading indicator
     * appears only once a request is really sent. Both fields are trimmed, so an input of only
     * spaces becomes "" and fails the empty check.
     */
    public void login() {

        if (!CommonUtils.isNetWorkConnected(this)) {
            disPlayGeneralMsg(getResources().getString(R.string.im_network_isnot_available));
            return;
        }
        String account = mEdtAccount.getText().toString().trim();
        String password = mEdtPassword.getText().toString().trim();

        if (TextUtils.isEmpty(account)) {
            disPlayGeneralMsg(getResources().getString(R.string.im_User_name_cannot_be_empty));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            disPlayGeneralMsg(getResources().getString(R.string.im_Password_cannot_be_empty));
            return;
        }
        showLoading();

        // The database is closed and IMHelper's user name is set to the typed account before the
        // server answers, so after a failed login IMHelper still holds the new name.
        DBManager.getInstance(getApplicationContext()).closeDB();
        IMHelper.getInstance().setCurrentUserName(account);
        // Any earlier session is ended first, so login always starts from a logged-out client.
        EMClient.getInstance().logout(false);

        //登陆环信服务器
        EMClient.getInstance().login(account, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                final String fail = "登录成功";
                // SDK callbacks may arrive off the main thread, so the message is posted to the
                // weak handler to be shown on the UI thread.
                WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        disPlayFailMsg(fail);
                    }
                });

                // ** manually load all local groups and conversation
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();

                hideLoading();
                Intent intent = new Intent(getApplicationContext(), IMMainActivity.class);
                startActivity(intent);
                // Finishing removes this screen, so going back from IMMainActivity does not return
                // to the login form.
                finish();


            }

            // Progress updates from the SDK are ignored.
            @Override
            public void onProgress(int progress, String status) {

            }

            // The numeric error code is dropped and only the SDK's message text is shown, after
            // the loading indicator is hidden.
            @Override
            public void onError(int code, final String message) {
                hideLoading();
                WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        disPlayFailMsg(message);
                    }
                });
            }
        });

    }


    /**
     * First link of the permission chain. Both granted and denied lead on to externalStorage,
     * while the never-ask-again case stops here. The error listener is empty, so errors raised by
     * the permission request are swallowed. Each link creates its own RxPermissions bound to this
     * activity.
     */
    private void getPermission() {
        RxPermissions rxPermission = new RxPermissions(this);
        PermissionUtil.readPhonestate(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                externalStorage();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                externalStorage();
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
            }

        }, rxPermission, RxErrorHandler
                .builder().with(this).responseErrorListener(new ResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable e) {
                    }
                }).build());
    }

    /**
     * The two directories are created only when storage access is granted; createOrExistsDir
     * leaves an existing directory as it is. Either plain outcome then moves on to the camera
     * request.
     */
    private void externalStorage() {
        RxPermissions rxPermission = new RxPermissions(this);
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {

                FileUtils.createOrExistsDir(Constants.AppRootPath);
                FileUtils.createOrExistsDir(Constants.LubanPath);  //用于存放鲁班从Camera压缩的文件

                launchCamera();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                launchCamera();
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
            }

        }, rxPermission, RxErrorHandler
                .builder().with(this).responseErrorListener(new ResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable e) {
                    }
                }).build());
    }

    /**
     * Last link of the chain; every outcome of the camera request is ignored here.
     */
    private void launchCamera() {
        RxPermissions rxPermission = new RxPermissions(this);
        PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
            }

        }, rxPermission, RxErrorHandler
                .builder().with(this).responseErrorListener(new ResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable e) {
                    }
                }).build());

    }

}
