/*
 * Copies the student and app identifiers passed in the launch extras into the shared static fields
 * of TimeTableConstants, sets up the title bar and hosts StudyShowControlFragment in the
 * timetable_main container. Other screens read those static fields; StudyTeacherActivity, for
 * example, sends TimeTableConstants.StudentId to its presenter. They therefore have to be filled
 * before the fragment's screens ask for data. onDestroy clears the course manager and sets every
 * one of those fields back to null.
 */
package com.ixlavia.timetable.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.timetable.R;
import com.ixlavia.timetable.R2;
import com.ixlavia.timetable.app.TimeTableConstants;
import com.ixlavia.timetable.app.TimeTableCourseManager;
import com.ixlavia.timetable.mvp.ui.fragment.StudyShowControlFragment;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

@Route(path = "/time/StudyIndexActivity")
public class StudyIndexActivity extends BaseActivity {
    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.time_activity_study_index;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // When the activity is started without extras, the static fields keep whatever values they
        // already held.
        if (getIntent().getExtras() != null) {
            // Bundle.getString returns null for a missing key, so an extra that is absent
            // overwrites the field with null.
            TimeTableConstants.StudentId = getIntent().getExtras().getString("StudentId");
            TimeTableConstants.IdCard = getIntent().getExtras().getString("IdCard");
            TimeTableConstants.Name = getIntent().getExtras().getString("Name");
            TimeTableConstants.Phone = getIntent().getExtras().getString("Phone");
            TimeTableConstants.StudentNo = getIntent().getExtras().getString("StudentNo");
            TimeTableConstants.APP_ID = getIntent().getExtras().getString("APP_ID");
            TimeTableConstants.APP_CODE = getIntent().getExtras().getString("APP_CODE");
            TimeTableConstants.SCHOOL_CODE = getIntent().getExtras().getString("SCHOOL_CODE");
        }

        titleBar.getCenterTextView().setText("课表");
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // left button
                if (action == 2) {
                    finish();
                }
            }
        });

        // This runs only on first creation. After a recreate, the fragment manager restores the
        // existing fragment, and adding it again would stack a second copy in the same container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.timetable_main, StudyShowControlFragment.newInstance()).commit();
        }
    }

    @Override
    public boolean useFragment() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the shared course cache and the identity fields here means a later launch
        // without extras does not reuse this student's data.
        TimeTableCourseManager.getInstance().clear();
        TimeTableConstants.StudentId = null;
        TimeTableConstants.IdCard = null;
        TimeTableConstants.Name = null;
        TimeTableConstants.Phone = null;
        TimeTableConstants.StudentNo = null;
        TimeTableConstants.APP_ID = null;
        TimeTableConstants.APP_CODE = null;
        TimeTableConstants.SCHOOL_CODE = null;
    }
}
