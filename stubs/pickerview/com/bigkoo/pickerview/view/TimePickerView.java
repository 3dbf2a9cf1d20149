/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: a dialog with
 * the platform DatePicker and/or TimePicker; its confirm button reports the picked moment to the
 * OnTimeSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Shows the platform DatePicker and/or a 24-hour TimePicker in an AlertDialog, not the library's
 * wheels. On confirm, fields that are not shown keep the last set date, seconds and milliseconds
 * become 0, and the pick is kept for the next show.
 */
public class TimePickerView {
    private final Context mContext;
    private final OnTimeSelectListener mListener;
    private final boolean mShowDate;
    private final boolean mShowTime;
    private final String mCancelText;
    private final String mSubmitText;
    private Calendar mDate = Calendar.getInstance();

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean showDate, boolean showTime,
                          String cancelText, String submitText) {
        mContext = context;
        mListener = listener;
        mShowDate = showDate;
        mShowTime = showTime;
        mCancelText = cancelText;
        mSubmitText = submitText;
    }

    public void setDate(Calendar date) {
        mDate = date == null ? Calendar.getInstance() : (Calendar) date.clone();
    }

    public void show() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        DatePicker datePicker = new DatePicker(mContext);
        datePicker.updateDate(mDate.get(Calendar.YEAR), mDate.get(Calendar.MONTH), mDate.get(Calendar.DAY_OF_MONTH));
        TimePicker timePicker = new TimePicker(mContext);
        timePicker.setIs24HourView(true);
        timePicker.setHour(mDate.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(mDate.get(Calendar.MINUTE));
        if (mShowDate) {
            root.addView(datePicker);
        }
        if (mShowTime) {
            root.addView(timePicker);
        }
        new AlertDialog.Builder(mContext)
                .setView(root)
                .setNegativeButton(mCancelText, null)
                .setPositiveButton(mSubmitText, (dialog, which) -> {
                    Calendar picked = (Calendar) mDate.clone();
                    if (mShowDate) {
                        picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                    }
                    if (mShowTime) {
                        picked.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
                        picked.set(Calendar.MINUTE, timePicker.getMinute());
                    }
                    picked.set(Calendar.SECOND, 0);
                    picked.set(Calendar.MILLISECOND, 0);
                    mDate = picked;
                    mListener.onTimeSelect(picked.getTime(), (View) root);
                })
                .show();
    }
}
