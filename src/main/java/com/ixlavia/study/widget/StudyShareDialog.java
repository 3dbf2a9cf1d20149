/*
 * Asks the user whether to share the course or continue. The share button opens a
 * StudyShareCourseDialog with the same user and course names, makes it ignore touches outside it,
 * and then closes this prompt. The continue text only closes the prompt.
 */
package com.ixlavia.study.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.ixlavia.study.R;
import com.flyco.dialog.widget.base.BaseDialog;

/**
 * 提示分享弹框显示
 */
public class StudyShareDialog extends BaseDialog<StudyShareDialog> {

    private SuperButton sbShare;
    private TextView tvContinue;
    private Context mContext;
    private String userName;
    private String courseName;

    public StudyShareDialog(Context context,String userName,String courseName) {
        super(context);
        this.mContext = context;
        this.userName = userName;
        this.courseName = courseName;
    }

    @Override
    public View onCreateView() {
        // Makes the dialog 80% of the screen width; the views used by setUiBeforShow are looked up
        // here first.
        widthScale(0.8f);
        View inflate = View.inflate(mContext, R.layout.study_dialog_share, null);
        sbShare = (SuperButton) inflate.findViewById(R.id.sbShare);
        tvContinue = (TextView) inflate.findViewById(R.id.tvContinue);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        sbShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The names are passed through unchanged, so the course card shows exactly what
                // this prompt was given.
                StudyShareCourseDialog shareCourseDialog = new StudyShareCourseDialog(mContext,userName,courseName);
                shareCourseDialog.setCanceledOnTouchOutside(false);
                shareCourseDialog.show();
                dismiss();
            }
        });
        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
