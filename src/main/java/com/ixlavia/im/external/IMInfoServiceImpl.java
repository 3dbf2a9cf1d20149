/*
 * Shared IM service, reached by other modules through its ARouter path. It logs users into the
 * EMClient chat SDK and retries failed logins. It forwards progress and results to one registered
 * OnCallBack, and reports login state and unread counts through IMHelper and EMClient. Both login
 * overloads share the index retry counter, and the overload that takes studentId also posts the
 * app version for that student to the backend. Any result that arrives while no callback is set is
 * dropped.
 */
package com.ixlavia.im.external;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.ixlavia.commonservice.im.service.IMInfoService;
import com.ixlavia.im.app.IMHelper;
import com.ixlavia.im.mvp.model.api.service.IMService;
import com.ixlavia.im.mvp.model.bean.IMHostBaseBean;
import com.ixlavia.im.mvp.model.body.StudentVersionBody;
import com.ixlavia.im.mvp.model.db.DBManager;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@Route(path = "/im/IMInfoService")
public class IMInfoServiceImpl implements IMInfoService {

    /**
     * The only listener for login events. Every use checks it for null, so when it is unset,
     * events are dropped without notice.
     */
    private OnCallBack mCallBack;
    /**
     * Counts failed login attempts since the last success or the last reported failure. Both
     * overloads share it, so logins that overlap count against the same limit of 3 retries.
     */
    private int index = 0;

    @Override
    public void init(Context context) {

    }

    @Override
    public void helperInit(Context context) {
        IMHelper.getInstance().init(context);
    }

    @Override
    public void login(Context context, String nickName, String account, String password, String studentId) {
        // The database is closed and IMHelper's user fields are set before the asynchronous login
        // starts. They therefore hold the new account even if the login later fails.
        DBManager.getInstance(context).closeDB();
        IMHelper.getInstance().setCurrentUserName(account);
        IMHelper.getInstance().setNickName(nickName);
        IMHelper.getInstance().setStudentId(studentId);

        //调取登录环信
        EMClient.getInstance().login(account, password, new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                // Resetting here lets the next run of failures start with its own 3 retries.
                index = 0;
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();

                if (mCallBack != null) {
                    mCallBack.onSuccess();
                }
            }

            @Override
            public void onProgress(int progress, String status) {
                if (mCallBack != null) {
                    mCallBack.onProgress(progress, status);
                }
            }

            @Override
            public void onError(int code, String message) {
                // Trace: when index is 0, 1 or 2, the method calls login again, so one request
                // makes up to 4 attempts. On the fourth failure index is 3; it is reset to 0, and
                // only then are the last code and message passed on. Each retry repeats the whole
                // method, which closes the database again and, for a non-empty studentId, sends
                // the version record again.
                if (index < 3) {
                    //重新尝试登录
                    login(context, nickName, account, password, studentId);

                    index += 1;
                } else {
                    index = 0;
                    if (mCallBack != null) {
                        mCallBack.onError(code, message);
                    }
                }
            }
        });

        //记录
        if (!TextUtils.isEmpty(studentId)) {
            //版本表示
            String versionPrefix = "Android-V";
            // The record is sent only when studentId is neither null nor empty. With app version
            // name 2.5.0, the body carries "Android-V2.5.0".
            StudentVersionBody versionBean = new StudentVersionBody(studentId, versionPrefix + AppUtils.getAppVersionName());
            // The request runs on the io scheduler, is retried through RetryWithDelay(3, 2) on
            // error, and delivers on the main thread. Its outcome does not change the login result
            // or what mCallBack receives.
            ArmsUtils.obtainAppComponentFromContext(context)
                    .repositoryManager()
                    .obtainRetrofitService(IMService.class)
                    .getStudentVersion(versionBean)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(3, 2))
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) {
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())//主线程处理
                    .doFinally(() -> {
                    })
                    .subscribe(new ErrorHandleSubscriber<IMHostBaseBean>(ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler()) {

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(IMHostBaseBean dataBean) {
                        }
                    });
        }
    }

    @Override
    public void login(Context context, String nickName, String account, String password) {
        // Same flow as the studentId overload, except that it sets no student id and sends no
        // version record. IMHelper's student id keeps whatever value it held before.
        DBManager.getInstance(context).closeDB();
        IMHelper.getInstance().setCurrentUserName(account);
        IMHelper.getInstance().setNickName(nickName);

        //调取登录环信
        EMClient.getInstance().login(account, password, new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                index = 0;
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();

                if (mCallBack != null) {
                    mCallBack.onSuccess();
                }
            }

            @Override
            public void onProgress(int progress, String status) {
                if (mCallBack != null) {
                    mCallBack.onProgress(progress, status);
                }
            }

            @Override
            public void onError(int code, String message) {
                // Retries call this same overload, so a failure never moves on to the studentId
                // version. The limit and the reset work the same way as there.
                if (index < 3) {
                    //重新尝试登录
                    login(context, nickName, account, password);
                    index += 1;
                } else {
                    index = 0;
                    if (mCallBack != null) {
                        mCallBack.onError(code, message);
                    }

                }
            }
        });
    }

    @Override
    public void logout() {
        // The logout outcome is not passed on to mCallBack.
        IMHelper.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }

    @Override
    public OnCallBack getCallBack() {
        return mCallBack;
    }

    @Override
    public int getUnreadMessageCount() {
        // When no user is logged in, the method returns 0 without querying the chat manager.
        if (isLogin()) {
            return EMClient.getInstance().chatManager().getUnreadMessageCount();
        } else {
            return 0;
        }
    }

    @Override
    public void setCallBack(OnCallBack callBack) {
        // Replaces any earlier listener, and passing null stops delivery. Only one listener can be
        // registered at a time.
        mCallBack = callBack;
    }

    @Override
    public boolean isLogin() {
        // Login state comes from IMHelper, not from the index counter or from earlier callbacks.
        return IMHelper.getInstance().isLoggedIn();
    }
}
