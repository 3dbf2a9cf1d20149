/*
 * Drives the screen that creates an agent entry. addAgent posts a schedule body built from the
 * form, and compress shrinks a picked image with Luban before handing it to uploadFile. Every
 * request goes through the inherited apiStores and addSubscription, and each outcome is reported
 * to the attached view. Image upload runs in sequence: a successful compression clears the loading
 * state, then the upload starts and shows loading again until its own request ends.
 */
package com.ixlavia.couple.mvp.presenter;

import android.content.Context;

import com.ixlavia.commonsdk.core.Constants;
import com.ixlavia.couple.app.CoupleGlobal;
import com.ixlavia.couple.mvp.model.bean.CoupleBaseBean;
import com.ixlavia.couple.mvp.model.bean.CoupleFileBean;
import com.ixlavia.couple.mvp.model.body.CoupleAddScheduleBody;
import com.ixlavia.couple.mvp.view.CoupleAddAgentView;
import com.ixlavia.couple.network.CoupleApiCallback;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CoupleAddAgentPresenter extends CoupleBasePresenter<CoupleAddAgentView> {
    public CoupleAddAgentPresenter(CoupleAddAgentView mvpView) {
        // Attaching the view here means mvpView is set before any callback below can reach it.
        attachView(mvpView);
    }

    public void addAgent(String name, String content, String startTime, int type, String address,
                         List<String> remind, List<String> alarm,
                         List<String> fileIds, List<String> pictureIds, List<String> tagsIds) {
        // The agent form uses the constructor overload that takes reminder, alarm, file, picture
        // and tag id lists. The auth code is read from CoupleGlobal at call time, not when the
        // presenter was built.
        CoupleAddScheduleBody body = new CoupleAddScheduleBody(
                CoupleGlobal.getAuthCode(), name, content, startTime,
                type, address, remind, alarm, fileIds, pictureIds, tagsIds);
        addSubscription(apiStores.addSchedule(body), new CoupleApiCallback<CoupleBaseBean>() {
            @Override
            public void onBegin() {
                mvpView.showLoading();
            }

            @Override
            public void onSuccess(CoupleBaseBean model) {
                // A response that arrives can still fail, because only a body code of 200 counts
                // as success; any other code shows the server's msg instead.
                if (model.code == 200) {
                    mvpView.addSuccess();
                } else {
                    mvpView.showError(model.msg);
                }
            }

            @Override
            public void onWrong(int code, String msg) {
                mvpView.showError(msg);
            }

            @Override
            public void onEnd() {
                mvpView.hideLoading();
            }
        });
    }

    public void compress(Context mContext, String path) {
        // ignoreBy(100) tells Luban to leave images under 100 KB uncompressed, and the output
        // files are written to Constants.LubanPath.
        Luban.with(mContext)
                .load(path)
                .ignoreBy(100)
                .setTargetDir(Constants.LubanPath)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        mvpView.showLoading();
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Loading is cleared here, and uploadFile's own onBegin shows it again
                        // right after.
                        mvpView.hideLoading();
                        uploadFile(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure ends the flow here: no upload is made and the view
                        // gets no error message.
                        e.printStackTrace();
                        mvpView.hideLoading();
                    }
                }).launch();    //启动压缩
    }

    private void uploadFile(File file) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        addSubscription(apiStores.uploadFile(body), new CoupleApiCallback<CoupleBaseBean<CoupleFileBean>>() {

            @Override
            public void onBegin() {
                mvpView.showLoading();
            }

            @Override
            public void onSuccess(CoupleBaseBean<CoupleFileBean> model) {
                if (model.code == 200) {
                    // On success, model.data (the server's bean for the stored file) is passed to
                    // the view as it is.
                    mvpView.uploadSuccess(model.data);
                } else {
                    mvpView.showError(model.msg);
                }
            }

            @Override
            public void onWrong(int code, String msg) {
                mvpView.showError(msg);
            }

            @Override
            public void onEnd() {
                mvpView.hideLoading();
            }
        });
    }
}
