/*
 * Shows why a student-information review was rejected and lets the user resubmit. initData sets
 * the screen title and fills in the reason, reviewer and review time from a parcelable
 * "CheckState" extra. Tapping resubmit goes to the injected presenter, which calls back
 * permissionSubmitAgain; that method opens a signed single-sign-on page in PerfectWebActivity and
 * closes this screen. Loading and message display are passed on to BaseActivity helpers.
 */
package com.ixlavia.timetable.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonsdk.util.Md5Tool;
import com.ixlavia.commonsdk.util.NetAutoUtil;
import com.ixlavia.timetable.R;
import com.ixlavia.timetable.R2;
import com.ixlavia.timetable.app.TimeTableConstants;
import com.ixlavia.timetable.di.component.DaggerPerfectFailureComponent;
import com.ixlavia.timetable.mvp.contract.PerfectFailureContract;
import com.ixlavia.timetable.mvp.model.bean.PerfectStateSonBean;
import com.ixlavia.timetable.mvp.presenter.PerfectFailurePresenter;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class PerfectFailureActivity extends BaseActivity<PerfectFailurePresenter> implements PerfectFailureContract.View {
    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.tv_failure_reason)
    TextView tvFailureReason;
    @BindView(R2.id.tv_check_person)
    TextView tvCheckPerson;
    @BindView(R2.id.tv_check_date)
    TextView tvCheckDate;
    @BindView(R2.id.btn_submit_again)
    Button btnSubmitAgain;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and injects mPresenter. This
        // must run before any presenter call.
        DaggerPerfectFailureComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.time_activity_perfect_failure;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        titleBar.getCenterTextView().setText("审核结果");
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Title-bar action code 2 closes the screen. All other actions are ignored.
                if (action == 2) {
                    finish();
                }
            }
        });

        if (getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            // If the extra is absent, the layout's default texts stay in place.
            PerfectStateSonBean perfectStateSonBean = extras.getParcelable("CheckState");
            if (perfectStateSonBean != null) {
                fillToView(perfectStateSonBean);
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

    /**
     * Ignores the intent, because this screen opens its next page itself in permissionSubmitAgain.
     */
    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick(R2.id.btn_submit_again)
    public void onViewClicked() {
        //重新提交学生信息采集数据，重新采集。
        if (mPresenter != null) {
            // When no presenter was injected, the tap does nothing.
            mPresenter.submitAgain(TimeTableConstants.StudentId);
        }
    }


    /**
     * 访问官网进行信息维护
     */
    @Override
    public void permissionSubmitAgain() {
        // The sign joins the app id, student id, timestamp and token with commas and then
        // Base64-encodes the result. The token is the upper-case MD5 of the first three values
        // concatenated.
        String userId = TimeTableConstants.StudentId;
        String timeStamp = NetAutoUtil.getTimestamp();
        String token = Md5Tool.Md5Upper("YOUR_APP_ID" + userId + timeStamp);
        String PublicIntent = "YOUR_APP_ID" + "," + userId + "," + timeStamp + "," + token;
        String encodeToString = Base64.encodeToString(PublicIntent.getBytes(), Base64.DEFAULT);
        String toWhere = "http://sso.example/sso/signonNew?sign=" + encodeToString + "&" + "t=101";
        PerfectWebActivity.startActivity(this, toWhere);
        // Finishes after launching the web page, so pressing back from that page does not return
        // to this result screen.
        finish();
    }

    /**
     * 填充数据
     */
    private void fillToView(PerfectStateSonBean perfectStateSonBean) {
        // Each line is set only when its value is non-empty, so a missing field keeps the layout's
        // text.
        if (!TextUtils.isEmpty(perfectStateSonBean.getAuditContent())) {
            tvFailureReason.setText("不通过原因：" + perfectStateSonBean.getAuditContent());
        }
        if (!TextUtils.isEmpty(perfectStateSonBean.getAuditOperator())) {
            tvCheckPerson.setText("审批人：" + perfectStateSonBean.getAuditOperator());
        }
        if (!TextUtils.isEmpty(perfectStateSonBean.getAuditDt())) {
            tvCheckDate.setText("审批时间：" + perfectStateSonBean.getAuditDt());
        }
    }
}
