/*
 * Part of the stand-in for SuperTextView (com.allen.library): the background shape of SuperTextView
 * and SuperButton: a rounded rectangle with a solid colour, or a pressed/normal selector of two.
 */
package com.allen.library;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

class ShapeBuilder {
    Integer solidColor, normalColor, pressedColor;
    float cornersRadius;
    int strokeColor, strokeWidth;

    private GradientDrawable shape(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.RECTANGLE);
        d.setCornerRadius(cornersRadius);
        d.setColor(color);
        if (strokeWidth > 0) d.setStroke(strokeWidth, strokeColor);
        return d;
    }

    /** The selector when its colours are set, else the solid shape. */
    Drawable build() {
        if (normalColor != null || pressedColor != null) {
            int normal = normalColor != null ? normalColor : pressedColor;
            StateListDrawable list = new StateListDrawable();
            list.addState(new int[]{android.R.attr.state_pressed}, shape(pressedColor != null ? pressedColor : normal));
            list.addState(new int[]{}, shape(normal));
            return list;
        }
        return shape(solidColor != null ? solidColor : 0);
    }
}
