/*
 * Shows a received call message: the inherited callView is filled from the message and its source,
 * and handles its own clicks.
 */
package com.ixlavia.couple.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CoupleFromMessageCallView extends CoupleBaseFromMessageView {

    public CoupleFromMessageCallView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getContentView() {
        return callView;
    }

    @Override
    public void displayMessage() {
        callView.initFromViews(message, source);
        callView.setOnClickListener(callView);
    }
}
