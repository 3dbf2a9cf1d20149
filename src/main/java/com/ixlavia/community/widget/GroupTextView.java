/*
 * Vertical LinearLayout built in code. The top is a horizontal row holding a label, a content text
 * that fills the remaining width, and an optional icon button; a divider view sits underneath. The
 * constructor creates these children, then applies XML attributes through the public setters,
 * which callers can also use later. Text sizes and divider height are given in pixels.
 */
package com.ixlavia.community.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.ixlavia.community.R;

/**
 * Description : 分组TextView
 */

public class GroupTextView extends LinearLayout {

    /**
     * In dp; converted at each use for the gap before the content and before the icon.
     */
    private static final int DEFAULT_MARGIN = 8;
    private TextView mLabel;
    private LinearLayout mContentLayout;
    private TextView mContent;
    private ImageButton mIcon;
    private View mDivider;


    public GroupTextView(Context context) {
        // Each shorter constructor delegates down to the three-argument one, which does all the
        // setup.
        this(context, null);
    }

    public GroupTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GroupTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // The row must exist before the label, content and icon are added into it. The divider is
        // added last so it sits below the row.
        addContentLayout(context);
        addLabel(context);
        addContent(context);
        addIcon(context);
        addDivider(context);
        // defStyleAttr is passed through as the default style. The array is recycled after the
        // last read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.sns_GroupTextView, defStyleAttr, 0);
        setText(typedArray.getString(R.styleable.sns_GroupTextView_sns_gtv_content));
        // The 14sp default is converted to pixels, because setTextSize expects pixels.
        setTextSize(typedArray.getDimensionPixelSize(R.styleable.sns_GroupTextView_sns_gtv_content_size, sp2px(14)));
        // A missing color gives null, which setTextColor replaces with opaque black.
        setTextColor(typedArray.getColorStateList(R.styleable.sns_GroupTextView_sns_gtv_content_color));
        setLabel(typedArray.getString(R.styleable.sns_GroupTextView_sns_gtv_label));
        setLabelSize(typedArray.getDimensionPixelSize(R.styleable.sns_GroupTextView_sns_gtv_label_size, sp2px(14)));
        setLabelColor(typedArray.getColor(R.styleable.sns_GroupTextView_sns_gtv_label_color, 0xff999999));
        int gravity;
        // Attribute values map as follows: 3 is center and 2 is right. Anything else, including
        // the default 1, is left.
        switch (typedArray.getInt(R.styleable.sns_GroupTextView_sns_gtv_content_gravity, 1)) {
            case 3:
                gravity = Gravity.CENTER;
                break;
            case 2:
                gravity = Gravity.RIGHT;
                break;
            default:
                gravity = Gravity.LEFT;
                break;
        }
        setContentGravity(gravity);
        setDividerColor(typedArray.getColor(R.styleable.sns_GroupTextView_sns_gtv_divider_color, 0xff999999));
        setDividerSize(typedArray.getDimensionPixelSize(R.styleable.sns_GroupTextView_sns_gtv_divider_size, SizeUtils.dp2px(0.5f)));
        // With no icon attribute, the drawable is null and the icon is hidden.
        setImageDrawable(typedArray.getDrawable(R.styleable.sns_GroupTextView_sns_gtv_right_icon));
        typedArray.recycle();
    }

    private int sp2px(float value) {
        final float scale = getContext().getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before truncation rounds to nearest. For 14sp at scaledDensity 2.75, that is
        // 38.5 + 0.5 = 39.
        return (int) (value * scale + 0.5f);
    }

    private void addContentLayout(Context context) {
        mContentLayout = new LinearLayout(context);
        mContentLayout.setOrientation(HORIZONTAL);
        // Zero height with weight 1 lets the row take the height left over after the divider.
        mContentLayout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        addView(mContentLayout);
    }

    private void addLabel(Context context) {
        mLabel = new TextView(context);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Centers the label vertically within the row.
        layoutParams.gravity = Gravity.CENTER;
        mLabel.setLayoutParams(layoutParams);
        mContentLayout.addView(mLabel);
    }

    private void addContent(Context context) {
        mContent = new TextView(context);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Weight 1 makes the content take the width left over by the label and icon.
        layoutParams.weight = 1f;
        layoutParams.leftMargin = SizeUtils.dp2px(DEFAULT_MARGIN);
        layoutParams.gravity = Gravity.CENTER;
        mContent.setLayoutParams(layoutParams);
        mContentLayout.addView(mContent);
    }

    private void addIcon(Context context) {
        mIcon = new ImageButton(context);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = SizeUtils.dp2px(DEFAULT_MARGIN);
        layoutParams.gravity = Gravity.CENTER;
        mIcon.setLayoutParams(layoutParams);
        // A transparent background removes the default button background behind the drawable.
        mIcon.setBackgroundColor(Color.TRANSPARENT);
        mContentLayout.addView(mIcon);
    }

    private void addDivider(Context context) {
        mDivider = new View(context);
        // The WRAP_CONTENT height is replaced by setDividerSize during construction.
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDivider.setLayoutParams(layoutParams);
        addView(mDivider);
    }

    /**
     * 设置标注
     */
    public void setLabel(CharSequence label) {
        mLabel.setText(label);
    }

    /**
     * 设置标注字体大小
     */
    public void setLabelSize(float size) {
        // Callers pass pixels, not sp.
        mLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * 设置标注字体颜色
     */
    public void setLabelColor(int color) {
        mLabel.setTextColor(color);
    }

    /**
     * 设置内容
     */
    public void setText(int text) {
        // The int is a string resource id, not a number to display.
        mContent.setText(text);
    }

    /**
     * 设置内容文本
     */
    public void setText(CharSequence text) {
        mContent.setText(text);
    }

    /**
     * 设置字体大小
     */
    public void setTextSize(float size) {
        mContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * 设置字体颜色
     */
    public void setTextColor(ColorStateList colorStateList) {
        if (null == colorStateList) {
            colorStateList = ColorStateList.valueOf(0xff000000);
        }
        mContent.setTextColor(colorStateList);
    }

    /**
     * 设置文本布局
     */
    public void setContentGravity(int gravity) {
        mContent.setGravity(gravity);
    }

    /**
     * 设置分割线
     */
    public void setDividerSize(int height) {
        // Changes the existing params and sets them again, so the new height takes effect.
        LayoutParams layoutParams = (LayoutParams) mDivider.getLayoutParams();
        layoutParams.height = height;
        mDivider.setLayoutParams(layoutParams);
    }

    /**
     * 设置分割线颜色
     */
    public void setDividerColor(int color) {
        mDivider.setBackgroundColor(color);
    }

    /**
     * 设置图标（不设置则不显示图标）
     */
    public void setImageDrawable(Drawable drawable) {
        if (null == drawable) {
            // GONE frees the icon's space, so the content gets the extra width.
            mIcon.setVisibility(GONE);
        } else {
            mIcon.setVisibility(VISIBLE);
            mIcon.setImageDrawable(drawable);
        }
    }

}
