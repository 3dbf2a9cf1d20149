package com.ixlavia.timetable.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlavia.timetable.R;

/**
 * A text that shows at most maxLineCount lines, with "展开" below it to show the whole text and
 * "收起" to fold it again. The toggle is shown only when the text is longer than that.
 */
public class StretchyTextView extends LinearLayout {
    private TextView mContent;
    private TextView mToggle;
    private int mMaxLineCount = Integer.MAX_VALUE;
    private boolean mExpanded = false;

    public StretchyTextView(Context context) {
        this(context, null);
    }

    public StretchyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mContent = new TextView(context);
        mToggle = new TextView(context);
        mToggle.setTextColor(context.getResources().getColor(R.color.color_app));
        mToggle.setVisibility(GONE);
        mToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mExpanded = !mExpanded;
                update();
            }
        });
        addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mToggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setMaxLineCount(int maxLineCount) {
        this.mMaxLineCount = maxLineCount;
        update();
    }

    public void setContent(CharSequence content) {
        mExpanded = false;
        mContent.setText(content);
        update();
    }

    public CharSequence getContent() {
        return mContent.getText();
    }

    private void update() {
        mContent.setMaxLines(mExpanded ? Integer.MAX_VALUE : mMaxLineCount);
        // The line count is known only after layout.
        mContent.post(new Runnable() {
            @Override
            public void run() {
                boolean longer = mContent.getLineCount() > mMaxLineCount;
                mToggle.setVisibility(longer || mExpanded ? VISIBLE : GONE);
                mToggle.setText(mExpanded ? "收起" : "展开");
            }
        });
    }
}
