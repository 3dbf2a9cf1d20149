/*
 * A dialog whose icon, message and two buttons are built in code, with no layout file. Setters
 * fill in the icon, the text and the button labels, and each button click is forwarded to one
 * listener that can be set at any time.
 */
package com.ixlavia.couple.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlavia.couple.mvp.ui.listener.CoupleOnDialogButtonClickListener;

/**
 * A confirm dialog: an icon, a message and two buttons (left, right) that the listener hears.
 */
public class CoupleCustomDialog extends Dialog {

    private final ImageView iconView;

    private final TextView messageView;

    private final Button leftButton;

    private final Button rightButton;

    /**
     * May be null; a click then does nothing, and the dialog stays open because no button
     * dismisses it here.
     */
    private CoupleOnDialogButtonClickListener onDialogButtonClickListener;

    public CoupleCustomDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // The icon, the message and the button row are stacked top to bottom in that order and
        // centred across.
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        iconView = new ImageView(context);
        messageView = new TextView(context);
        LinearLayout buttons = new LinearLayout(context);
        leftButton = new Button(context);
        rightButton = new Button(context);
        // The left button is added first, so it is shown to the left of the right button.
        buttons.addView(leftButton);
        buttons.addView(rightButton);
        root.addView(iconView);
        root.addView(messageView);
        root.addView(buttons);
        setContentView(root);
        leftButton.setOnClickListener(v -> {
            // The listener field is read at click time, so setting or replacing it after
            // construction takes effect at once.
            if (onDialogButtonClickListener != null) onDialogButtonClickListener.onLeftButtonClicked();
        });
        rightButton.setOnClickListener(v -> {
            if (onDialogButtonClickListener != null) onDialogButtonClickListener.onRightButtonClicked();
        });
    }

    public void setOnDialogButtonClickListener(CoupleOnDialogButtonClickListener listener) {
        this.onDialogButtonClickListener = listener;
    }

    public void setIcon(int resId) {
        iconView.setImageResource(resId);
    }

    public void setMessage(int resId) {
        messageView.setText(resId);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }

    /**
     * Sets both labels in one call from string resources.
     */
    public void setButtonsText(int left, int right) {
        leftButton.setText(left);
        rightButton.setText(right);
    }

    public void setButtonsText(CharSequence left, CharSequence right) {
        leftButton.setText(left);
        rightButton.setText(right);
    }
}
