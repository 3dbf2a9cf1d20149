/*
 * Builds a chat input bar whose text field mixes typed text with inline emoticon images, and which
 * switches between the soft keyboard and an emoticon panel. Views are found in onFinishInflate,
 * and the keyboard/panel switching is wired up in onAttachedToWindow, so both must run before the
 * public methods are used. Text changes, "@" input, send taps and keyboard visibility are all
 * forwarded to one event listener. That listener is used without a null check, so it must be set
 * before any text is typed or set.
 */
package com.ixlavia.couple.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;

import com.ixlavia.couple.R;
import com.ixlavia.couple.mvp.model.bean.CoupleEmoticonItem;
import com.ixlavia.couple.mvp.ui.listener.CoupleOnEmoticonEventListener;
import com.ixlavia.couple.mvp.ui.listener.CoupleOnInputPanelEventListener;
import com.ixlavia.couple.utils.CoupleDefaultEmoticonLoader;

import java.util.Objects;
import java.util.regex.Matcher;

public class CoupleSimpleInputPanelView extends LinearLayout implements View.OnClickListener, CoupleOnEmoticonEventListener, TextWatcher, InputFilter, KPSwitchConflictUtil.SwitchClickListener, KeyboardUtil.OnKeyboardShowingListener {

    /**
     * Receives send, text-change, "@" and keyboard events; it must be set before the first text
     * change, because even setText in dismiss or reset reaches it.
     */
    CoupleOnInputPanelEventListener onInputPanelEventListener;
    EditText messageEditText;
    View sendButton;
    View iconEmotion;
    CoupleEmoticonPanelView emotionPanel;
    KPSwitchPanelLinearLayout rootPanel;

    private int inputHeight;

    private static final int EMOTION_SIZE = 22;

    public CoupleSimpleInputPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Full height while typing: the fixed input row height plus the keyboard height that
     * KeyboardUtil reports for this context.
     */
    public int getPanelHeight() {
        return inputHeight + KeyboardUtil.getKeyboardHeight(getContext());
    }

    /**
     * Focus comes first so that the keyboard opens for the message field once the bar is visible.
     */
    public void show() {
        messageEditText.requestFocus();
        setVisibility(VISIBLE);
        KeyboardUtil.showKeyboard(messageEditText);
    }

    /**
     * Also clears the hint and text and deselects the emoticon icon, so the next show starts from
     * an empty field.
     */
    public void dismiss() {
        messageEditText.clearFocus();
        messageEditText.setHint(null);
        messageEditText.setText(null);
        iconEmotion.setSelected(false);
        KeyboardUtil.hideKeyboard(messageEditText);
        setVisibility(GONE);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        inputHeight = getResources().getDimensionPixelOffset(R.dimen.couple_input_panel_height);
        sendButton = findViewById(R.id.sendMessageButton);
        sendButton.setOnClickListener(this);
        messageEditText = (EditText) findViewById(R.id.messageEditText);
        emotionPanel = (CoupleEmoticonPanelView) findViewById(R.id.emoticonPanelView);
        emotionPanel.setOnEmoticonEventListener(this);
        messageEditText.addTextChangedListener(this);
        // setFilters replaces the whole filter array, so this view's filter becomes the only input
        // filter on the field.
        messageEditText.setFilters(new InputFilter[]{this});
        iconEmotion = findViewById(R.id.chat_emotion);

        rootPanel = (KPSwitchPanelLinearLayout) findViewById(R.id.rootPanel);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        initKPSwitchPanel();
    }

