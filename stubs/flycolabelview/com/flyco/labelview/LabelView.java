/*
 * Stand-in for FlycoLabelView (com.flyco.labelview.LabelView), which no registry serves: the corner
 * label is a plain TextView showing the label text.
 */
package com.flyco.labelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class LabelView extends TextView {
    public LabelView(Context context) {
        super(context);
    }

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
