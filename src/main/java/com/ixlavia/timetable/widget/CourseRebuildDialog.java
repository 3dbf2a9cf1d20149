/*
 * Popup showing a course's usual and exam scores with their weights plus the total, using the
 * Flyco BaseDialog. setCourseScore and setDialogClickLister are called before showing.
 * onCreateView inflates the layout and caches the views, and setUiBeforShow depends on those
 * cached views when it copies the stored strings into them and attaches the click handlers. Close
 * dismisses the dialog; confirm calls the listener and leaves the dialog open.
 */
package com.ixlavia.timetable.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlavia.timetable.R;
import com.flyco.dialog.widget.base.BaseDialog;

public class CourseRebuildDialog extends BaseDialog<CourseRebuildDialog> {
    private Context context;
    /**
     * Stays null unless set, and then confirm has no effect.
     */
    private DialogClickLister dialogClickLister;
    private TextView mTvStudyScore, mTvExamScore, mTvStudyRatio, mTvExamRatio, mTvTotalScore;
    private Button mConfirm;
    private ImageView mClose;

    /**
     * 平时成绩
     */
    private String mStudyScore;
    /**
     * 平时成绩比例
     */
    private String mStudyRatio;
    /**
     * 考试成绩
     */
    private String mExamScore;
    /**
     * 考试成绩比例
     */
    private String mExamRatio;
    /**
     * 总成绩
     */
    private String mTotalScore;

    public void setDialogClickLister(DialogClickLister dialogClickLister) {
        this.dialogClickLister = dialogClickLister;
    }

    public CourseRebuildDialog(Context context) {
        super(context);
        this.context = context;
    }

    public interface DialogClickLister {
        void onClickLister();
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(context, R.layout.time_dialog_course_rebuild, null);
        mTvStudyScore = (TextView) view.findViewById(R.id.study_score);
        mTvExamScore = (TextView) view.findViewById(R.id.exam_score);
        mTvStudyRatio = (TextView) view.findViewById(R.id.study_ratio);
        mTvExamRatio = (TextView) view.findViewById(R.id.exam_ratio);
        mTvTotalScore = (TextView) view.findViewById(R.id.total_score);
        mConfirm = (Button) view.findViewById(R.id.confirm);
        mClose = (ImageView) view.findViewById(R.id.close);
        return view;
    }

    /**
     * Saves the five strings for setUiBeforShow; the views are filled only there, so set these
     * first.
     */
    public void setCourseScore(String studyScore, String studyRatio, String examScore, String examRatio,
                               String totalScore) {
        mStudyScore = studyScore;
        mStudyRatio = studyRatio;
        mExamScore = examScore;
        mExamRatio = examRatio;
        mTotalScore = totalScore;
    }

    @Override
    public void setUiBeforShow() {

        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // No dismiss here; closing after confirm is up to the listener.
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogClickLister != null) {
                    dialogClickLister.onClickLister();
                }
            }
        });

        // Null or empty weights default to "0", and the field keeps this value afterwards.
        if (TextUtils.isEmpty(mStudyRatio)) {
            mStudyRatio = "0";
        }
        if (TextUtils.isEmpty(mExamRatio)) {
            mExamRatio = "0";
        }

        // A weight of "70" renders as 考试成绩(70%) on the exam line; the % sits in the argument, so
        // format treats it as plain text.
        mTvStudyRatio.setText(String.format("平时成绩(%s)", mStudyRatio + "%"));
        mTvExamRatio.setText(String.format("考试成绩(%s)", mExamRatio + "%"));
        // Empty scores fall back to "0"; the total has no such fallback.
        if (TextUtils.isEmpty(mStudyScore)) {
            mTvStudyScore.setText("0");
        } else {
            mTvStudyScore.setText(mStudyScore);
        }
        if (TextUtils.isEmpty(mExamScore)) {
            mTvExamScore.setText("0");
        } else {
            mTvExamScore.setText(mExamScore);
        }

        mTvTotalScore.setText(mTotalScore);
    }
}
