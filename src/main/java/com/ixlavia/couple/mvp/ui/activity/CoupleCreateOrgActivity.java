/*
 * Runs the create-organization form and sends the finished entry to the presenter. The scale and
 * industry options come back from the presenter as key/value maps through getScaleDone and
 * getIndustryDone. Each is shown in a list dialog: the chosen value goes into the TextView and its
 * key is kept in a field. A CouplePlaceSelectEvent arriving on the event bus clears the stored
 * region id and asks the presenter to translate the joined names. regionTranslateDone then stores
 * the matching id. createOrgData checks each field, submits the keys and ids, and
 * createCompanyDone closes both this screen and CoupleOrgSelectionActivity.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperButton;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonservice.app.service.UserInfoService;
import com.ixlavia.couple.R;
import com.ixlavia.couple.R2;
import com.ixlavia.couple.di.component.DaggerCoupleCreateOrgComponent;
import com.ixlavia.couple.mvp.contract.CoupleCreateOrgContract;
import com.ixlavia.couple.mvp.model.bean.CoupleCityCodeBean;
import com.ixlavia.couple.mvp.presenter.CoupleCreateOrgPresenter;
import com.ixlavia.couple.mvp.ui.event.CouplePlaceSelectEvent;
import com.ixlavia.couple.utils.CouplePlaceSelect;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalListDialog;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.xw.repo.XEditText;

import java.util.Map;

import org.simple.eventbus.Subscriber;

public class CoupleCreateOrgActivity extends BaseActivity<CoupleCreateOrgPresenter> implements CoupleCreateOrgContract.View {
    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.etOrg)
    XEditText etOrg;
    @BindView(R2.id.tvNumber)
    TextView tvNumber;
    @BindView(R2.id.tvIndustry)
    TextView tvIndustry;
    @BindView(R2.id.tvRegion)
    TextView tvRegion;
    @BindView(R2.id.etAddress)
    XEditText etAddress;
    @BindView(R2.id.sbCreate)
    SuperButton sbCreate;
    /**
     * The two key fields hold the map key of the chosen dialog entry, while tvIndustry and
     * tvNumber show only the matching value.
     */
    private String mIndustryKey;
    private String mNumberKey;
    /**
     * Null until regionTranslateDone stores an id, and reset to null whenever a new region event
     * arrives.
     */
    private String mRegionId;
    private String mPerson;
    private String mPhone;
    /**
     * Sent unchanged as the code argument of createCompany; nothing in this class reassigns it.
     */
    private String mCode = "090909";

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCoupleCreateOrgComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.couple_activity_create_org;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // The contact person and phone are read once from this routed service at start-up and sent
        // with every create request.
        UserInfoService infoService = (UserInfoService) ARouter.getInstance()
                .build("/app/User_Info").navigation();

        mPerson = infoService.getName();
        mPhone = infoService.getPhone();

        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // 2: left button
                if (action == 2) {
                    finish();
                }
            }
        });
    }

    @OnClick({R2.id.tvNumber, R2.id.tvIndustry, R2.id.tvRegion, R2.id.sbCreate})
    public void onViewClicked(View view) {
        // Dispatches on the R ids, while the click annotation lists the matching R2 ids.
        if (view.getId() == R.id.tvNumber) {
            getScaleData();
        } else if (view.getId() == R.id.tvIndustry) {
            getIndustryData();
        } else if (view.getId() == R.id.tvRegion) {
            new CouplePlaceSelect(this, tvRegion, "3").showDialog();
        } else if (view.getId() == R.id.sbCreate) {
            createOrgData();
        }
    }

    /**
     * 获取人数规模
     */
    private void getScaleData() {
        // If no presenter was injected, the click does nothing and no dialog appears.
        if (mPresenter != null) {
            mPresenter.getScale();
        }
    }

    /**
     * 获取所属行业
     */
    private void getIndustryData() {
        if (mPresenter != null) {
            mPresenter.getIndustry();
        }
    }

    /**
     * 创建组织
     */
    private void createOrgData() {
        // Fields are checked in form order, and the check stops at the first empty one, so only
        // one message shows. The region check also needs mRegionId, which regionTranslateDone fills
        // for the region currently picked.
        if (TextUtils.isEmpty(etOrg.getTextEx())) {
            disPlayGeneralMsg("请输入组织名称");
            return;
        }

        if (TextUtils.isEmpty(tvNumber.getText().toString())) {
            disPlayGeneralMsg("请选择人数规模");
            return;
        }

        if (TextUtils.isEmpty(tvIndustry.getText().toString())) {
            disPlayGeneralMsg("请选择所属行业");
            return;
        }

        // Text alone is not enough: mRegionId stays null until the translation of the current
        // region returns, so submitting before then is blocked.
        if (TextUtils.isEmpty(tvRegion.getText()) || TextUtils.isEmpty(mRegionId)) {
            disPlayGeneralMsg("请选择所在地区");
            return;
        }

        if (TextUtils.isEmpty(etAddress.getTextEx())) {
            disPlayGeneralMsg("请填写详细地址");
            return;
        }

        if (mPresenter != null) {
            // Sends the stored keys and region id rather than the displayed text, with null for
            // the last two arguments.
            mPresenter.createCompany(etOrg.getTextEx(), mNumberKey, mIndustryKey, mRegionId, etAddress.getTextEx(),
                    mPerson, mPhone, mCode, null, null);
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

    @Override
    public void getScaleDone(Map<String, String> scaleMap) {
        // A null map shows nothing. The two arrays are filled in the map's iteration order, so the
        // same index links a label to its key. Example: {"k1":"A","k2":"B"} becomes labels [A,B]
        // and keys [k1,k2], and tapping position 1 shows B and stores k2.
        if (scaleMap != null) {
            int len = 0;
            String[] scaleStr = new String[scaleMap.size()];
            String[] scaleKeys = new String[scaleMap.size()];
            for (Map.Entry<String, String> entry : scaleMap.entrySet()) {
                scaleStr[len] = entry.getValue();
                scaleKeys[len] = entry.getKey();
                ++len;
            }
            NormalListDialog normalListDialog = new NormalListDialog(this, scaleStr);
            normalListDialog.title("请选择")
                    .itemPressColor(Color.parseColor("#85D3EF"))
                    .itemTextColor(Color.parseColor("#303030"))
                    .itemTextSize(15)
                    .cornerRadius(2)
                    .widthScale(0.75f)
                    .show();
            // The listener is attached after show(). The label and key are saved together and then
            // the dialog closes.
            normalListDialog.setOnOperItemClickL(new OnOperItemClickL() {
                @Override
                public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                    tvNumber.setText(scaleStr[position]);
                    mNumberKey = scaleKeys[position];
                    normalListDialog.dismiss();
                }
            });
        }
    }

    @Override
    public void getIndustryDone(Map<String, String> scaleMap) {
        if (scaleMap != null) {
            int len = 0;
            String[] industryStr = new String[scaleMap.size()];
            String[] industryKeys = new String[scaleMap.size()];
            for (Map.Entry<String, String> entry : scaleMap.entrySet()) {
                industryStr[len] = entry.getValue();
                industryKeys[len] = entry.getKey();
                ++len;
            }

            NormalListDialog normalListDialog = new NormalListDialog(this, industryStr);
            normalListDialog.title("请选择")
                    .itemPressColor(Color.parseColor("#85D3EF"))
                    .itemTextColor(Color.parseColor("#303030"))
                    .itemTextSize(15)
                    .cornerRadius(2)
                    .widthScale(0.75f)
                    .show();
            normalListDialog.setOnOperItemClickL(new OnOperItemClickL() {
                @Override
                public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                    tvIndustry.setText(industryStr[position]);
                    mIndustryKey = industryKeys[position];
                    normalListDialog.dismiss();
                }
            });
        }
    }

    @Override
    public void createCompanyDone() {
        disPlayGeneralMsg("创建成功，请等待审核");
        // Also removes the organization selection screen, so finishing here does not return the
        // user to it.
        AppManager.getAppManager().killActivity(CoupleOrgSelectionActivity.class);
        finish();
    }

    @Override
    public void regionTranslateDone(CoupleCityCodeBean bean) {
        // Codes without a comma leave mRegionId as it is (null after a new pick). The last part is
        // taken: "p,c" splits into 2 parts and gives c, while "p,c,d" splits into 3 and gives d.
        if (!TextUtils.isEmpty(bean.getCode()) && bean.getCode().contains(",")) {
            String[] codeStr = bean.getCode().split(",");

            if (codeStr.length > 0 && codeStr.length <= 2) {
                mRegionId = codeStr[1];
            } else {
                mRegionId = codeStr[2];
            }
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }


    @Subscriber(tag = "CouplePlaceSelect")
    private void updateWithTag(CouplePlaceSelectEvent event) {
        // Clears the old id first, so the previous region cannot be submitted with the new region
        // text while translation is pending.
        mRegionId = null;
        // Joins the non-empty names with commas. Example: province P, city C and district D give
        // "P,C,D"; with no district the result is "P,C".
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(event.getPROVINCE_NAME())) {
            builder.append(event.getPROVINCE_NAME());
        }

        if (!TextUtils.isEmpty(event.getCITY_NAME())) {
            builder.append("," + event.getCITY_NAME());
        }

        if (!TextUtils.isEmpty(event.getDISTRICT_NAME())) {
            builder.append("," + event.getDISTRICT_NAME());
        }

        if (mPresenter != null) {
            mPresenter.regionTranslate(builder.toString());
        }
    }
}
