/*
 * EditText that, after a paste from the text context menu, runs its whole text through
 * SnsContentUtils.getDealedString and sets the result back.
 */
package com.ixlavia.community.widget;

import android.content.Context;
import androidx.appcompat.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.ixlavia.community.utils.SnsContentUtils;

/**
 * 动态评论(输入框事件)
 *
 */
public class EmojiEditText extends AppCompatEditText {

    private Context mContext;

    public EmojiEditText(Context context) {
        super(context);
        mContext = context;
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public EmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * 剪切板 监听
     */
    @Override
    public boolean onTextContextMenuItem(int id) {
        // super runs first, so the pasted text is already in place before it is processed. Its
        // consumed result is returned unchanged.
        boolean consumed = super.onTextContextMenuItem(id);
        //粘贴事件
        if (id == android.R.id.paste) {
            // Replaces the entire text, not only the pasted part.
            setText(SnsContentUtils.getDealedString(mContext, getText().toString(), this));
        }
        return consumed;
    }
}
