/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: a dialog of
 * up to three linked platform NumberPickers (the second and third follow the one before them);
 * its confirm button reports the picked positions to the OnOptionsSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the options in an AlertDialog of platform NumberPickers, not the library's wheels.
 * Changing one column refills the columns after it, and a later column whose remembered position
 * falls past its new list goes back to 0. A column with no items shows one blank entry, and its
 * position 0 is still reported. The listener gets the row of pickers as its view.
 */
public class OptionsPickerView<T> {
    private final Context mContext;
    private final String mTitle;
    private final OnOptionsSelectListener mListener;
    private List<T> mOptions1 = new ArrayList<>();
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;
    private final int[] mSelected = new int[3];
    private final NumberPicker[] mWheels = new NumberPicker[3];

    public OptionsPickerView(Context context, String title, OnOptionsSelectListener listener) {
        mContext = context;
        mTitle = title;
        mListener = listener;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        mOptions1 = options1 == null ? new ArrayList<>() : options1;
        mOptions2 = options2;
        mOptions3 = options3;
    }

    public void setSelectOptions(int... options) {
        for (int i = 0; i < options.length && i < 3; i++) {
            mSelected[i] = options[i];
        }
    }

    public void show() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.HORIZONTAL);
        int columns = mOptions3 != null ? 3 : mOptions2 != null ? 2 : 1;
        for (int i = 0; i < columns; i++) {
            final int column = i;
            mWheels[i] = new NumberPicker(mContext);
            mWheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                mSelected[column] = newVal;
                refresh(column + 1);
            });
            root.addView(mWheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        refresh(0);
        new AlertDialog.Builder(mContext)
                .setTitle(mTitle)
                .setView(root)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> mListener.onOptionsSelect(mSelected[0], mSelected[1], mSelected[2], root))
                .show();
    }

    /** Fills the wheels from {@code column} on with the items under the picks before them. */
    private void refresh(int column) {
        for (int i = column; i < 3 && mWheels[i] != null; i++) {
            List<T> items = itemsOf(i);
            if (mSelected[i] >= items.size()) {
                mSelected[i] = 0;
            }
            String[] labels = new String[Math.max(1, items.size())];
            labels[0] = "";
            for (int j = 0; j < items.size(); j++) {
                labels[j] = items.get(j) instanceof IPickerViewData
                        ? ((IPickerViewData) items.get(j)).getPickerViewText() : String.valueOf(items.get(j));
            }
            mWheels[i].setDisplayedValues(null);
            mWheels[i].setMinValue(0);
            mWheels[i].setMaxValue(labels.length - 1);
            mWheels[i].setDisplayedValues(labels);
            mWheels[i].setValue(mSelected[i]);
        }
    }

    private List<T> itemsOf(int column) {
        List<T> none = new ArrayList<>();
        if (column == 0) {
            return mOptions1;
        }
        if (column == 1) {
            return mOptions2 != null && mSelected[0] < mOptions2.size() ? mOptions2.get(mSelected[0]) : none;
        }
        if (mOptions3 != null && mSelected[0] < mOptions3.size() && mSelected[1] < mOptions3.get(mSelected[0]).size()) {
            return mOptions3.get(mSelected[0]).get(mSelected[1]);
        }
        return none;
    }
}
