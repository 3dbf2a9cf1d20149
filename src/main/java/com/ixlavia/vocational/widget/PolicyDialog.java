package com.ixlavia.vocational.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.blankj.utilcode.util.SPUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.mvp.ui.activity.PolicyWebActivity;
import com.ixlavia.vocational.mvp.ui.event.PolicyAgreeEvent;
import com.jess.arms.integration.AppManager;

import org.simple.eventbus.EventBus;

/**
 * Privacy consent shown by the splash screen on first start. The two links open the user
 * agreement and the privacy policy in PolicyWebActivity. Agree stores true under "Policy" and
 * posts PolicyAgreeEvent(1), so the splash screen goes on at once; disagree exits the app.
 */
public class PolicyDialog extends BaseDialog<PolicyDialog> {
    public static final String USE_AGREEMENT_URL = "http://m.school.example/html/use_agreement.html";
    public static final String PRIVACY_AGREEMENT_URL = "http://m.school.example/html/privacy_agreement.html";

    private TextView tvUse;
    private TextView tvPrivacy;
    private SuperButton btnDisagree;
    private SuperButton btnAgree;

    public PolicyDialog(Context context) {
        super(context);
        setCancelable(false);
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View view = View.inflate(mContext, R.layout.dialog_policy, null);
        tvUse = view.findViewById(R.id.tvUse);
        tvPrivacy = view.findViewById(R.id.tvPrivacy);
        btnDisagree = view.findViewById(R.id.btnDisagree);
        btnAgree = view.findViewById(R.id.btnAgree);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        tvUse.setOnClickListener(v -> PolicyWebActivity.startActivity(mContext, USE_AGREEMENT_URL));
        tvPrivacy.setOnClickListener(v -> PolicyWebActivity.startActivity(mContext, PRIVACY_AGREEMENT_URL));
        btnDisagree.setOnClickListener(v -> {
            dismiss();
            AppManager.getAppManager().appExit();
        });
        btnAgree.setOnClickListener(v -> {
            // The preference is written before the event, as on the policy page.
            SPUtils.getInstance().put("Policy", true);
            dismiss();
            EventBus.getDefault().post(new PolicyAgreeEvent(1), "PolicyAgree");
        });
    }
}
