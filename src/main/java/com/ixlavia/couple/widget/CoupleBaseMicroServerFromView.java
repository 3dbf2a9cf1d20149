/*
 * Gives a public account's message row its message, which is also kept as the row's tag, and
 * leaves the drawing of the content to a subclass. Touch events pass through untouched, and a long
 * press that this row hears as a listener is turned into the row's own long click.
 */
package com.ixlavia.couple.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixlavia.couple.database.model.CoupleMessage;

/**
 * Base of a public account's message row in the public account window; a long press selects the
 * row.
 */
public abstract class CoupleBaseMicroServerFromView extends RelativeLayout implements View.OnTouchListener, View.OnLongClickListener {

    protected CoupleMessage message;

    public CoupleBaseMicroServerFromView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void displayMessage(CoupleMessage message) {
        this.message = message;
        // The tag lets the list find the row that shows this message.
        setTag(message);
        displayMessage();
    }

    public abstract void displayMessage();

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch to the normal handling, so clicks and long presses
        // still fire.
        return false;
    }

    @Override
    public boolean onLongClick(View v) {
        // Forwards a child's long press to the row's own long-click handling and returns its
        // result.
        return performLongClick();
    }
}
