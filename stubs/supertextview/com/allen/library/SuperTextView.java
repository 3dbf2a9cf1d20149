/*
 * Stand-in for SuperTextView (com.allen.library.SuperTextView): a row with a left, a centre and a
 * right text (each with its sLeft..., sCenter... and sRight... attributes), optional left and right icons, an
 * optional switch at the right (sRightViewType="switchBtn"), divider lines, and the same background
 * shape as SuperButton.
 */
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

public class SuperTextView extends RelativeLayout {
    private final ShapeBuilder shape = new ShapeBuilder();
    private final TextView leftTextView;
    private final TextView centerTextView;
    private final TextView rightTextView;
    private Switch switchView;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only the attributes read below take effect; the library's other sLeft..., sCenter... and
        // sRight... options, such as the top and bottom texts beside each main text, are ignored
        // by this stub.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
        int pad = dp(15);

        LinearLayout left = new LinearLayout(context);
        left.setId(View.generateViewId());
        left.setGravity(Gravity.CENTER_VERTICAL);
        int leftIcon = a.getResourceId(R.styleable.SuperTextView_sLeftIconRes, 0);
        if (leftIcon != 0) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(leftIcon);
            icon.setPadding(0, 0, dp(8), 0);
            left.addView(icon);
        }
        leftTextView = text(a.getString(R.styleable.SuperTextView_sLeftTextString),
                a.getColor(R.styleable.SuperTextView_sLeftTextColor, Color.DKGRAY),
                a.getDimension(R.styleable.SuperTextView_sLeftTextSize, sp(15)));
        left.addView(leftTextView);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_LEFT);
        lp.addRule(CENTER_VERTICAL);
        lp.leftMargin = pad;
        addView(left, lp);

        centerTextView = text(a.getString(R.styleable.SuperTextView_sCenterTextString),
                a.getColor(R.styleable.SuperTextView_sCenterTextColor, Color.DKGRAY),
                a.getDimension(R.styleable.SuperTextView_sCenterTextSize, sp(15)));
        LayoutParams cp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        cp.addRule(CENTER_IN_PARENT);
        addView(centerTextView, cp);

        LinearLayout right = new LinearLayout(context);
        right.setGravity(Gravity.CENTER_VERTICAL);
        rightTextView = text(a.getString(R.styleable.SuperTextView_sRightTextString),
                a.getColor(R.styleable.SuperTextView_sRightTextColor, Color.GRAY),
                a.getDimension(R.styleable.SuperTextView_sRightTextSize, sp(14)));
        right.addView(rightTextView);
        // Only value 1 adds a switch; the library's other right view type, a checkbox, adds
        // nothing here.
        if (a.getInt(R.styleable.SuperTextView_sRightViewType, 0) == 1) {
            switchView = new Switch(context);
            switchView.setChecked(a.getBoolean(R.styleable.SuperTextView_sSwitchIsChecked, false));
            right.addView(switchView);
        }
        int rightIcon = a.getResourceId(R.styleable.SuperTextView_sRightIconRes, 0);
        if (rightIcon != 0) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(rightIcon);
            icon.setPadding(dp(8), 0, 0, 0);
            right.addView(icon);
        }
        LayoutParams rp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rp.addRule(ALIGN_PARENT_RIGHT);
        rp.addRule(CENTER_VERTICAL);
        rp.rightMargin = pad;
        addView(right, rp);

        int lines = a.getInt(R.styleable.SuperTextView_sDividerLineType, 0);
        int lineColor = a.getColor(R.styleable.SuperTextView_sDividerLineColor, 0xffe8e8e8);
        if ((lines & 1) != 0) line(lineColor, ALIGN_PARENT_TOP);
        if ((lines & 2) != 0) line(lineColor, ALIGN_PARENT_BOTTOM);

        if (a.hasValue(R.styleable.SuperTextView_sShapeSolidColor)) shape.solidColor = a.getColor(R.styleable.SuperTextView_sShapeSolidColor, 0);
        if (a.hasValue(R.styleable.SuperTextView_sShapeSelectorNormalColor)) shape.normalColor = a.getColor(R.styleable.SuperTextView_sShapeSelectorNormalColor, 0);
        if (a.hasValue(R.styleable.SuperTextView_sShapeSelectorPressedColor)) shape.pressedColor = a.getColor(R.styleable.SuperTextView_sShapeSelectorPressedColor, 0);
        shape.cornersRadius = a.getDimension(R.styleable.SuperTextView_sShapeCornersRadius, 0);
        shape.strokeColor = a.getColor(R.styleable.SuperTextView_sShapeStrokeColor, 0);
        shape.strokeWidth = a.getDimensionPixelSize(R.styleable.SuperTextView_sShapeStrokeWidth, 0);
        if (a.getBoolean(R.styleable.SuperTextView_sUseShape, false)) useShape();
        a.recycle();
    }

    private TextView text(String value, int color, float sizePx) {
        TextView tv = new TextView(getContext());
        tv.setText(value);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx);
        return tv;
    }

    private void line(int color, int edge) {
        View line = new View(getContext());
        line.setBackgroundColor(color);
        LayoutParams p = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        p.addRule(edge);
        addView(line, p);
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private float sp(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    public SuperTextView setLeftString(CharSequence text) {
        leftTextView.setText(text);
        return this;
    }

    public SuperTextView setCenterString(CharSequence text) {
        centerTextView.setText(text);
        return this;
    }

    public SuperTextView setRightString(CharSequence text) {
        rightTextView.setText(text);
        return this;
    }

    public SuperTextView setRightTextColor(int color) {
        rightTextView.setTextColor(color);
        return this;
    }

    public String getLeftString() {
        return leftTextView.getText().toString();
    }

    public String getCenterString() {
        return centerTextView.getText().toString();
    }

    public String getRightString() {
        return rightTextView.getText().toString();
    }

    /** The switch at the right (sRightViewType="switchBtn"), else null. */
    public Switch getSwitch() {
        return switchView;
    }

    public SuperTextView setShapeSolidColor(int color) {
        shape.solidColor = color;
        return this;
    }

    public SuperTextView setShapeSelectorNormalColor(int color) {
        shape.normalColor = color;
        return this;
    }

    public SuperTextView setShapeSelectorPressedColor(int color) {
        shape.pressedColor = color;
        return this;
    }

    public void useShape() {
        setBackground(shape.build());
    }
}
