/*
 * Each of the two switches is bound to one rule type. A switch's starting state comes from the
 * local rule store for the current account and the contact. Each toggle updates that store first
 * and then sends the change to the server. The request is issued without a result callback, so
 * nothing here reacts to its outcome.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.os.Bundle;
import android.widget.CompoundButton;
import androidx.annotation.NonNull;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.couple.R;
import com.ixlavia.couple.app.CoupleGlobal;
import com.ixlavia.couple.database.CoupleMomentRuleRepository;
import com.ixlavia.couple.database.model.CoupleFriend;
import com.ixlavia.couple.database.model.CoupleMomentRule;
import com.ixlavia.couple.mvp.model.service.CoupleURLConstant;
import com.ixlavia.couple.network.http.CoupleHttpRequestBody;
import com.ixlavia.couple.network.http.CoupleHttpRequestLauncher;
import com.ixlavia.couple.network.result.CoupleBaseResult;
import com.jess.arms.di.component.AppComponent;

/**
 * The moment rules toward one contact (extra CoupleFriend.NAME): "0" hides my moments from the contact, "1" hides the contact's moments from me. Each switch is stored and sent to the server (MOMENT_RULE_URL: POST sets, DELETE removes).
 */
public class CoupleMomentRuleActivity extends BaseActivity {

    private CoupleFriend friend;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.couple_activity_moment_rule;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        friend = (CoupleFriend) getIntent().getSerializableExtra(CoupleFriend.NAME);
        bind(findViewById(R.id.ruleHideMine), "0");
        bind(findViewById(R.id.ruleHideHis), "1");
    }

    private void bind(CompoundButton button, String type) {
        String self = CoupleGlobal.getCurrentAccount();
        // setChecked runs before the listener is attached, so showing the stored state sends no
        // request; only a user toggle does.
        button.setChecked(CoupleMomentRuleRepository.hasExist(self, friend.account, type));
        button.setOnCheckedChangeListener((view, isChecked) -> {
            // A rule is keyed by source account, target account and type. For example, the first
            // switch uses the current account, the contact's account and "0".
            CoupleMomentRule rule = new CoupleMomentRule();
            rule.source = self;
            rule.target = friend.account;
            rule.type = type;
            if (isChecked) {
                CoupleMomentRuleRepository.add(rule);
            } else {
                CoupleMomentRuleRepository.remove(rule);
            }
            // Checking sends POST and unchecking sends DELETE to the same path, which is filled
            // from the contact's account and the rule type.
            CoupleHttpRequestBody requestBody = new CoupleHttpRequestBody(CoupleURLConstant.MOMENT_RULE_URL,
                    isChecked ? CoupleHttpRequestBody.POST : CoupleHttpRequestBody.DELETE, CoupleBaseResult.class);
            requestBody.addPathVariable("target", friend.account);
            requestBody.addPathVariable("type", type);
            CoupleHttpRequestLauncher.executeQuietly(requestBody);
        });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
