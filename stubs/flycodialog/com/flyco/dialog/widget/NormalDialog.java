/*
 * Stand-in for FlycoDialog (com.flyco.dialog), which no registry serves: a message dialog with a
 * title, a content text and one to three buttons, each calling its OnBtnClickL (a button without
 * a listener dismisses the dialog).
 */
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.base.BaseDialog;

public class NormalDialog extends BaseDialog<NormalDialog> {
    public static final int STYLE_ONE = 0;
    public static final int STYLE_TWO = 1;

    private String mTitle = "温馨提示";
    private String mContent;
    private boolean mTitleShow = true;
    private int mStyle = STYLE_ONE;
    private float mTitleTextSize = 17.5f;
    private float mCornerRadius = 3;
    private int mBtnNum = 2;
    private String[] mBtnTexts = {"取消", "确定", "继续"};
    private OnBtnClickL[] mListeners = new OnBtnClickL[3];
    private TextView mTvTitle;
    private TextView mTvContent;
    private final TextView[] mBtns = new TextView[3];

    public NormalDialog(Context context) {
        super(context);
    }

    public NormalDialog title(String title) {
        mTitle = title;
        return this;
    }

    public NormalDialog content(String content) {
        mContent = content;
        return this;
    }

    public NormalDialog isTitleShow(boolean show) {
        mTitleShow = show;
        return this;
    }

    public NormalDialog style(int style) {
        mStyle = style;
        return this;
    }

    public NormalDialog titleTextSize(float size) {
        mTitleTextSize = size;
        return this;
    }

    public NormalDialog cornerRadius(float radius) {
        mCornerRadius = radius;
        return this;
    }

    public NormalDialog btnNum(int num) {
        mBtnNum = Math.max(1, Math.min(3, num));
        return this;
    }

    /**
     * This stub fills the buttons left to right, and setOnBtnClickL does the same with listeners.
     * In FlycoDialog, a single text or listener goes to the middle button, and three go to left,
     * right and middle. So a one-button dialog here shows the first slot (default "取消"), not the
     * middle one.
     */
    public NormalDialog btnText(String... texts) {
        for (int i = 0; i < texts.length && i < 3; i++) {
            mBtnTexts[i] = texts[i];
        }
        return this;
    }

    public void setOnBtnClickL(OnBtnClickL... listeners) {
        for (int i = 0; i < listeners.length && i < 3; i++) {
            mListeners[i] = listeners[i];
        }
    }

    @Override
    public View onCreateView() {
        float density = mContext.getResources().getDisplayMetrics().density;
        int pad = (int) (15 * density);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(mCornerRadius * density);
        root.setBackground(bg);
        mTvTitle = new TextView(mContext);
        mTvTitle.setPadding(pad, pad, pad, 0);
        mTvTitle.setTextColor(Color.BLACK);
        root.addView(mTvTitle);
        mTvContent = new TextView(mContext);
        mTvContent.setPadding(pad, pad, pad, pad);
        mTvContent.setTextColor(0xFF383838);
        root.addView(mTvContent);
        LinearLayout buttons = new LinearLayout(mContext);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < 3; i++) {
            TextView btn = new TextView(mContext);
            btn.setGravity(Gravity.CENTER);
            btn.setPadding(0, pad, 0, pad);
            btn.setTextColor(0xFF1E88E5);
            final int index = i;
            btn.setOnClickListener(v -> {
                if (mListeners[index] != null) {
                    mListeners[index].onBtnClick();
                } else {
                    dismiss();
                }
            });
            mBtns[i] = btn;
            buttons.addView(btn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(buttons);
        return root;
    }

    @Override
    public void setUiBeforShow() {
        mTvTitle.setVisibility(mTitleShow ? View.VISIBLE : View.GONE);
        mTvTitle.setText(mTitle);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTitleTextSize);
        mTvTitle.setGravity(mStyle == STYLE_TWO ? Gravity.CENTER : Gravity.START);
        mTvContent.setText(mContent);
        mTvContent.setGravity(mStyle == STYLE_TWO ? Gravity.CENTER : Gravity.START);
        for (int i = 0; i < 3; i++) {
            mBtns[i].setText(mBtnTexts[i]);
            mBtns[i].setVisibility(i < mBtnNum ? View.VISIBLE : View.GONE);
        }
    }
}
