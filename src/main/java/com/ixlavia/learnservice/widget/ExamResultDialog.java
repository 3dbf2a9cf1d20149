/*
 * Shows an exam result in a dialog. The constructor stores a styled title and plain content text.
 * onCreateView inflates the layout and looks up its three text views, and setUiBeforShow fills
 * them and makes the OK view close the dialog.
 */
package com.ixlavia.learnservice.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.binaryfork.spanny.Spanny;
import com.ixlavia.learnservice.R;
import com.flyco.dialog.widget.base.BaseDialog;

/**
 * 考试结果展示Dialog
 */

public class ExamResultDialog extends BaseDialog<ExamResultDialog> {

    private Context context;
    private TextView mTitle,mContent, mOK;
    private Spanny spanny;
    private String content;


    public ExamResultDialog(Context context, Spanny spanny,String content) {
        super(context);
        this.context = context;
        this.spanny = spanny;
        this.content = content;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View view = View.inflate(context, R.layout.learn_dialog_exam_result, null);

        mTitle = view.findViewById(R.id.title);
        mContent = view.findViewById(R.id.content);
        mOK = view.findViewById(R.id.ok);

        return view;
    }

    @Override
    public void setUiBeforShow() {
        // The Spanny keeps its spans, so the title can carry styling that the plain content string
        // cannot; the fields used here are null until onCreateView has run.
        mTitle.setText(spanny);
        mContent.setText(content);
        mOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }
}
