/*
 * A keyboard bar, built on AutoHeightLayout, that inflates a row of attach buttons and a length
 * label above a FuncLayout panel area that shares space with the soft keyboard. The constructor
 * inflates the bar, looks up its views and registers this class as the panel's change listener.
 * attachEditor must be called before toggling panels or popping the keyboard. Face-button clicks
 * toggle the emoji panel. Keyboard pop and close callbacks from the parent layout, and panel
 * change callbacks, keep the face icon in step: it shows the keyboard icon while the emoji panel
 * is active and the face icon otherwise.
 */
package com.ixlavia.community.widget.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlavia.community.R;

/**
 * Describe: keyboard for input emoji and attach function view,
 * include {@link FuncLayout}
 */

public class MenuKeyboard extends AutoHeightLayout implements View.OnClickListener, FuncLayout.OnFuncChangeListener {
    /**
     * Key under which every view from addFuncView is registered; onFuncChange compares against it
     * to choose the face button icon.
     */
    public static final int FUNC_TYPE_EMOTION = -1;

    public static final int FUNC_TYPE_APPPS = -2;

    /**
     * When true, dispatchKeyEvent consumes one BACK event and clears the flag.
     */
    protected boolean mDispatchKeyEventPreImeLock = false;

    protected LayoutInflater mInflater;

    /**
     * Null until attachEditor runs; toggleFuncView and popSoftKeyBoard dereference it.
     */
    protected EditText mEditor;
    protected FuncLayout mLyKvml;

    protected ImageButton mBtnFace;

    protected ImageButton mBtnTopic;

    protected ImageButton mBtnImage;

    protected TextView mContentLength;


    /**
     * Order matters: the bar must be inflated into this layout before initView finds its children,
     * and initView must set mLyKvml before initFuncView registers the listener on it.
     */
    public MenuKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflateKeyboardBar();
        initView();
        initFuncView();
    }

    public void attachEditor(EditText editText) {
        mEditor = editText;
    }

    protected void inflateKeyboardBar() {
        mInflater.inflate(R.layout.sns_include_menu_keyboard, this);
    }

    /**
     * 初始化控制键盘的控件
     */
    protected void initView() {
        mBtnImage = (ImageButton) findViewById(R.id.attach_image);
        mBtnFace = (ImageButton) findViewById(R.id.attach_emoji);
        mBtnTopic = (ImageButton) findViewById(R.id.attach_topic);
        mContentLength = (TextView) findViewById(R.id.content_length);
        mLyKvml = (FuncLayout) findViewById(R.id.emoji_container);
        // Only the face button is wired here; the topic and image buttons are exposed through
        // getters for callers to handle.
        mBtnFace.setOnClickListener(this);
    }

    protected void initFuncView() {
        initEmoticonFuncView();
    }

    protected void initEmoticonFuncView() {
        mLyKvml.setOnFuncChangeListener(this);
    }

    public void addFuncView(View view) {
        mLyKvml.addFuncView(FUNC_TYPE_EMOTION, view);
    }

    /**
     * 在ACtivity的onBackPress方法里需要判断keyboard是否是隐藏状态
     */
    public void reset() {
        // Closes the keyboard, hides every panel and restores the face icon, leaving the bar in
        // its plain typing-free state.
        KeyboardUtils.closeSoftKeyboard(this);
        mLyKvml.hideAllFuncView();
        mBtnFace.setImageResource(R.mipmap.sns_face_bar);
    }

    protected void toggleFuncView(int key) {
        // Passes the current keyboard state and the editor so the panel can decide whether to swap
        // the keyboard out or back in.
        mLyKvml.toggleFuncView(key, isSoftKeyboardPop(), mEditor);
    }

    public void popSoftKeyBoard() {
        // The editor is made focusable again before requestFocus, since a non-focusable view
        // cannot take focus; toggleSoftInput flips the current state rather than forcing it open.
        mEditor.setFocusable(true);
        mEditor.setFocusableInTouchMode(true);
        mEditor.requestFocus();
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onFuncChange(int key) {
        // For example, key -1 gives the keyboard icon, so the button now means back to typing; any
        // other key, including Integer.MIN_VALUE from OnSoftPop, gives the face icon.
        if (FUNC_TYPE_EMOTION == key) {
            mBtnFace.setImageResource(R.mipmap.sns_key_bar);
        } else {
            mBtnFace.setImageResource(R.mipmap.sns_face_bar);
        }
    }

    protected void setFuncViewHeight(int height) {
        // Casting here requires mLyKvml to sit inside a LinearLayout, otherwise a
        // ClassCastException is thrown.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLyKvml.getLayoutParams();
        params.height = height;
        mLyKvml.setLayoutParams(params);
    }

    @Override
    public void onSoftKeyboardHeightChanged(int height) {
        mLyKvml.updateHeight(height);
    }

    @Override
    public void OnSoftPop(int height) {
        super.OnSoftPop(height);
        // Keeps the panel area visible while the keyboard is up, so the space stays reserved when
        // switching to a panel.
        mLyKvml.setVisibility(true);
        // no function view selected
        onFuncChange(Integer.MIN_VALUE);
    }

    @Override
    public void OnSoftClose() {
        super.OnSoftClose();
        // If only the keyboard was up, closing it resets the whole bar; otherwise a panel took the
        // keyboard's place and the icon follows that panel's key.
        if (mLyKvml.isOnlyShowSoftKeyboard()) {
            reset();
        } else {
            onFuncChange(mLyKvml.getCurrentFuncKey());
        }
    }

    public void addOnFuncKeyBoardListener(FuncLayout.OnFuncKeyBoardListener l) {
        mLyKvml.addOnKeyBoardListener(l);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.attach_emoji) {
            toggleFuncView(FUNC_TYPE_EMOTION);
        }

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // BACK is swallowed in two cases, the one-shot lock or a visible panel, which is then
        // reset; every other BACK and every other key goes to the parent.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (mDispatchKeyEventPreImeLock) {
                mDispatchKeyEventPreImeLock = false;
                return true;
            }
            if (mLyKvml.isShown()) {
                // when FuncView is shown, back to hide FuncView
                reset();
                return true;
            }
        } else {
            return super.dispatchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 获取到表情按钮
     */
    public ImageButton getBtnEmoji() {
        return mBtnFace;
    }

    public boolean isKeyboardShow() {
        // True while either the soft keyboard or the panel is on screen, so callers can hide the
        // bar before leaving the screen.
        return mIsSoftKeyboardPop || mLyKvml.isShown();
    }

    public ImageButton getBtnTopic() {
        return mBtnTopic;
    }

    public ImageButton getBtnImage() {
        return mBtnImage;
    }

    public TextView getContentLength() {
        return mContentLength;
    }
}
