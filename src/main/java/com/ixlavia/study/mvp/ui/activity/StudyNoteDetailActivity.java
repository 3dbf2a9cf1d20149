/*
 * Shows one study note passed in through the launch intent and lets the note's owner open the
 * publish screen in update mode. initMData reads the note and an ownership flag from the intent
 * extras, fills the title bar and text views, and wires the title-bar clicks. The activity
 * subscribes to the event bus, so a "StudyPublishNote" event carrying an edited note replaces the
 * held bean and redraws the same views through reEditView.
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
import com.ixlavia.study.mvp.model.bean.StudyNoteMapBean;
import com.ixlavia.study.mvp.ui.event.StudyPublishNoteEvent;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.simple.eventbus.Subscriber;

public class StudyNoteDetailActivity extends BaseActivity {

    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.notetitle)
    TextView notetitle;
    @BindView(R2.id.content)
    TextView content;
    @BindView(R2.id.name)
    TextView name;
    @BindView(R2.id.date)
    TextView date;

    /**
     * Starts as an empty bean so the getters in initMData have an object to read when the intent
     * has no extras; otherwise it is replaced by the parcelled note.
     */
    private StudyNoteMapBean bean = new StudyNoteMapBean();
    /**
     * True when the note belongs to the current user; it selects the "我" (me) author label and
     * leaves the right-hand title text visible.
     */
    private boolean flag = false;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.study_activity_note_detail;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        initMData();
    }

    private void initMData() {
        if (getIntent().getExtras() != null) {
            bean = getIntent().getExtras().getParcelable("NOTE");
            flag = getIntent().getExtras().getBoolean("IS_MY_NOTE");
        }
        titleBar.getCenterTextView().setText(bean.getNOTE_TITLE());
        titleBar.getRightTextView().setText("编辑");

        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Action 2 closes the detail screen; action 3 hands the current bean to the
                // publish screen for editing.
                if (action == 2) {
                    finish();
                } else if (action == 3) {
                    editNote();
                }
            }
        });

        content.setText(bean.getNOTE_CONTENT());
        if (flag) {
            name.setText("我");
        } else {
            name.setText(bean.getREALNAME());
            // For another user's note the author's real name is shown and the right-hand "编辑"
            // (edit) text is hidden.
            titleBar.getRightTextView().setVisibility(View.GONE);

        }
        date.setText(bean.getCREATED_DT());
    }

    private void editNote() {
        Intent intent = new Intent(this, StudyPublishNoteActivity.class);
        Bundle bundle = new Bundle();
        // The bean and the "isUpdate" flag go into a nested bundle stored under "NOTEBEAN", so the
        // receiver finds these keys in that bundle, not in the intent's own extras.
        bundle.putParcelable("BEAN", bean);
        bundle.putBoolean("isUpdate", true);
        intent.putExtra("NOTEBEAN", bundle);

        startActivity(intent);
    }
    /**
     * Repeats only the text-filling part of initMData; the title-bar listener and right-text
     * visibility stay as they were set on first display.
     */
    private void reEditView(){
        titleBar.getCenterTextView().setText(bean.getNOTE_TITLE());
        content.setText(bean.getNOTE_CONTENT());
        if (flag) {
            name.setText("我");
        } else {
            name.setText(bean.getREALNAME());
        }
        date.setText(bean.getCREATED_DT());
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Receives events posted with tag "StudyPublishNote"; the event's note replaces bean, so a
     * later edit starts from the updated data.
     */
    @Subscriber(tag = "StudyPublishNote")
    private void updateWithTag(StudyPublishNoteEvent event) {
        bean=event.getNoteBean();
        reEditView();
    }
}
