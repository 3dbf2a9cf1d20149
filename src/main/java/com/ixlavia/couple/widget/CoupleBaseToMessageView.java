package com.ixlavia.couple.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlavia.couple.R;
import com.ixlavia.couple.database.model.CoupleMessage;
import com.ixlavia.couple.mvp.model.bean.CoupleMessageSource;

/**
 * Base of a sent chat message row: the content view of the message's format and its read mark.
 */
public abstract class CoupleBaseToMessageView extends RelativeLayout {

    protected CoupleMessage message;

    protected CoupleMessageSource source;

    protected CoupleWebImageView iconView;

    protected TextView nameView;

    protected CoupleEmoticonTextView textView;

    protected CoupleChatImageView imageView;

    protected CoupleChatVideoView videoView;

    protected CoupleChatCallView callView;

    protected View readMarkView;

    public CoupleBaseToMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        iconView = findViewById(R.id.icon);
        nameView = findViewById(R.id.name);
        textView = findViewById(R.id.textView);
        imageView = findViewById(R.id.imageView);
        videoView = findViewById(R.id.videoView);
        callView = findViewById(R.id.callView);
    }

    /**
     * Shows the message of the source; the row's tag is the message, so the list finds the row.
     */
    public void displayMessage(CoupleMessage message, CoupleMessageSource source) {
        this.message = message;
        this.source = source;
        setTag(message);
        if (iconView != null) {
            iconView.load(source.getWebIcon(), source.getDefaultIconRID(), 999);
        }
        if (nameView != null) {
            nameView.setText(source.getName());
        }
        displayMessage();
    }

    /**
     * The view that holds the message's content.
     */
    public abstract View getContentView();

    public abstract void displayMessage();

    /**
     * Shows that the receiver has read the message.
     */
    public void showReadMark() {
        if (readMarkView == null) {
            readMarkView = findViewById(R.id.readMark);
        }
        if (readMarkView != null) {
            readMarkView.setVisibility(VISIBLE);
        }
    }
}
