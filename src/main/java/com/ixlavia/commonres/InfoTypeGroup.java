/*
 * Shows a row with a type name, a state text and an optional right-side icon, configured from the
 * InfoType XML attributes. Clicking the row reports the icon view to a listener.
 */
package com.ixlavia.commonres;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

/**
 * 带类型名称、状态文本和右侧图标的条目控件
 */

public class InfoTypeGroup extends RelativeLayout implements View.OnClickListener {
    private TextView mTvTypeName;
    private TextView mTvTypeState;
    private ImageView mIvExpandState;
    /**
     * -1 is the ARGB int for opaque white, so unset colour attributes fall back to white.
     */
    private static final int DEFAULT_TITLE_COLOR = -1;
    private static final int DEFAULT_LINE_COLOR = -1;
    private static final int DEFAULT_STATE_TXT_COLOR = -1;
    private RelativeLayout mRoot;

    private OnExpandClickListener mOnExpandClickListener;

    public InfoTypeGroup(Context context) {
        this(context, null);
    }

    /**
     * Inflates the layout into this view, reads the attributes and recycles the TypedArray before
     * the values are applied. The type-name colour defaults to black; the state colour and
     * background default to white.
     */
    public InfoTypeGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.learn_wt_infotype, this, true);
        mTvTypeName = findViewById(R.id.tv_typename);
        mTvTypeState = findViewById(R.id.tv_typestate);
        mIvExpandState = findViewById(R.id.iv_expandstate);
        mRoot = findViewById(R.id.root);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InfoType);
        String infoType = typedArray.getString(R.styleable.InfoType_it_infotype);
        String infoState = typedArray.getString(R.styleable.InfoType_it_infostate);
        Drawable icon = typedArray.getDrawable(R.styleable.InfoType_it_right_icon);
        int infoStateColor = typedArray.getColor(R.styleable.InfoType_it_infostate_color, DEFAULT_STATE_TXT_COLOR);
        int infoTypeColor = typedArray.getColor(R.styleable.InfoType_it_infotype_color, Color.BLACK);
        int itRootBg = typedArray.getColor(R.styleable.InfoType_it_root_bg, DEFAULT_LINE_COLOR);
        typedArray.recycle();

        // Without an it_right_icon attribute the icon is hidden with GONE, so it takes up no space
        // in the row.
        if (icon != null) {
            mIvExpandState.setVisibility(VISIBLE);
            mIvExpandState.setImageDrawable(icon);
        } else {
            mIvExpandState.setVisibility(GONE);
        }
      mRoot.setBackgroundColor(itRootBg);
        mTvTypeName.setTextColor(infoTypeColor);
        mTvTypeState.setTextColor(infoStateColor);
        mTvTypeState.setText(infoState);
        setInfoType(infoType);
        initClickListener();
    }

    public void setItemColor(String color){
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse, such as a
        // name without a leading '#'.
        mRoot.setBackgroundColor(Color.parseColor(color));
    }

    private void initClickListener() {
        mRoot.setOnClickListener(this);
    }

    public void setInfoType(String infoType) {
        mTvTypeName.setText(infoType);
    }


    /**
     * This constructor only calls super; it does not inflate the layout or bind any of the child
     * views.
     */
    public InfoTypeGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TextView getInfoState() {
        return mTvTypeState;
    }

    public void setInfoState(String infoState, @ColorInt int infoStateColor) {
        mTvTypeState.setText(infoState);
        mTvTypeState.setTextColor(infoStateColor);
    }

    public ImageView getExpandIv() {
        return mIvExpandState;
    }

    public void setOnExpandClickListener(OnExpandClickListener onExpandClickListener) {
        mOnExpandClickListener = onExpandClickListener;
    }

    @Override
    public void onClick(View view) {
        // Clicks report only when a listener is set and the row root was clicked. The listener
        // receives the icon view, not the root that was clicked.
        if (mOnExpandClickListener != null) {
            if (view == mRoot) {
                mOnExpandClickListener.onExpandClickListener(mIvExpandState);
            }

        }
    }

    public interface OnExpandClickListener {
        void onExpandClickListener(View view);
    }
}
