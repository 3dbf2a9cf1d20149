/*
 * Provides a chat input bar: an editor, a send button and a face button that swaps between the
 * soft keyboard and an emoticon panel held in a LiveFuncLayout. The attribute constructor inflates
 * the bar and then wires its views, so later calls assume those fields are set. Soft keyboard pop
 * and close callbacks from the parent layout, face clicks and back presses all route through the
 * panel and update the face button icon. Send clicks hand the trimmed editor text to an optional
 * listener.
 */
package com.ixlavia.live.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.ixlavia.live.R;

public class LiveEmoticonsKeyboard extends LiveAutoHeightLayout implements View.OnClickListener,
        LiveFuncLayout.OnFuncChangeListener {
    /**
     * Panel keys passed to LiveFuncLayout; any other key, such as Integer.MIN_VALUE in OnSoftPop,
     * means no panel, so the face button shows the emoji icon.
     */
    public static final int FUNC_TYPE_EMOTION = -1;
    public static final int FUNC_TYPE_APPPS = -2;

    /**
     * While true, dispatchKeyEvent swallows one back press and clears it.
     */
    protected boolean mDispatchKeyEventPreImeLock = false;

    //输入工具条。
    protected ImageView mBtnFace;
    protected Button mBtnSend;
    protected EditText mEditor;
    protected LayoutInflater mInflater;
    //功能布局。
    protected LiveFuncLayout mLyKvml;


    /**
     * Unlike the attribute constructor, inflates nothing and leaves the inflater and view fields
     * null.
     */
    public LiveEmoticonsKeyboard(Context context) {
        super(context);
    }

    public LiveEmoticonsKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);

        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Order matters: the layout must be inflated before initView can find children, and
        // initFuncView needs mLyKvml and mEditor from initView.
        inflateKeyboardBar();
        initView();
        initFuncView();
    }

    /**
     * 加载键盘栏视图
     */
    protected void inflateKeyboardBar() {
        mInflater.inflate(R.layout.live_emoticons_keyboard, this);
    }

    /**
     * 初始化 各种控件。
     */
    protected void initView() {
        mEditorLayout = findViewById(R.id.editor_layout);

        mEditor = (EditText) findViewById(R.id.editor);
        mBtnFace = (ImageView) findViewById(R.id.shift);
        mBtnSend = (Button) findViewById(R.id.send);

        mLyKvml = (LiveFuncLayout) findViewById(R.id.emoji_container);

        mBtnFace.setOnClickListener(this);
        mBtnSend.setOnClickListener(this);
    }

    /**
     * 初始化功能布局。
     */
    protected void initFuncView() {
        initEmoticonFuncView();
        initEditView();
    }

    /**
     * 初始化表情布局。
     */
    protected void initEmoticonFuncView() {
        mLyKvml.setOnFuncChangeListener(this);
    }

    /**
     * 初始化编辑框。
     */
    protected void initEditView() {
        // Returning false lets the editor still handle the touch itself, placing the cursor and
        // taking focus once it has been made focusable here.
        mEditor.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!mEditor.isFocused()) {
                    mEditor.setFocusable(true);
                    mEditor.setFocusableInTouchMode(true);
                }
                return false;
            }
        });
        mEditor.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is enabled for any non-empty text, including only spaces, whose
                // trimmed value sent by onClick is an empty string.
                if (!TextUtils.isEmpty(s)) {
                    mBtnSend.setEnabled(true);
                } else {
                    mBtnSend.setEnabled(false);
                }
            }

        });
    }

    //--------------------------------------定制功能--------------------------------------

    /**
     * 添加表情布局。
     *
     * @param view The associate emoticon layout.
     */
    public void addFuncView(View view) {
        mLyKvml.addFuncView(FUNC_TYPE_EMOTION, view);
    }

    //--------------------------------------显示与隐藏--------------------------------------

    public void reset() {
        // Hides the soft input, closes every panel and restores the emoji icon, leaving the bar in
        // its plain state.
        KeyboardUtils.hideSoftInput(this);
        mLyKvml.hideAllFuncView();
        mBtnFace.setImageResource(R.mipmap.live_emoji);
    }

    //--------------------------------------事件监听--------------------------------------

    protected void toggleFuncView(int key) {
        // Passes whether the soft keyboard is up so the panel can decide whether to hide it or
        // show it again through the editor.
        mLyKvml.toggleFuncView(key, isSoftKeyboardPop(), mEditor);
    }

    public void popSoftKeyBoard() {
        mEditor.setFocusable(true);
        mEditor.setFocusableInTouchMode(true);
        mEditor.requestFocus();

        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the input method's visibility, so this opens it when it is hidden.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }


    //--------------------------------------回调处理--------------------------------------

    @Override
    public void onFuncChange(int key) {
        // The keyboard icon appears only while the emoticon panel is active, offering a way back
        // to typing; every other key shows the emoji icon.
        if (FUNC_TYPE_EMOTION == key) {
            mBtnFace.setImageResource(R.mipmap.live_keyboard);
        } else {
            mBtnFace.setImageResource(R.mipmap.live_emoji);
        }
    }

    protected void setFuncViewHeight(int height) {
        // The cast requires mLyKvml's parent to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLyKvml.getLayoutParams();
        params.height = height;
        mLyKvml.setLayoutParams(params);
    }

    @Override
    public void onSoftKeyboardHeightChanged(int height) {
        // Lets the panel follow the measured keyboard height so switching between keyboard and
        // panel keeps the same space.
        mLyKvml.updateHeight(height);
    }

    @Override
    public void OnSoftPop(int height) {
        super.OnSoftPop(height);
        mLyKvml.setVisibility(true);
        // 软键盘弹出，不对应任何功能布局
        onFuncChange(Integer.MIN_VALUE);
    }

    @Override
    public void OnSoftClose() {
        super.OnSoftClose();
        // If the keyboard was the only thing showing, closing it collapses the whole bar;
        // otherwise a panel took its place and the icon follows that panel's key.
        if (mLyKvml.isOnlyShowSoftKeyboard()) {
            reset();
        } else {
            onFuncChange(mLyKvml.getCurrentFuncKey());
        }
    }

    public void addOnFuncKeyBoardListener(LiveFuncLayout.OnFuncKeyBoardListener listener) {
        mLyKvml.addOnKeyBoardListener(listener);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.shift) {
            toggleFuncView(FUNC_TYPE_EMOTION);
        } else if (id == R.id.send) {
            // With no listener set, send clicks do nothing.
            if (mOnKeyboardEventListener != null) {
                mOnKeyboardEventListener.onSend(mEditor.getText().toString().trim());
            }
        }
    }

    //拦截实体按键的事件，主要是back。
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // For back, a pending lock or a shown panel consumes the event; otherwise it falls through
        // to the normal dispatch, as do all other keys.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mDispatchKeyEventPreImeLock) {
                mDispatchKeyEventPreImeLock = false;
                return true;
            }
            if (mLyKvml.isShown()) {
                reset();
                return true;
            }
        } else {
            return super.dispatchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    public Button getBtnSend() {
        return mBtnSend;
    }

    public ImageView getBtnEmoji() {
        return mBtnFace;
    }

    private OnKeyboardEventListener mOnKeyboardEventListener;

    /**
     * 键盘事件监听
     */
    public interface OnKeyboardEventListener {

        /**
         * 发送触发
         */
        void onSend(String content);
    }

    public void setOnKeyboardEventListener(OnKeyboardEventListener l) {
        mOnKeyboardEventListener = l;
    }

    public EditText getEditor() {
        return mEditor;
    }

    private View mEditorLayout;
    public View getEditorLayout() {
        return mEditorLayout;
    }

    public boolean isKeyboardShow() {
        // True while either the soft keyboard or the panel is up.
        return mIsSoftKeyboardPop || mLyKvml.isShown();
    }
}
