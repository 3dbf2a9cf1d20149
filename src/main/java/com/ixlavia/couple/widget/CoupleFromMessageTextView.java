/*
 * Shows a received text message in the inherited textView, capping its width once after inflation
 * and setting the face size and text on each display.
 */
package com.ixlavia.couple.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ixlavia.couple.app.CoupleGlobal;

/**
 * 显示文本的消息
 */
public class CoupleFromMessageTextView extends CoupleBaseFromMessageView {

    public CoupleFromMessageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getContentView() {
        return textView;
    }

    /**
     * 根据实际大小设定最大值
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Max width includes padding, so the text area itself is held to
        // CoupleGlobal.getChatTextMaxWidth(); e.g. padding 12+12 with a limit of 600 gives
        // setMaxWidth(624).
        int padding = textView.getPaddingLeft() + textView.getPaddingRight();
        textView.setMaxWidth(padding + CoupleGlobal.getChatTextMaxWidth());
    }

    @Override
    public void displayMessage() {
        textView.setFaceSize(24);
        textView.setText(message.content);
    }
}
