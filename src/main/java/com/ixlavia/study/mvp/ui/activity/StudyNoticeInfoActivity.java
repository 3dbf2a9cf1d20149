/*
 * Shows a single notice's title, HTML content, publisher and publish time, read from the
 * StudyNoticeBean that the notice list screen parcels under "noticeBean". The title bar's action 2
 * closes the screen.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.mvp.model.bean.StudyNoticeBean;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zzhoujay.richtext.RichText;

/**
 * 公告详情
 */
public class StudyNoticeInfoActivity extends BaseActivity {

    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.txt_title)
    TextView txtTitle;//通知标题
    @BindView(R2.id.txt_content)
    TextView txtContent;//通知内容
    @BindView(R2.id.txt_name)
    TextView txtName;//发布人
    @BindView(R2.id.txt_type)
    TextView txtType;//类型
    @BindView(R2.id.txt_time)
    TextView txtTime;//发布时间

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.study_activity_notice_info;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        titleBar.getCenterTextView().setText("公告详情");
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 2) {
                    finish();
                }
            }
        });

        Intent intent = getIntent();
        if (intent != null) {
            // The bean is read only when the activity has an intent. Each field below is copied
            // only when it is non-null and non-empty; otherwise the view keeps its layout text.
            StudyNoticeBean bean = intent.getParcelableExtra("noticeBean");

            if (bean.getBULLETIN_TITLE() != null && bean.getBULLETIN_TITLE().length() != 0) {
                txtTitle.setText(bean.getBULLETIN_TITLE());
            }
            if (bean.getBULLETIN_CONTENT() != null && bean.getBULLETIN_CONTENT().length() != 0) {
                // Content is rendered as HTML through RichText rather than set as plain text, so
                // tags in BULLETIN_CONTENT are shown formatted.
                RichText.fromHtml(bean.getBULLETIN_CONTENT()).into(txtContent);
            }
            if (bean.getREALNAME() != null && bean.getREALNAME().length() != 0) {
                txtName.setText(bean.getREALNAME());
            }
            if (bean.getPUBLISH_DT() != null && bean.getPUBLISH_DT().length() != 0) {
                txtTime.setText(bean.getPUBLISH_DT());
            }
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
