/*
 * Builds its single-line search EditText in code, not from a layout, so both constructors end in
 * the same setup. A search is pushed to the listener from the editor-action callback, and
 * getContent, clear and hideKeyboard let the host read, reset and dismiss the input afterwards.
 */
package com.ixlavia.couple.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixlavia.couple.R;
import com.ixlavia.couple.mvp.ui.listener.CoupleOnSearchActionListener;

/**
 * A search box for a toolbar: the keyboard's search key hands the text to the listener.
 */
public class CoupleToolbarSearchView extends LinearLayout {

    /**
     * Created in the constructor, so it is never null for the other methods.
     */
    private final EditText editText;

    private CoupleOnSearchActionListener onSearchActionListener;

    public CoupleToolbarSearchView(Context context) {
        // Delegates so that the setup of the field runs in one place.
        this(context, null);
    }

    public CoupleToolbarSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setHint(R.string.couple_tip_search_hint);
        // Shows a search key on the soft keyboard in place of Enter.
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action with a listener set is handled; returning false in any other
            // case lets the EditText apply its default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH && onSearchActionListener != null) {
                onSearchActionListener.onSearchKeyword(getContent());
                return true;
            }
            return false;
        });
        // The box fills the width, and its height follows the text.
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnSearchActionListener(CoupleOnSearchActionListener listener) {
        this.onSearchActionListener = listener;
    }

    public String getContent() {
        return editText.getText().toString();
    }

    public void clear() {
        // Passing null leaves the field empty.
        editText.setText(null);
    }

    public void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the EditText's window token, so it hides the keyboard opened for this window.
        manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
