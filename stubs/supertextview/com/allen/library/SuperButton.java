/*
 * Stand-in for SuperTextView's com.allen.library.SuperButton: a Button whose background is a shape
 * (solid colour or pressed/normal selector, corner radius, stroke), set from the sShape* attributes
 * or with the chained setters followed by setUseShape().
 */
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;

public class SuperButton extends Button {
    private final ShapeBuilder shape = new ShapeBuilder();

    public SuperButton(Context context) {
        this(context, null);
    }

    public SuperButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        // Only a rectangle with a solid colour or a pressed/normal selector is built; the
        // library's further shape attributes, such as oval or ring shapes and gradients, are not
        // read by this stub.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperButton);
        if (a.hasValue(R.styleable.SuperButton_sShapeSolidColor)) shape.solidColor = a.getColor(R.styleable.SuperButton_sShapeSolidColor, 0);
        if (a.hasValue(R.styleable.SuperButton_sShapeSelectorNormalColor)) shape.normalColor = a.getColor(R.styleable.SuperButton_sShapeSelectorNormalColor, 0);
        if (a.hasValue(R.styleable.SuperButton_sShapeSelectorPressedColor)) shape.pressedColor = a.getColor(R.styleable.SuperButton_sShapeSelectorPressedColor, 0);
        shape.cornersRadius = a.getDimension(R.styleable.SuperButton_sShapeCornersRadius, 0);
        shape.strokeColor = a.getColor(R.styleable.SuperButton_sShapeStrokeColor, 0);
        shape.strokeWidth = a.getDimensionPixelSize(R.styleable.SuperButton_sShapeStrokeWidth, 0);
        boolean use = a.getBoolean(R.styleable.SuperButton_sUseShape, true);
        a.recycle();
        if (use && (shape.solidColor != null || shape.normalColor != null || shape.pressedColor != null)) setUseShape();
    }

    public SuperButton setShapeSolidColor(int color) {
        shape.solidColor = color;
        return this;
    }

    public SuperButton setShapeSelectorNormalColor(int color) {
        shape.normalColor = color;
        return this;
    }

    public SuperButton setShapeSelectorPressedColor(int color) {
        shape.pressedColor = color;
        return this;
    }

    /** Corner radius in dp. */
    public SuperButton setShapeCornersRadius(float radiusDp) {
        shape.cornersRadius = radiusDp * getResources().getDisplayMetrics().density;
        return this;
    }

    public void setUseShape() {
        setBackground(shape.build());
    }
}