    /**
     * The context must be an Activity or the cast throws. Pairing the emoticon panel with its
     * trigger icon lets a tap on the icon switch between keyboard and panel, reported back through
     * onClickSwitch.
     */
    void initKPSwitchPanel() {
        KeyboardUtil.attach((Activity) getContext(), rootPanel, this);
        KPSwitchConflictUtil.attach(rootPanel, messageEditText, this, new KPSwitchConflictUtil.SubPanelAndTrigger(emotionPanel, iconEmotion));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sendMessageButton) {
            // Empty text is ignored. The field is not cleared here.
            if (!TextUtils.isEmpty(messageEditText.getText())) {
                onInputPanelEventListener.onSendButtonClicked(messageEditText.getText().toString());
            }
        }
    }

    /**
     * Tokens the loader has no drawable for are dropped, so nothing is inserted for them.
     */
    private void appendImageSpan(String text) {
        SpannableString ss = new SpannableString(text);
        Drawable drawable = CoupleDefaultEmoticonLoader.getLoader().getResource(text);
        if (drawable == null) {
            return;
        }
        // Converts 22dp to pixels, rounded to nearest. For example, density 2.75 gives 60.5 + 0.5
        // = 61px and density 3.0 gives 66px.
        int px = (int) (EMOTION_SIZE * getResources().getDisplayMetrics().density + 0.5f);
        drawable.setBounds(0, 0, px, px);
        ImageSpan span = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM);
        ss.setSpan(span, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The span covers the whole token text, so the stored text keeps the token name while the
        // image is drawn in its place at the cursor.
        messageEditText.getEditableText().insert(messageEditText.getSelectionStart(), ss);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void clearText() {
        messageEditText.getText().clear();
    }

    public void setHint(String string) {
        messageEditText.setHint(string);
    }

    public void setContent(String eventContent) {
        messageEditText.setText(eventContent);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        onInputPanelEventListener.onMessageTextDelete(s.toString());
    }

    @Override
    public void onKeyboardShowing(boolean isShowing) {
        onInputPanelEventListener.onKeyboardStateChanged(isShowing);
        // Once the keyboard is up the emoticon panel is no longer showing, so the icon goes back
        // to unselected.
        if (isShowing) {
            iconEmotion.setSelected(false);
        }
    }

    public void reset() {
        iconEmotion.setSelected(false);
        KPSwitchConflictUtil.hidePanelAndKeyboard(rootPanel);
        messageEditText.setText(null);
    }

    public void hidePanelAndKeyboard() {
        iconEmotion.setSelected(false);
        KPSwitchConflictUtil.hidePanelAndKeyboard(rootPanel);
    }

    public String getInputTextTrim() {
        return messageEditText.getText().toString().trim();
    }

    public String getInputText() {
        return messageEditText.getText().toString();
    }

    public void setInputText(String text) {
        // Null or empty input leaves the current text as it is.
        if (!TextUtils.isEmpty(text)) {
            messageEditText.setText(matchEmoticon(text));
        }
    }

    /**
     * Each token found by the loader's pattern gets an image span over its range. Tokens with no
     * drawable stay as plain text, and the rest of the text is copied unchanged.
     */
    private SpannableStringBuilder matchEmoticon(CharSequence text) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        Matcher matcher = CoupleDefaultEmoticonLoader.getLoader().matcher(text);
        while (matcher.find()) {
            String replaceValue = matcher.group();
            Drawable drawable = CoupleDefaultEmoticonLoader.getLoader().getResource(replaceValue);
            if (drawable == null) {
                continue;
            }
            int px = (int) (EMOTION_SIZE * getResources().getDisplayMetrics().density + 0.5f);
            drawable.setBounds(0, 0, px, px);
            ImageSpan imageSpan = new ImageSpan(drawable);
            ssb.setSpan(imageSpan, matcher.start(), matcher.end(), 1);
        }
        return ssb;
    }

    public void setOnInputPanelEventListener(CoupleOnInputPanelEventListener onInputPanelEventListener) {
        this.onInputPanelEventListener = onInputPanelEventListener;
    }

    /**
     * Works through the field's Editable, so the watcher and filter run as they do for typed text,
     * and the field then takes focus.
     */
    public void applyMessageText(CharSequence sequence) {
        messageEditText.getText().clear();
        messageEditText.getText().append(sequence);
        messageEditText.requestFocus();
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Fires only when the inserted text is exactly "@". Pasting it with other characters does
        // not count. The source is returned as is, so input is never changed.
        if (Objects.equals("@", source.toString())) {
            onInputPanelEventListener.onMessageInsertAt();
        }
        return source;
    }

    @Override
    public void onClickSwitch(View v, boolean switchToPanel) {
        // Only the emoticon trigger is tracked: its selected state shows whether the panel is
        // open.
        if (v == iconEmotion) {
            iconEmotion.setSelected(switchToPanel);
        }
    }

    @Override
    public void onEmoticonClicked(CoupleEmoticonItem emoticon) {
        // The cursor is made visible so the user can see where the image went.
        messageEditText.setCursorVisible(true);
        appendImageSpan(emoticon.name);
    }

    @Override
    public void onDeleteEmoticonClicked() {
        // Sends a synthetic backspace, so deleting works exactly as the editor's own delete key
        // does at the cursor.
        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        messageEditText.onKeyDown(KeyEvent.KEYCODE_DEL, event);
    }
}
