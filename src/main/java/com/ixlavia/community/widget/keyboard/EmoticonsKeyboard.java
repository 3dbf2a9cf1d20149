/*
 * Comment input bar that sits above a FuncLayout holding the emoji panel, with keyboard handling
 * built on AutoHeightLayout. The emoji button toggles the panel under key FUNC_TYPE_EMOTION and
 * swaps its icon between a face and a keyboard glyph. When the keyboard opens, the func area takes
 * the measured height and the icon resets to the face glyph. When it closes, the bar either
 * collapses fully or keeps showing the current panel. The send button stays disabled while the
 * editor is empty. Back collapses an open panel before normal handling.
 */
package com.ixlavia.community.widget.keyboard;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.ixlavia.community.R;

/**
 * Describe: comment bar (editor, emoji toggle, send, extra menu buttons) above a
 * {@link FuncLayout} holding the emoji panel
 */
public class EmoticonsKeyboard extends AutoHeightLayout implements View.OnClickListener, FuncLayout.OnFuncChangeListener {
    /**
     * This is the FuncLayout key under which the emoji panel is added, toggled and matched in
     * onFuncChange.
     */
    public static final int FUNC_TYPE_EMOTION = -1;

    protected EditText mEditor;
    protected View mEditorHint;
    protected ImageButton mBtnFace;
    protected Button mBtnSend;
    protected LinearLayout mExtendMenu;
    protected FuncLayout mLyKvml;

    public EmoticonsKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.sns_include_emoticons_keyboard, this);
        mEditor = (EditText) findViewById(R.id.editor);
        mEditorHint = findViewById(R.id.editor_layout);
        mBtnFace = (ImageButton) findViewById(R.id.attach_emoji);
        mBtnSend = (Button) findViewById(R.id.send);
        mExtendMenu = (LinearLayout) findViewById(R.id.extend_menu);
        mLyKvml = (FuncLayout) findViewById(R.id.emoji_container);
        mBtnFace.setOnClickListener(this);
        mLyKvml.setOnFuncChangeListener(this);
        // Disabled until the first text change; afterTextChanged keeps it in step with whether the
        // editor holds any text.
        mBtnSend.setEnabled(false);
        mEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // TextUtils.isEmpty treats an empty editor as empty, so clearing the text disables
                // send again.
                mBtnSend.setEnabled(!TextUtils.isEmpty(s));
            }
        });
    }

    public void addFuncView(View view) {
        // Any view added here is registered as the emoji panel under FUNC_TYPE_EMOTION.
        mLyKvml.addFuncView(FUNC_TYPE_EMOTION, view);
    }

    /**
     * 在输入栏右侧加一个菜单按钮（如点赞）
     */
    public void addExtendMenu(View view) {
        mExtendMenu.addView(view);
    }

    public void reset() {
        // This collapses everything: it closes the keyboard, hides every func view and restores
        // the face icon.
        KeyboardUtils.closeSoftKeyboard(this);
        mLyKvml.hideAllFuncView();
        mBtnFace.setImageResource(R.mipmap.sns_face_bar);
    }

    public void popSoftKeyBoard() {
        // The editor is made focusable before requesting focus, so the request succeeds even if
        // focus was turned off.
        mEditor.setFocusable(true);
        mEditor.setFocusableInTouchMode(true);
        mEditor.requestFocus();
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onFuncChange(int key) {
        // Only the emoji key shows the keyboard glyph, offering a switch back to typing; every
        // other key shows the face glyph.
        mBtnFace.setImageResource(FUNC_TYPE_EMOTION == key ? R.mipmap.sns_key_bar : R.mipmap.sns_face_bar);
    }

    @Override
    public void onSoftKeyboardHeightChanged(int height) {
        mLyKvml.updateHeight(height);
    }

    @Override
    public void OnSoftPop(int height) {
        super.OnSoftPop(height);
        mLyKvml.setVisibility(true);
        // Integer.MIN_VALUE matches no func key, so the icon goes back to the face glyph while the
        // keyboard is up.
        onFuncChange(Integer.MIN_VALUE);
    }

    @Override
    public void OnSoftClose() {
        super.OnSoftClose();
        // If only the keyboard was showing, closing it collapses the whole bar; otherwise the icon
        // follows the panel that stays open.
        if (mLyKvml.isOnlyShowSoftKeyboard()) {
            reset();
        } else {
            onFuncChange(mLyKvml.getCurrentFuncKey());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.attach_emoji) {
            // The keyboard state and editor are passed along so FuncLayout can switch between the
            // keyboard and the panel.
            mLyKvml.toggleFuncView(FUNC_TYPE_EMOTION, isSoftKeyboardPop(), mEditor);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // back hides a shown emoji panel first
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && mLyKvml.isShown()) {
            // The back key is consumed whenever the func area is shown, so the screen stays open
            // and only the panel closes.
            reset();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public EditText getEditor() {
        return mEditor;
    }

    /**
     * 输入栏，数据加载完成前不可用
     */
    public View getEditorHint() {
        return mEditorHint;
    }

    public Button getBtnSend() {
        return mBtnSend;
    }
}
