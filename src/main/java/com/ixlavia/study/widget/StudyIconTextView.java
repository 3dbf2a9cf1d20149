package com.ixlavia.study.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that shows an icon glyph. The icon font is not part of this build, so the glyph's
 * text is shown with the default typeface.
 */
public class StudyIconTextView extends AppCompatTextView {

    public StudyIconTextView(Context context) {
        super(context);
    }

    public StudyIconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StudyIconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
