/*
 * Lets a user choose a company and a region and then submit them through the presenter. The region
 * starts from the user's cached location, which regionTransformation turns into an id. Events
 * posted from the company and region picker screens through EventBus can replace either value.
 * Submit requires a company name and a region id, then calls appInfoInit2. When the presenter
 * reports success through appInfoInit2Done, the screen sends a usage report, saves the company
 * into the cached user, posts a BindCompany event and closes. The four m-fields are the state
 * shared by the click handler, the subscribers and these callbacks.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.di.component.DaggerLoginInitSettingComponent;
import com.ixlavia.vocational.mvp.contract.LoginInitSettingContract;
import com.ixlavia.vocational.mvp.model.bean.CityCodeBean;
import com.ixlavia.vocational.mvp.model.bean.ReportAppVersionBody;
import com.ixlavia.vocational.mvp.model.bean.ReportDurationBody;
import com.ixlavia.vocational.mvp.model.bean.ReportOtherDataBody;
import com.ixlavia.vocational.mvp.presenter.LoginInitSettingPresenter;
import com.ixlavia.vocational.mvp.ui.event.BindCompanyEvent;
import com.ixlavia.vocational.mvp.ui.event.RegionEvent;
import com.ixlavia.vocational.mvp.ui.event.SelectCompanyEvent;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class LoginInitSettingActivity extends BaseActivity<LoginInitSettingPresenter> implements LoginInitSettingContract.View {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;

    @BindView(R.id.tvCompany)
    TextView tvCompany;

    @BindView(R.id.tvRegion)
    TextView tvRegion;

    @BindView(R.id.sbSubmit)
    SuperButton sbSubmit;

    /**
     * mCompanyName and mRegionId must be non-empty for submit to proceed; mCompanyId is not
     * checked and is only saved into the user after success.
     */
    private String mCompanyId, mCompanyName, mRegionId, mRegionName;


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_login_init_setting;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLoginInitSettingComponent .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Both the left button and the right text close the screen without saving
                // anything.
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                } else if (action == CommonTitleBar.ACTION_RIGHT_TEXT) {
                    finish();
                }
            }
        });

        // The label joins province and city directly, but the presenter gets them comma-separated,
        // for example "P,C"; mRegionId stays unset until the conversion result arrives.
        if (User.getInstance().getLocationBean() != null) {
            tvRegion.setText(User.getInstance().getLocationBean().getProvince() + User.getInstance().getLocationBean().getCity());
            mRegionName = User.getInstance().getLocationBean().getCity();
            if (mPresenter != null) {
                mPresenter.regionTransformation(User.getInstance().getLocationBean().getProvince() + "," + User.getInstance().getLocationBean().getCity());
            }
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
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Uses the second comma-separated part of the code as the region id, so a code of "11,1101"
     * sets mRegionId to "1101". A null bean, an empty code or a code with one part leaves
     * mRegionId unchanged, and submit stays blocked unless a Region event supplies an id.
     */
    @Override
    public void regionTransformationDone(CityCodeBean cityCodeBean) {
        if (cityCodeBean != null && !TextUtils.isEmpty(cityCodeBean.getCode())) {
            String[] cityIds = cityCodeBean.getCode().split(",");
            if (cityIds.length >= 2) {
                mRegionId = cityIds[1];
            }
        }
    }

    @Override
    public void appInfoInit2Done() {
        disPlayGeneralMsg("设置成功");

        // Builds the usage report sent after a successful bind from the Android id, the current
        // time in milliseconds, the user's ucid, the app version and model, and fixed customer
        // data.
        ReportDurationBody body = new ReportDurationBody();
        body.setImei(DeviceUtils.getAndroidID());
        body.setMarkUserType("ucid");
        body.setType("custom");
        body.setTime(TimeUtils.getNowMills());
        body.setClient("app");
        body.setMarkUser(User.getInstance().getUcid());

        ReportAppVersionBody versionBody = new ReportAppVersionBody();
        versionBody.setModel(DeviceUtils.getModel());
        versionBody.setPlatform("android-zgjy");
        versionBody.setVersion(AppUtils.getAppVersionName());
        body.setAppVersion(versionBody);

        ReportOtherDataBody dataBody = new ReportOtherDataBody();
        dataBody.setCustomer_id("6");
        dataBody.setCustomer_name("bindCompany");
        dataBody.setPlatform("android-zgjy");
        body.setOtherData(dataBody);

        // The report is skipped if there is no presenter, but the company is saved and the event
        // posted either way.
        if (mPresenter != null) {
            mPresenter.reportDuration(body);
        }

        // Persists the chosen company id and name in the cached user bean, then notifies
        // subscribers on the BindCompany tag before the screen closes.
        User.getInstance().getUserBean().setCompany_id(mCompanyId);
        User.getInstance().getUserBean().setCompany(mCompanyName);
        User.getInstance().saveUserBean(User.getInstance().getUserBean());
        EventBus.getDefault().post(new BindCompanyEvent(), "BindCompany");
        finish();
    }

    @OnClick({R.id.tvCompany, R.id.tvRegion, R.id.sbSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCompany:
                ArmsUtils.startActivity(SelectCompanyActivity.class);
                break;
            case R.id.tvRegion:
                ArmsUtils.startActivity(RegionActivity.class);
                break;

            case R.id.sbSubmit:
                // The company is checked by name and the region by id, so a region shown from the
                // location but not yet converted still fails here.
                if (TextUtils.isEmpty(mCompanyName)) {
                    disPlayGeneralMsg("请输入所属企业");
                    return;
                }

                if (TextUtils.isEmpty(mRegionId)) {
                    disPlayGeneralMsg("请输入所属区域");
                    return;
                }

                if (mPresenter != null) {
                    mPresenter.appInfoInit2(mRegionId, mRegionName,  mCompanyName);
                }
                break;
        }
    }

    /**
     * Handles a region picked on another screen and overrides any id that came from converting the
     * location.
     */
    @Subscriber(tag = "Region")
    private void updateWithTag(RegionEvent event) {
        // Appending "" turns the id into a string, so any value, even 0, passes the empty check at
        // submit.
        mRegionId = event.getRegion_id() + "";
        mRegionName = event.getRegion_name();
        tvRegion.setText(event.getProvince() + event.getRegion_name());
    }

    /**
     * Handles a company picked on another screen and stores both the name and the id shown in
     * tvCompany.
     */
    @Subscriber(tag = "SelectCompany")
    private void updateWithTag(SelectCompanyEvent event) {
        mCompanyName = event.getCompanyName();
        mCompanyId = event.getCompanyId();
        tvCompany.setText(mCompanyName);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

}
