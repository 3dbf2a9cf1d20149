/*
 * Backs the detail screen of one agent entry: loading its details and its paged log, toggling its
 * finished state, deleting it, editing it and uploading images for it. Each method sends one
 * request through the inherited apiStores and addSubscription and reports to the attached view.
 * Every request except the log request shows loading in onBegin, hides it in onEnd and treats a
 * body code other than 200 as an error carrying the server's msg. Image upload follows compress:
 * Luban's output file is handed to uploadFile, which posts it as multipart.
 */
package com.ixlavia.couple.mvp.presenter;

import android.content.Context;

import com.ixlavia.commonsdk.core.Constants;
import com.ixlavia.couple.app.CoupleGlobal;
import com.ixlavia.couple.mvp.model.bean.CoupleAgentDetailedBean;
import com.ixlavia.couple.mvp.model.bean.CoupleAgentLogBean;
import com.ixlavia.couple.mvp.model.bean.CoupleBaseBean;
import com.ixlavia.couple.mvp.model.bean.CoupleFileBean;
import com.ixlavia.couple.mvp.model.bean.CouplePageBean;
import com.ixlavia.couple.mvp.model.body.CoupleAddScheduleBody;
import com.ixlavia.couple.mvp.view.CoupleAgentDetailedView;
import com.ixlavia.couple.network.CoupleApiCallback;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CoupleAgentDetailedPresenter extends CoupleBasePresenter<CoupleAgentDetailedView> {
    public CoupleAgentDetailedPresenter(CoupleAgentDetailedView mvpView) {
        attachView(mvpView);
    }


    /**
     * Sends the auth code with the entry id; on a 200 code the detail bean goes to the view
     * unchanged.
     */
    public void getAgentDetailed(String id) {
        addSubscription(apiStores.getAgentDetailed(CoupleGlobal.getAuthCode(), id),
                new CoupleApiCallback<CoupleBaseBean<CoupleAgentDetailedBean>>() {
                    @Override
                    public void onBegin() {
                        mvpView.showLoading();
                    }

                    @Override
                    public void onSuccess(CoupleBaseBean<CoupleAgentDetailedBean> model) {
                        if (model.code == 200) {
                            mvpView.addAgentDetailed(model.data);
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

    public void getAgentLog(String id, int page) {
        // Fetches one page of 20 log records. The arguments go in the order page, id, then page
        // size.
        addSubscription(apiStores.getAgentLog(page, id, 20),
                new CoupleApiCallback<CoupleBaseBean<CouplePageBean<List<CoupleAgentLogBean>>>>() {
                    // Paging runs without a loading indicator, and failures are ignored, so the
                    // view only hears about pages that succeed.
                    @Override
                    public void onBegin() {
                    }

                    @Override
                    public void onSuccess(CoupleBaseBean<CouplePageBean<List<CoupleAgentLogBean>>> model) {
                        if (model.code == 200) {
                            // The second argument tells the view whether more pages remain: with
                            // pages = 3, page 1 or 2 gives true and page 3 gives false.
                            mvpView.addAgentLog(model.data.records, page != model.data.pages);
                        }
                    }

                    @Override
                    public void onWrong(int code, String msg) {
                    }

                    @Override
                    public void onEnd() {
                    }
                });
    }

    /**
     * isFinish is sent as given and, on success, echoed back to the view. The view therefore gets
     * the value it asked for, not one read from the response.
     */
    public void changeStatus(String id, int isFinish) {
        addSubscription(apiStores.changeStatus(CoupleGlobal.getAuthCode(), id, isFinish),
                new CoupleApiCallback<CoupleBaseBean>() {
                    @Override
                    public void onBegin() {
                        mvpView.showLoading();
                    }

                    @Override
                    public void onSuccess(CoupleBaseBean model) {
                        if (model.code == 200) {
                            mvpView.changeStatus(isFinish);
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

    /**
     * Removes the entry by id using the auth code; on a 200 code the view is told through
     * deleteAgentSuccess.
     */
    public void deleteAgent(String id) {
        addSubscription(apiStores.deleteAgent(CoupleGlobal.getAuthCode(), id),
                new CoupleApiCallback<CoupleBaseBean>() {
                    @Override
                    public void onBegin() {
                        mvpView.showLoading();
                    }

                    @Override
                    public void onSuccess(CoupleBaseBean model) {
                        if (model.code == 200) {
                            mvpView.deleteAgentSuccess();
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

    public void updateSchedule(String id, String name, String content, String startTime, int type, String address,
                               List<String> remind, List<String> alarm,
                               List<String> fileIds, List<String> pictureIds, List<String> tagsIds) {
        // Uses the same body overload as the add-agent form but with the entry id second, which
        // makes this an edit of that entry.
        CoupleAddScheduleBody body = new CoupleAddScheduleBody(
                CoupleGlobal.getAuthCode(), id, name, content, startTime,
                type, address, remind, alarm, fileIds, pictureIds, tagsIds);
        addSubscription(apiStores.updateSchedule(body), new CoupleApiCallback<CoupleBaseBean>() {
            @Override
            public void onBegin() {
                mvpView.showLoading();
            }

            @Override
            public void onSuccess(CoupleBaseBean model) {
                if (model.code == 200) {
                    // Edits report success through addSuccess, the same callback the add form
                    // uses.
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

    /**
     * Same pipeline as compress in CoupleAddAgentPresenter: images under 100 KB are left as they
     * are, output goes to Constants.LubanPath, and a success hands the file to uploadFile.
     */
    public void compress(Context mContext, String path) {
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
                        mvpView.hideLoading();
                        uploadFile(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // On failure no upload runs, and the view gets no error message, only a
                        // cleared loading state.
                        mvpView.hideLoading();
                    }
                }).launch();    //启动压缩
    }

    /**
     * This method is public here, so a File can also be uploaded without passing through compress.
     */
    public void uploadFile(File file) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        // Appends ".jpg" to the name whatever its extension, so a file named abc.png is sent as
        // abc.png.jpg.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName() + ".jpg", requestFile);
        addSubscription(apiStores.uploadFile(body), new CoupleApiCallback<CoupleBaseBean<CoupleFileBean>>() {

            @Override
            public void onBegin() {
                mvpView.showLoading();
            }

            @Override
            public void onSuccess(CoupleBaseBean<CoupleFileBean> model) {
                if (model.code == 200) {
                    // The stored file's bean goes to the view as it is.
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
