/*
 * Stand-in for FlycoDialog (com.flyco.dialog), which no registry serves: a centred list of strings
 * under an optional title; a tapped entry goes to the OnOperItemClickL and closes the dialog.
 */
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.base.BaseDialog;

public class NormalListDialog extends BaseDialog<NormalListDialog> {
    private final String[] mItems;
    private String mTitle;
    private int mItemTextColor = Color.BLACK;
    private float mItemTextSize = 15;
    private OnOperItemClickL mListener;

    public NormalListDialog(Context context, String[] items) {
        super(context);
        mItems = items;
    }

    public NormalListDialog title(String title) {
        mTitle = title;
        return this;
    }

    /**
     * The color is ignored in this stub, unlike FlycoDialog, which uses it as an item's pressed
     * background.
     */
    public NormalListDialog itemPressColor(int color) {
        return this;
    }

    public NormalListDialog itemTextColor(int color) {
        mItemTextColor = color;
        return this;
    }

    public NormalListDialog itemTextSize(float size) {
        mItemTextSize = size;
        return this;
    }

    /**
     * The radius is ignored in this stub, unlike FlycoDialog, which rounds the dialog's corners
     * with it.
     */
    public NormalListDialog cornerRadius(float radius) {
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (mTitle != null) {
            TextView title = new TextView(mContext);
            title.setText(mTitle);
            title.setGravity(Gravity.CENTER);
            int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            title.setPadding(pad, pad, pad, pad);
            root.addView(title);
        }
        ListView list = new ListView(mContext);
        list.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, mItems) {
            @Override
            public View getView(int position, View convertView, android.view.ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextColor(mItemTextColor);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, mItemTextSize);
                return view;
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (mListener != null) {
                mListener.onOperItemClick(parent, view, position, id);
            }
            dismiss();
        });
        root.addView(list);
        return root;
    }

    @Override
    public void setUiBeforShow() {
    }
}
