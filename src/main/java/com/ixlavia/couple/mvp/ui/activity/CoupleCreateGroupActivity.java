/*
 * On confirm the name is trimmed, and an empty result sends nothing. The summary goes untrimmed,
 * and the founder is the current account. A loading dialog covers the request. Success with data
 * stores the group through CoupleGroupRepository.update, sets RESULT_OK and finishes. A failed
 * result or an exception shows the message and leaves the screen open for another try.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import androidx.annotation.NonNull;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.couple.R;
import com.ixlavia.couple.app.CoupleGlobal;
import com.ixlavia.couple.database.CoupleGroupRepository;
import com.ixlavia.couple.database.model.CoupleGroup;
import com.ixlavia.couple.mvp.model.service.CoupleURLConstant;
import com.ixlavia.couple.mvp.ui.listener.CoupleHttpRequestListener;
import com.ixlavia.couple.network.http.CoupleHttpRequestBody;
import com.ixlavia.couple.network.http.CoupleHttpRequestLauncher;
import com.ixlavia.couple.network.http.CoupleOriginalCall;
import com.ixlavia.couple.network.result.CoupleGroupResult;
import com.jess.arms.di.component.AppComponent;

/**
 * Creates a group: its name and summary go to the server (GROUP_OPERATION_URL); the created group is stored and the screen closes.
 */
@Route(path = "/couple/CREATE_GROUP")
public class CoupleCreateGroupActivity extends BaseActivity {

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.couple_activity_create_group;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        EditText nameView = findViewById(R.id.name);
        EditText summaryView = findViewById(R.id.summary);
        findViewById(R.id.confirmButton).setOnClickListener(v -> {
            String name = nameView.getText().toString().trim();
            // A blank or all-space name returns silently, with no message and no request.
            if (TextUtils.isEmpty(name)) {
                return;
            }
            CoupleHttpRequestBody requestBody = new CoupleHttpRequestBody(CoupleURLConstant.GROUP_OPERATION_URL, CoupleGroupResult.class);
            requestBody.addParameter("name", name);
            // The summary is sent as typed, spaces included, and may be empty.
            requestBody.addParameter("summary", summaryView.getText().toString());
            requestBody.addParameter("founder", CoupleGlobal.getCurrentAccount());
            // Shown just before execute, so each listener branch's closeLoading pairs with it.
            disPlayLoading();
            CoupleHttpRequestLauncher.execute(requestBody, new CoupleHttpRequestListener<CoupleGroupResult>() {
                @Override
                public void onHttpRequestSucceed(CoupleGroupResult result, CoupleOriginalCall call) {
                    closeLoading();
                    // isSuccess alone is not enough; the group must be present to be stored.
                    if (result.isSuccess() && result.data != null) {
                        CoupleGroupRepository.update(result.data);
                        // RESULT_OK tells the starting screen that a group was created.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        // A server-side refusal keeps the typed fields, so the user can edit and
                        // retry.
                        disPlayGeneralMsg(result.message);
                    }
                }

                @Override
                public void onHttpRequestFailure(Exception exception, CoupleOriginalCall call) {
                    closeLoading();
                    // Network or parse failures show the exception's message text.
                    disPlayGeneralMsg(exception.getMessage());
                }
            });
        });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
