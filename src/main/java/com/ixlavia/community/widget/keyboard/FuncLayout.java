/*
 * Hosts keyed function panels in the strip the soft keyboard otherwise fills, and shows at most
 * one panel at a time. addFuncView registers panels. toggleFuncView and showFuncView swap between
 * a panel and the keyboard, and hideAllFuncView collapses the strip. Showing sizes the strip to
 * the keyboard height stored by KeyboardUtils and reports that height to every
 * OnFuncKeyBoardListener; hiding reports a close.
 */
package com.ixlavia.community.widget.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;


import java.util.ArrayList;
import java.util.List;

/**
 * 键盘下方的功能布局（如表情），与软键盘占同一块高度，一次只显示一个功能
 */
public class FuncLayout extends LinearLayout {

    /**
     * Sentinel for no selected panel; a panel registered under this key could not be told apart
     * from none.
     */
    public static final int DEF_KEY = Integer.MIN_VALUE;

    private final SparseArray<View> mFuncViewArrayMap = new SparseArray<>();
    private int mCurrentFuncKey = DEF_KEY;
    private OnFuncChangeListener mOnFuncChangeListener;
    private final List<OnFuncKeyBoardListener> mListenerList = new ArrayList<>();

    public FuncLayout(Context context) {
        this(context, null);
    }

    public FuncLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addFuncView(int key, View view) {
        // A repeated key is ignored and the first view is kept; each new view fills the layout and
        // starts GONE.
        if (mFuncViewArrayMap.get(key) != null) {
            return;
        }
        mFuncViewArrayMap.put(key, view);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setVisibility(GONE);
    }

    /**
     * 再次点击正在显示的功能时收起它并弹出软键盘，否则收起软键盘并显示该功能
     */
    public void toggleFuncView(int key, boolean isSoftKeyboardPop, EditText editText) {
        // Example: panel 1 is visible and key 1 comes again, so the panels hide and the keyboard
        // opens while the layout stays visible to hold the height. Any other key, or a hidden
        // layout, closes a popped keyboard and shows that panel.
        if (getCurrentFuncKey() == key && isShown()) {
            hideFuncViews();
            mCurrentFuncKey = DEF_KEY;
            KeyboardUtils.openSoftKeyboard(editText);
        } else {
            if (isSoftKeyboardPop) {
                KeyboardUtils.closeSoftKeyboard(editText);
            }
            showFuncView(key);
        }
    }

    public void showFuncView(int key) {
        // An unregistered key changes nothing and notifies no listener.
        if (mFuncViewArrayMap.get(key) == null) {
            return;
        }
        for (int i = 0; i < mFuncViewArrayMap.size(); i++) {
            mFuncViewArrayMap.valueAt(i).setVisibility(mFuncViewArrayMap.keyAt(i) == key ? VISIBLE : GONE);
        }
        mCurrentFuncKey = key;
        // Resizes before showing, so the height reported below is the stored keyboard height
        // whenever layout params exist.
        setVisibility(true);
        if (mOnFuncChangeListener != null) {
            mOnFuncChangeListener.onFuncChange(key);
        }
        for (OnFuncKeyBoardListener l : mListenerList) {
            // Reports 0 when the layout has no params yet, such as before it is added to a parent.
            l.OnFuncPop(getLayoutParams() != null ? getLayoutParams().height : 0);
        }
    }

    public void hideAllFuncView() {
        hideFuncViews();
        mCurrentFuncKey = DEF_KEY;
        setVisibility(false);
        for (OnFuncKeyBoardListener l : mListenerList) {
            l.OnFuncClose();
        }
    }

    /**
     * Hides the child panels only; the layout's own visibility and mCurrentFuncKey are left to the
     * caller.
     */
    private void hideFuncViews() {
        for (int i = 0; i < mFuncViewArrayMap.size(); i++) {
            mFuncViewArrayMap.valueAt(i).setVisibility(GONE);
        }
    }

    public void setVisibility(boolean b) {
        if (b) {
            updateHeight(KeyboardUtils.getDefKeyboardHeight());
        }
        setVisibility(b ? VISIBLE : GONE);
    }

    public void updateHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Skips the relayout when params are missing or the height is unchanged.
        if (params != null && params.height != height) {
            params.height = height;
            setLayoutParams(params);
        }
    }

    /**
     * 布局可见却没有显示任何功能：只有软键盘占着这块高度
     */
    public boolean isOnlyShowSoftKeyboard() {
        // Also true while the whole layout is gone, since only the key is checked.
        return mCurrentFuncKey == DEF_KEY;
    }

    public int getCurrentFuncKey() {
        return mCurrentFuncKey;
    }

    public void setOnFuncChangeListener(OnFuncChangeListener listener) {
        mOnFuncChangeListener = listener;
    }

    public void addOnKeyBoardListener(OnFuncKeyBoardListener l) {
        mListenerList.add(l);
    }

    public interface OnFuncChangeListener {
        void onFuncChange(int key);
    }

    public interface OnFuncKeyBoardListener {
        void OnFuncPop(int height);

        void OnFuncClose();
    }
}
