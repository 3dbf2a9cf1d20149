package com.ixlavia.couple.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ixlavia.couple.R;
import com.ixlavia.couple.database.model.CoupleMessage;

/**
 * A text (a menu choice) sent to a public account, in the public account window.
 */
public class CoupleMicroServerToTextView extends RelativeLayout {

    private CoupleEmoticonTextView textView;

    public CoupleMicroServerToTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        textView = findViewById(R.id.textView);
    }

    public void displayMessage(CoupleMessage message) {
        setTag(message);
        textView.setText(message.content);
    }
}
