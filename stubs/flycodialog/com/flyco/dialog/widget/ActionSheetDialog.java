/*
 * Stand-in for FlycoDialog (com.flyco.dialog), which no registry serves: a bottom sheet of menu
 * entries (DialogMenuItem or plain strings) under an optional title; a tapped entry goes to the
 * OnOperItemClickL.
 */
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.entity.DialogMenuItem;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class ActionSheetDialog extends BaseDialog<ActionSheetDialog> {
    private final List<String> mItems = new ArrayList<>();
    private String mTitle;
    private float mTitleTextSize = 14.5f;
    private OnOperItemClickL mListener;
    private boolean mTitleShow = true;

    /**
     * The animateView argument and each item's mResId icon are ignored in this stub, unlike
     * FlycoDialog, which animates that view along with the sheet and shows the icon beside the
     * item's text.
     */
    public ActionSheetDialog(Context context, ArrayList<DialogMenuItem> items, View animateView) {
        super(context);
        for (DialogMenuItem item : items) {
            mItems.add(item.mOperName);
        }
        widthScale(1f);
    }

    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context);
        for (String item : items) {
            mItems.add(item);
        }
        widthScale(1f);
    }

    public ActionSheetDialog title(String title) {
        mTitle = title;
        return this;
    }

    public ActionSheetDialog isTitleShow(boolean isTitleShow) {
        mTitleShow = isTitleShow;
        return this;
    }

    public ActionSheetDialog titleTextSize_SP(float size) {
        mTitleTextSize = size;
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (mTitle != null && mTitleShow) {
            TextView title = new TextView(mContext);
            title.setText(mTitle);
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTitleTextSize);
            int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            title.setPadding(pad, pad, pad, pad);
            root.addView(title);
        }
        // Only the item list is built here, while FlycoDialog's action sheet also has a separate
        // cancel button under the list.
        ListView list = new ListView(mContext);
        list.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, mItems));
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (mListener != null) {
                mListener.onOperItemClick(parent, view, position, id);
            }
        });
        root.addView(list);
        return root;
    }

    @Override
    public void setUiBeforShow() {
    }
}
