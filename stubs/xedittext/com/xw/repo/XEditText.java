/*
 * Stand-in for XEditText (com.xw.repo.XEditText): an EditText that groups what is typed by a
 * pattern (x_pattern, e.g. "3,4,4") with a separator (x_separator), and offers a clear button at the
 * right while it has text and focus (unless x_disableClear). getTextEx is the text without the
 * separators; setTextEx sets it and groups it. OnXTextChangeListener sees the edits.
 */
package com.xw.repo;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Groups typed text by the x_pattern sizes with x_separator and shows a clear button at the end
 * while the field is focused and not empty; only x_separator, x_pattern, x_disableClear and
 * x_clearDrawable are read, so the library's password-visibility toggle and emoji blocking are
 * absent here.
 */
public class XEditText extends AppCompatEditText {
    public interface OnXTextChangeListener {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }

    private String separator = "";
    private int[] pattern;
    private boolean disableClear;
    private Drawable clearDrawable;
    private OnXTextChangeListener xTextChangeListener;
    private boolean formatting;

    public XEditText(Context context) {
        this(context, null);
    }

    public XEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XEditText, defStyleAttr, 0);
        String sep = a.getString(R.styleable.XEditText_x_separator);
        if (sep != null) separator = sep;
        String p = a.getString(R.styleable.XEditText_x_pattern);
        if (!TextUtils.isEmpty(p)) setPattern(p);
        disableClear = a.getBoolean(R.styleable.XEditText_x_disableClear, false);
        int clearRes = a.getResourceId(R.styleable.XEditText_x_clearDrawable, android.R.drawable.ic_menu_close_clear_cancel);
        a.recycle();
        clearDrawable = context.getDrawable(clearRes);
        if (clearDrawable != null) {
            int size = (int) getTextSize();
            clearDrawable.setBounds(0, 0, size, size);
        }
        super.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (xTextChangeListener != null) xTextChangeListener.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (xTextChangeListener != null) xTextChangeListener.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!formatting && pattern != null && !separator.isEmpty()) {
                    String grouped = group(s.toString().replace(separator, ""));
                    if (!grouped.equals(s.toString())) {
                        formatting = true;
                        s.replace(0, s.length(), grouped);
                        formatting = false;
                    }
                }
                updateClear();
                if (!formatting && xTextChangeListener != null) xTextChangeListener.afterTextChanged(s);
            }
        });
    }

    private void setPattern(String value) {
        String[] parts = value.split(",");
        pattern = new int[parts.length];
        for (int i = 0; i < parts.length; i++) pattern[i] = Integer.parseInt(parts[i].trim());
    }

    private String group(String raw) {
        StringBuilder out = new StringBuilder();
        int index = 0;
        for (int i = 0; i < pattern.length && index < raw.length(); i++) {
            int end = Math.min(raw.length(), index + pattern[i]);
            if (out.length() > 0) out.append(separator);
            out.append(raw, index, end);
            index = end;
        }
        if (index < raw.length()) out.append(raw.substring(index));
        return out.toString();
    }

    public String getTextEx() {
        String text = getText() == null ? "" : getText().toString();
        return separator.isEmpty() ? text : text.replace(separator, "");
    }

    public void setTextEx(CharSequence text) {
        setText(text);
        if (getText() != null) setSelection(getText().length());
    }

    public void setOnXTextChangeListener(OnXTextChangeListener listener) {
        this.xTextChangeListener = listener;
    }

    private void updateClear() {
        boolean show = !disableClear && hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] d = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(d[0], d[1], show ? clearDrawable : null, d[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawablesRelative()[2];
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - end.getBounds().width()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
