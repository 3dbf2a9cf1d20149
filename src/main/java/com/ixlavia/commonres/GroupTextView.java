/*
 * A form row, built by inflating view_group_text into this LinearLayout, that takes its label and
 * content text from the gtv_label and gtv_content XML attributes. setEnabled switches the row and
 * both child views together, while setContentEnable switches only the content field.
 */
package com.ixlavia.commonres;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 表单中的一行：左侧标题（gtv_label），右侧可编辑的内容（gtv_content）
 */
public class GroupTextView extends LinearLayout {
    private TextView mLabel;
    private EditText mContent;

    public GroupTextView(Context context) {
        this(context, null);
    }

    public GroupTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is attached to this view before the findViewById calls. It must contain both
        // ids, or the setText calls that follow fail.
        LayoutInflater.from(context).inflate(R.layout.view_group_text, this, true);
        mLabel = findViewById(R.id.gtv_label);
        mContent = findViewById(R.id.gtv_content);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GroupTextView);
        mLabel.setText(typedArray.getString(R.styleable.GroupTextView_gtv_label));
        mContent.setText(typedArray.getString(R.styleable.GroupTextView_gtv_content));
        // The TypedArray is recycled once both strings are read; an attribute that is not set
        // gives null, which shows as empty text.
        typedArray.recycle();
    }

    public void setContent(String content) {
        mContent.setText(content);
    }

    /**
     * 内容是否可编辑
     */
    public void setContentEnable(boolean enable) {
        mContent.setEnabled(enable);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mLabel.setEnabled(enabled);
        mContent.setEnabled(enabled);
    }
}
