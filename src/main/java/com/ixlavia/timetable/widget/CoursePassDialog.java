/*
 * Shows a course's usual score, exam score, their percentage weights and the total in a popup
 * built on the Flyco BaseDialog. Callers store the values with setCourseScore and an optional
 * confirm listener before showing it. The base dialog inflates the layout through onCreateView,
 * then setUiBeforShow writes the stored values into those views and wires the buttons. The close
 * icon dismisses the dialog, while confirm only notifies the listener.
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

public class CoursePassDialog extends BaseDialog<CoursePassDialog> {
    private Context context;
    /**
     * Optional; when null, confirm taps do nothing.
     */
    private CoursePassDialog.DialogClickLister dialogClickLister;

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

    public CoursePassDialog(Context context) {
        super(context);
        this.context = context;

    }

    public interface DialogClickLister {
        void onClickLister();
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(context, R.layout.time_dialog_course_pass, null);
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
     * Only stores the strings; they reach the views in setUiBeforShow, so call this before the
     * dialog is shown. Values are displayed as given, with no parsing.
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

        // Confirm does not dismiss the dialog itself; the listener must do that if needed.
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogClickLister != null) {
                    dialogClickLister.onClickLister();
                }
            }
        });

        // Empty or null weights become "0", and the replacement stays in the field for any later
        // show.
        if (TextUtils.isEmpty(mStudyRatio)) {
            mStudyRatio = "0";
        }
        if (TextUtils.isEmpty(mExamRatio)) {
            mExamRatio = "0";
        }

        // The percent sign is appended to the argument rather than placed in the pattern, so
        // format sees only %s; a ratio of "30" shows as 平时成绩(30%).
        mTvStudyRatio.setText(String.format("平时成绩(%s)", mStudyRatio + "%"));
        mTvExamRatio.setText(String.format("考试成绩(%s)", mExamRatio + "%"));
        // Missing scores display "0", but the total below is shown as given, without that
        // fallback.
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
