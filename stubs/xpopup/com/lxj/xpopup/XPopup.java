/*
 * Stand-in for XPopup (com.lxj.xpopup), which no registry serves: the builder that sets a popup's
 * options and shows a custom popup or a bottom list of choices.
 */
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * Collects a popup's options in a PopupInfo that asCustom hands to the popup; unlike XPopup, some
 * setters here ignore their argument or store options the stub popups never read.
 */
public class XPopup {

    public static class Builder {
        private final Context context;
        private final PopupInfo popupInfo = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(boolean value) {
            popupInfo.dismissOnBackPressed = value;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean value) {
            popupInfo.dismissOnTouchOutside = value;
            return this;
        }

        public Builder hasShadowBg(boolean value) {
            popupInfo.hasShadowBg = value;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean value) {
            popupInfo.isDestroyOnDismiss = value;
            return this;
        }

        /** Keyboard handling: nothing to move without a soft keyboard. */
        public Builder moveUpToKeyboard(boolean value) {
            return this;
        }

        /** Dialog or view mode: this popup is always a view over the content. */
        public Builder isViewMode(boolean value) {
            return this;
        }

        /** Drag to close: not offered. */
        public Builder enableDrag(boolean value) {
            return this;
        }

        /**
         * Ignored here; in XPopup it shades the status bar behind the popup.
         */
        public Builder hasStatusBarShadow(boolean value) {
            return this;
        }

        /**
         * Stored but never read by the stub popups, which place content by gravity only; XPopup
         * anchors its attach popups to this view.
         */
        public Builder atView(View view) {
            popupInfo.atView = view;
            return this;
        }

        public Builder popupPosition(PopupPosition position) {
            popupInfo.popupPosition = position;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            popupInfo.xPopupCallback = callback;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public BasePopupView asBottomList(CharSequence title, String[] data, OnSelectListener listener) {
            return asCustom(new BottomListPopupView(context, title, data, listener));
        }
    }

    /** The list of choices that asBottomList shows. */
    static class BottomListPopupView extends BottomPopupView {
        BottomListPopupView(Context context, CharSequence title, String[] data, OnSelectListener listener) {
            super(context);
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            list.setBackgroundColor(Color.WHITE);
            int padding = (int) (context.getResources().getDisplayMetrics().density * 16);
            if (title != null) {
                list.addView(row(context, title, padding, Color.GRAY));
            }
            for (int i = 0; i < data.length; i++) {
                final int position = i;
                TextView row = row(context, data[i], padding, Color.BLACK);
                row.setOnClickListener(v -> {
                    dismiss();
                    if (listener != null) listener.onSelect(position, data[position]);
                });
                list.addView(row);
            }
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM;
            list.setClickable(true);
            addView(list, params);
        }

        private static TextView row(Context context, CharSequence text, int padding, int color) {
            TextView row = new TextView(context);
            row.setText(text);
            row.setTextColor(color);
            row.setGravity(Gravity.CENTER);
            row.setPadding(padding, padding, padding, padding);
            return row;
        }
    }
}
