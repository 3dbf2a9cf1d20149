/*
 * Edits the user's work motto. The text field is prefilled from the "Motto" intent extra. The
 * title bar's right text sends the entered text to the presenter, together with IM credentials
 * from the couple-info service found through ARouter. When updateMottoDone reports success, the
 * screen shows a confirmation, posts the field's current text on the EventBus under the
 * "WorkSignature" tag and closes. The left button closes without saving.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.TimeUtils;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonservice.couple.service.CoupleInfoService;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.AppConstants;
import com.ixlavia.vocational.di.component.DaggerWorkSignatureComponent;
import com.ixlavia.vocational.mvp.contract.WorkSignatureContract;
import com.ixlavia.vocational.mvp.presenter.WorkSignaturePresenter;
import com.ixlavia.vocational.mvp.ui.event.WorkSignatureEvent;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.xw.repo.XEditText;

import org.simple.eventbus.EventBus;

public class WorkSignatureActivity extends BaseActivity<WorkSignaturePresenter> implements WorkSignatureContract.View {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;

    @BindView(R.id.etWork)
    XEditText etWork;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_work_signature;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerWorkSignatureComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View view, int action, String s) {
                switch (action) {
                    // left button of the title bar
                    case CommonTitleBar.ACTION_LEFT_BUTTON:
                        killMyself();
                        break;
                    // right text of the title bar: save the motto
                    case CommonTitleBar.ACTION_RIGHT_TEXT:
                        // A null or empty result from getTextEx becomes "", so updateMotto always
                        // receives a non-null motto.
                        String result = !TextUtils.isEmpty(etWork.getTextEx()) ? etWork.getTextEx() : "";
                        // The service is looked up on each save and supplies both the IM token and
                        // the IM account.
                        CoupleInfoService coupleInfoService = ARouter.getInstance().navigation(CoupleInfoService.class);
                        if (mPresenter != null) {
                            // The arguments are, in order, the token, the app id, the current time
                            // in milliseconds as a decimal string, the IM account and the motto;
                            // nothing is sent if no presenter was injected.
                            mPresenter.updateMotto(coupleInfoService.getImToken(), AppConstants.IM_APPID,
                                    Long.toString(TimeUtils.getNowMills()),
                                    coupleInfoService.getImAccount(),
                                    result);
                        }
                        break;
                }
            }
        });

        // A missing extras bundle or an empty "Motto" value leaves the field as the layout defines
        // it.
        if (null != getIntent().getExtras()) {
            String motto = getIntent().getExtras().getString("Motto");
            if (!TextUtils.isEmpty(motto)) {
                etWork.setText(motto);
            }
        }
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
     * The event carries the text read from the field now, not the value sent to updateMotto, so
     * edits made while the request was pending are what subscribers receive; subscribers must
     * listen on the "WorkSignature" tag.
     */
    @Override
    public void updateMottoDone() {
        disPlayGeneralMsg("保存成功");
        EventBus.getDefault().post(new WorkSignatureEvent(etWork.getTextEx()), "WorkSignature");
        finish();
    }

}
