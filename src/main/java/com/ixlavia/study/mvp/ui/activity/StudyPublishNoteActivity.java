/*
 * Lets the user write a note with a title and content, choose one of two visibility tabs, and save
 * it through the presenter. initMData reads an optional NOTEBEAN bundle. When its isUpdate flag is
 * true, the fields are prefilled from the bean, the tab follows IS_COMMUNION, and the save button
 * calls updateNote with the bean's id; otherwise the save button calls addNote. Both save paths
 * reject a title or content that is blank after trimming. The presenter answers through noteDone:
 * a non-null bean is posted on the EventBus and closes the screen, and a null bean shows a failure
 * message.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.di.component.DaggerStudyPublishNoteComponent;
import com.ixlavia.study.mvp.contract.StudyPublishNoteContract;
import com.ixlavia.study.mvp.model.bean.StudyNoteMapBean;
import com.ixlavia.study.mvp.presenter.StudyPublishNotePresenter;
import com.ixlavia.study.mvp.ui.event.StudyPublishNoteEvent;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.simple.eventbus.EventBus;

public class StudyPublishNoteActivity extends BaseActivity<StudyPublishNotePresenter> implements StudyPublishNoteContract.View {

    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.notetitle)
    EditText notetitle;
    @BindView(R2.id.content)
    EditText content;
    @BindView(R2.id.secret)
    TextView secret;
    @BindView(R2.id.communion)
    TextView communion;

    /**
     * Stays false unless the NOTEBEAN bundle sets it, and picks between updateNote and addNote
     * when the user saves.
     */
    private boolean isUpdate = false;
    private StudyNoteMapBean bean;
    /**
     * Sent with every save. It starts as "Y", and changeTab is not called for a new note, so the
     * value stays "Y" until the user taps the secret tab.
     */
    private String isCommunion = "Y";//是否是公开的

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerStudyPublishNoteComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.study_activity_publish_note;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initMData();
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
    public void noteDone(StudyNoteMapBean bean) {
        if (bean != null) {
            // The event is posted under the tag "StudyPublishNote", so it reaches only subscribers
            // registered for that tag. The screen closes only on success.
            EventBus.getDefault().post(new StudyPublishNoteEvent(bean), "StudyPublishNote");
            finish();
        }else{
            disPlayGeneralMsg("保存失败，请稍后再试");
        }
    }

    @OnClick({R2.id.secret, R2.id.communion})
    public void onViewClicked(View view) {
        // The secret tab maps to index 1, which stores "N", and the communion tab maps to index 0,
        // which stores "Y".
        if (view.getId() == R.id.secret) {
            changeTab(1);
        }else if(view.getId() == R.id.communion){
            changeTab(0);
        }
    }

    private void initMData() {
        // NOTEBEAN is one nested Bundle that holds both the isUpdate flag and the parcelable BEAN.
        if (getIntent() != null && getIntent().hasExtra("NOTEBEAN")) {
            Bundle bundle = getIntent().getBundleExtra("NOTEBEAN");
            isUpdate = bundle.getBoolean("isUpdate");
            bean = bundle.getParcelable("BEAN");
        }

        // The title bar listener is set here on every path, so the save action always checks
        // isUpdate as it was read above.
        titleBar.getCenterTextView().setText("新的笔记");
        titleBar.getRightTextView().setText("保存");

        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }else if (action == CommonTitleBar.ACTION_RIGHT_TEXT) {
                    if (isUpdate) {
                        updateNote();
                    }else{
                        addNote();
                    }
                }
            }
        });

        // The edit path fills both fields and picks the tab from the bean loaded from the bundle.
        if (isUpdate) {//编辑笔记
            notetitle.setText(bean.getNOTE_TITLE());
            content.setText(bean.getNOTE_CONTENT());
            // The compare ignores case, so both "y" and "Y" select the communion tab.
            if (bean.getIS_COMMUNION().equalsIgnoreCase("Y")) {
                changeTab(0);
            }else{
                changeTab(1);
            }
        }
    }

    /**
     * Index 0 highlights the communion tab and stores "Y". Any other value highlights the secret
     * tab and stores "N"; for example, changeTab(5) stores "N".
     */
    public void changeTab(int index) {
        if (index == 0) {
            secret.setBackgroundColor(Color.parseColor("#F1F1F1"));
            secret.setTextColor(Color.parseColor("#9A9A9A"));
            communion.setBackgroundColor(Color.parseColor("#3392FF"));
            communion.setTextColor(Color.parseColor("#ffffff"));
            isCommunion = "Y";
        }else{
            secret.setBackgroundColor(Color.parseColor("#3392FF"));
            secret.setTextColor(Color.parseColor("#ffffff"));
            communion.setBackgroundColor(Color.parseColor("#F1F1F1"));
            communion.setTextColor(Color.parseColor("#9A9A9A"));
            isCommunion = "N";
        }
    }

    /**
     * 添加笔记
     */
    private void addNote() {

        // The check trims first, so a title of only spaces is rejected. getNoteTitle trims again,
        // so the presenter gets the same trimmed text.
        if (TextUtils.isEmpty(notetitle.getText().toString().trim())) {
            disPlayGeneralMsg("标题不能为空");
            return;
        }

        if (TextUtils.isEmpty(content.getText().toString().trim())) {
            disPlayGeneralMsg("内容不能为空");
            return;
        }

        if (mPresenter != null) {
            // Nothing is returned here: the presenter reports success or failure later through
            // noteDone.
            mPresenter.addNote(getNoteTitle(),getNoteContent(),isCommunion);
        }
    }

    /**
     * 编辑笔记
     */
    private void updateNote() {

        if (TextUtils.isEmpty(notetitle.getText().toString().trim())) {
            disPlayGeneralMsg("标题不能为空");
            return;
        }

        if (TextUtils.isEmpty(content.getText().toString().trim())) {
            disPlayGeneralMsg("内容不能为空");
            return;
        }

        if (mPresenter != null) {
            // The note id comes from the bean loaded in initMData. Only the title, content and
            // visibility come from the current screen.
            mPresenter.updateNote(bean.getNOTE_ID(),getNoteTitle(),getNoteContent(),isCommunion);
        }
    }

    /**
     * Returns an empty string instead of reading the view when the field is not bound.
     */
    public String getNoteTitle() {
        return notetitle != null ? notetitle.getText().toString().trim() : "";
    }

    public String getNoteContent() {
        return content != null ? content.getText().toString().trim() : "";
    }
}
