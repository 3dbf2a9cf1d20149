/*
 * Popup on the Flyco BaseDialog with only a close icon and a confirm button, and no data fields.
 * The base dialog inflates the layout in onCreateView, and setUiBeforShow then attaches the click
 * handlers: close dismisses the dialog, and confirm calls the optional listener without
 * dismissing.
 */
package com.ixlavia.timetable.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.ixlavia.timetable.R;
import com.flyco.dialog.widget.base.BaseDialog;

public class CourseRegisterDialog extends BaseDialog<CourseRegisterDialog> {
    private Context context;
    /**
     * Set via setDialogClickLister; it may stay null, and then confirm taps are ignored.
     */
    private DialogClickLister dialogClickLister;
    private Button mConfirm;
    private ImageView mClose;

    public void setDialogClickLister(DialogClickLister dialogClickLister) {
        this.dialogClickLister = dialogClickLister;
    }

    public CourseRegisterDialog(Context context) {
        super(context);
        this.context = context;
    }

    public interface DialogClickLister {
        void onClickLister();
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(context, R.layout.time_dialog_course_register, null);
        mConfirm = (Button) view.findViewById(R.id.confirm);
        mClose = (ImageView) view.findViewById(R.id.close);
        return view;
    }

    @Override
    public void setUiBeforShow() {

        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Dismissing after confirm is left to the listener.
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogClickLister != null) {
                    dialogClickLister.onClickLister();
                }
            }
        });
    }
}
