/*
 * Stand-in for SmartSnackBar (com.coder.vincent.smart_snackbar), which no registry serves: a bar laid over the top of the activity's content with an icon, a message and an action
 * text. Tapping the action runs the listener and closes the bar; it closes by itself after 3 s.
 */
package com.coder.vincent.smart_snackbar;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.coder.vincent.smart_snackbar.bean.SnackBarStyle;

public final class SmartSnackBar {
    private static final long DURATION = 3000;

    private SmartSnackBar() {
    }

    public static Facade top(AppCompatActivity activity) {
        return new Facade(activity);
    }

    public interface OnActionClickListener {
        void onActionClick(View view);
    }

    public static class Facade {
        private final AppCompatActivity activity;
        /**
         * themeStyle is kept but never read here, so the bar's colours come only from
         * backgroundColor and messageColor; the library styles the bar by this theme.
         */
        private SnackBarStyle style = SnackBarStyle.AUTO;
        private int backgroundColor = Color.DKGRAY;
        private int messageColor = Color.WHITE;
        private int icon;
        private float iconSizeDp = 24f;
        /**
         * iconPosition is kept but never read here, so the icon always comes before the message;
         * the library places it by this setting.
         */
        private int iconPosition;
        private float iconPaddingDp;

        Facade(AppCompatActivity activity) {
            this.activity = activity;
        }

        public Facade config() {
            return this;
        }

        public Facade themeStyle(SnackBarStyle style) {
            this.style = style;
            return this;
        }

        public Facade backgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Facade messageColor(int color) {
            messageColor = color;
            return this;
        }

        public Facade icon(int resId) {
            icon = resId;
            return this;
        }

        public Facade iconSizeDp(float size) {
            iconSizeDp = size;
            return this;
        }

        public Facade iconPosition(int position) {
            iconPosition = position;
            return this;
        }

        public Facade iconPaddingDp(float padding) {
            iconPaddingDp = padding;
            return this;
        }

        public Facade apply() {
            return this;
        }

        public void show(CharSequence message, CharSequence actionText, OnActionClickListener listener) {
            if (activity.isFinishing()) {
                return;
            }
            LinearLayout bar = new LinearLayout(activity);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            bar.setBackgroundColor(backgroundColor);
            int padding = dp(12);
            bar.setPadding(padding, padding, padding, padding);
            if (icon != 0) {
                ImageView iconView = new ImageView(activity);
                iconView.setImageResource(icon);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(iconSizeDp), dp(iconSizeDp));
                params.rightMargin = dp(iconPaddingDp);
                bar.addView(iconView, params);
            }
            TextView messageView = new TextView(activity);
            messageView.setText(message);
            messageView.setTextColor(messageColor);
            bar.addView(messageView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            TextView actionView = new TextView(activity);
            actionView.setText(actionText);
            actionView.setTextColor(messageColor);
            bar.addView(actionView);
            ViewGroup frame = activity.findViewById(android.R.id.content);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
            frame.addView(bar, params);
            Runnable remove = () -> frame.removeView(bar);
            actionView.setOnClickListener(v -> {
                frame.removeView(bar);
                if (listener != null) listener.onActionClick(v);
            });
            bar.postDelayed(remove, DURATION);
        }

        private int dp(float value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                    activity.getResources().getDisplayMetrics());
        }
    }
}
