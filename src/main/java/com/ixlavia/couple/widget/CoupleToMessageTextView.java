/*
 * Shows a sent chat message in the text view supplied by the base class. Its width is capped once
 * at inflation, and on each displayMessage call the shown text is chosen by the message's format.
 */
package com.ixlavia.couple.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ixlavia.couple.app.CoupleGlobal;
import com.ixlavia.couple.message.parser.CoupleMessageParserFactory;

/**
 * A sent chat message row; it shows the text, or the preview text of a message of another format.
 */
public class CoupleToMessageTextView extends CoupleBaseToMessageView {

    public CoupleToMessageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getContentView() {
        return textView;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The cap is meant for the text itself, so the horizontal padding is added on top; for
        // example, 12 + 12 px of padding and a 600 px text width give a 624 px maximum.
        int padding = textView.getPaddingLeft() + textView.getPaddingRight();
        textView.setMaxWidth(padding + CoupleGlobal.getChatTextMaxWidth());
    }

    @Override
    public void displayMessage() {
        // Emoticons in the text are drawn at size 24.
        textView.setFaceSize(24);
        // Format "0" is plain text and is shown as it is; any other format is replaced by its
        // preview text from the parser factory.
        textView.setText("0".equals(message.format) ? message.content
                : CoupleMessageParserFactory.getPreviewText(message.format, message.content, true));
    }
}
