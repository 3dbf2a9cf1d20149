/*
 * Chat input bar that extends the simple input panel with a voice/text switch, a tool panel and
 * audio and video call actions. Clicks arrive in onClick and lead either to mode switches, which
 * swap the edit text and emotion icon for the voice button, or to tool actions that start
 * activities for result or ask for permissions first. The keyboard, emotion panel and tool panel
 * are coordinated by the KPSwitch helpers registered in initKPSwitchPanel, and its callbacks
 * (onKeyboardShowing, onClickSwitch) keep the icon selection in step. onTextChanged and
 * onKeyboardMenuClicked share one rule: non-empty text shows the send button in place of the tool
 * icon.
 */
package com.ixlavia.couple.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;

import com.blankj.utilcode.util.StringUtils;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.couple.R;
import com.ixlavia.couple.app.CoupleConstant;
import com.ixlavia.couple.mvp.model.bean.CoupleMessageSource;
import com.ixlavia.couple.mvp.ui.activity.CoupleFileChoiceActivity;
import com.ixlavia.couple.mvp.ui.activity.CoupleGroupChatActivity;
import com.ixlavia.couple.mvp.ui.activity.CoupleMapLocationActivity;
import com.ixlavia.couple.mvp.ui.activity.CouplePhotoAlbumActivity;
import com.ixlavia.couple.mvp.ui.activity.CoupleVideoRecorderActivity;
import com.ixlavia.couple.mvp.ui.listener.CoupleOnPermissionListener;
import com.ixlavia.couple.utils.CoupleAppTools;
import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * 聊天输入面板
 */
public class CoupleChattingInputPanelView extends CoupleSimpleInputPanelView {
    /**
     * Trigger icon for the tool panel; it swaps places with sendButton depending on whether there
     * is text to send.
     */
    private View iconTool;
    /**
     * Left switch button; its selected state marks voice mode, and onClick reads it to decide
     * which mode to switch to.
     */
    private View iconVoice;
    /**
     * Shown only in voice mode, in place of messageEditText and the emotion icon.
     */
    private View voiceButton;
    private ViewGroup toolPanel;

    public CoupleChattingInputPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        iconTool = findViewById(R.id.chating_select_more);
        iconVoice = findViewById(R.id.leftSwitchButton);
        findViewById(R.id.tool_camera).setOnClickListener(this);
        findViewById(R.id.tool_photo).setOnClickListener(this);
        findViewById(R.id.tool_file).setOnClickListener(this);
        findViewById(R.id.tool_location).setOnClickListener(this);
        findViewById(R.id.tool_video_call).setOnClickListener(this);
        findViewById(R.id.tool_voice_call).setOnClickListener(this);
        iconVoice.setOnClickListener(this);
        toolPanel = (ViewGroup) findViewById(R.id.toolPanelView);
        voiceButton = findViewById(R.id.voiceButton);
        // 群聊时移除工具面板的前两个选项
        if (getContext() instanceof CoupleGroupChatActivity) {
            // In a group chat context the first two children of the tool panel are dropped, so
            // which entries disappear depends on the child order in the layout. Reordering the
            // layout changes what group chats lose.
            toolPanel.removeViews(0, 2);
        }
    }

    @Override
    protected void initKPSwitchPanel() {
        // Keeps the emotion icon's selected state in step with the emotion panel's visibility,
        // whoever opens or closes the panel.
        emotionPanel.setOnVisibleChangedListener(visible -> iconEmotion.setSelected(visible == VISIBLE));
        // Both helpers need the context cast to Activity, so this view must sit directly in an
        // Activity. The conflict helper pairs each panel with its trigger, so opening one panel
        // closes the keyboard or the other panel.
        KeyboardUtil.attach((Activity) getContext(), rootPanel, this);
        KPSwitchConflictUtil.attach(rootPanel, messageEditText, this,
                new KPSwitchConflictUtil.SubPanelAndTrigger(emotionPanel, iconEmotion),
                new KPSwitchConflictUtil.SubPanelAndTrigger(toolPanel, iconTool)
        );
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // A selected iconVoice means voice mode is on, so a click returns to the keyboard;
        // otherwise it tries to enter voice mode.
        if (id == R.id.leftSwitchButton) {
            if (iconVoice.isSelected()) {
                this.onKeyboardMenuClicked();
            } else {
                this.onRadioButtonClicked();
            }
        } else if (id == R.id.tool_camera) {
            this.onCameraButtonClicked();
        } else if (id == R.id.tool_photo) {
            // Request codes 1 to 4 (camera, photo, file, map) are what the host activity receives
            // in onActivityResult, so they must stay distinct and match its handling.
            Intent intent = new Intent(this.getContext(), CouplePhotoAlbumActivity.class);
            ((Activity) getContext()).startActivityForResult(intent, 2);
        } else if (id == R.id.tool_file) {
            Intent intent = new Intent(this.getContext(), CoupleFileChoiceActivity.class);
            ((Activity) getContext()).startActivityForResult(intent, 3);
        } else if (id == R.id.tool_location) {
            this.onMapButtonClicked();
        } else if (id == R.id.sendMessageButton) {
            // The text is passed as is, with no trimming or empty check here.
            this.onInputPanelEventListener.onSendButtonClicked(this.messageEditText.getText().toString());
        } else if (id == R.id.tool_voice_call) {//语音通话
            onAudioCallMenuClicked();
        } else if (id == R.id.tool_video_call) {//视频通话
            onVideoCallMenuClicked();
        }
    }

    private void onCameraButtonClicked() {
        Intent intent = new Intent(getContext(), CoupleVideoRecorderActivity.class);
        ((AppCompatActivity) this.getContext()).startActivityForResult(intent, 1);
    }

    public void onVideoCallMenuClicked() {
        hidePanelAndKeyboard();
        // The context must be a BaseActivity for the RxPermissions cast.
        RxPermissions rxPermissions = new RxPermissions((BaseActivity) getContext());
        RxErrorHandler errorHandler = RxErrorHandler.builder()
                .with(getContext())
                .responseErrorListener(new ResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {

                    }
                }).build();
        // Both microphone and camera must be granted before the call starts, and both failure
        // callbacks do nothing. The call target is read from this view's tag under
        // R.id.couple_target, so the host must set a CoupleMessageSource there beforehand.
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {//请求权限成功
                CoupleAppTools.startCallVideoActivity((CoupleMessageSource) getTag(R.id.couple_target));
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {//请求权限失败
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {//请求权限失败,并且不再询问

            }
        }, rxPermissions, errorHandler, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
    }

    public void onAudioCallMenuClicked() {
        hidePanelAndKeyboard();
        RxPermissions rxPermissions = new RxPermissions((BaseActivity) getContext());
        RxErrorHandler errorHandler = RxErrorHandler.builder()
                .with(getContext())
                .responseErrorListener(new ResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {

                    }
                }).build();
        // Same flow as the video call, but only the microphone permission is requested.
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {//请求权限成功
                CoupleAppTools.startCallAudioActivity((CoupleMessageSource) getTag(R.id.couple_target));
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {//请求权限失败

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {//请求权限失败,并且不再询问

            }
        }, rxPermissions, errorHandler, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Returns from voice mode to text mode: it restores the edit text, closes the tool panel,
     * clears the voice selection and opens the keyboard. If text was typed before the switch, the
     * send button replaces the tool icon, matching onTextChanged.
     */
    private void onKeyboardMenuClicked() {
        this.showKeyboardModeView();
        this.toolPanel.setVisibility(GONE);
        this.iconVoice.setSelected(false);
        KeyboardUtil.showKeyboard(this.messageEditText);
        if (!TextUtils.isEmpty(this.messageEditText.getText().toString())) {
            this.iconTool.setVisibility(GONE);
            this.sendButton.setVisibility(VISIBLE);
        }
    }

    public void onRadioButtonClicked() {
        // The switch to voice mode happens only inside onGranted, after the audio permission check
        // passes.
        CoupleAppTools.checkAudioPermission(getContext(), new CoupleOnPermissionListener() {
            @Override
            public void onGranted() {
                KPSwitchConflictUtil.hidePanelAndKeyboard(CoupleChattingInputPanelView.this.rootPanel);
                CoupleChattingInputPanelView.this.iconTool.setVisibility(VISIBLE);
                // The send button is hidden even if text remains, because the edit text is about
                // to be hidden; onKeyboardMenuClicked brings it back.
                CoupleChattingInputPanelView.this.sendButton.setVisibility(GONE);
                CoupleChattingInputPanelView.this.iconEmotion.setSelected(false);
                CoupleChattingInputPanelView.this.iconVoice.setSelected(true);
                CoupleChattingInputPanelView.this.hideKeyboardModeView();
                KeyboardUtil.hideKeyboard(CoupleChattingInputPanelView.this.messageEditText);
            }
        });
    }

    public void onMapButtonClicked() {
        CoupleAppTools.checkLocationPermission(getContext(), new CoupleOnPermissionListener() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(getContext(), CoupleMapLocationActivity.class);
                intent.setAction(CoupleConstant.Action.ACTION_SELECT_CHAT_MAP);
                ((Activity) getContext()).startActivityForResult(intent, 4);
            }
        });
    }


    @Override
    public void onKeyboardShowing(boolean isShowing) {
        super.onKeyboardShowing(isShowing);
        // Each time the keyboard appears, text mode is forced and the emotion icon is deselected.
        if (isShowing) {
            this.showKeyboardModeView();
            this.iconEmotion.setSelected(false);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // In voice mode the edit text is hidden and changes are ignored, so the tool icon stays
        // visible. onKeyboardMenuClicked applies the rule on return.
        if (messageEditText.getVisibility() != VISIBLE) {
            return;
        }
        // For example, typing "a" hides iconTool and shows sendButton, and deleting it brings
        // iconTool back.
        if (!StringUtils.isEmpty(s)) {
            this.iconTool.setVisibility(GONE);
            this.sendButton.setVisibility(VISIBLE);
        } else {
            this.iconTool.setVisibility(VISIBLE);
            this.sendButton.setVisibility(GONE);
        }
    }

    @Override
    public void onClickSwitch(View switchToPanelView, boolean isBothUse) {
        super.onClickSwitch(switchToPanelView, isBothUse);
        // Opening the tool panel leaves voice mode and clears both icon selections, so only the
        // tool panel reads as active.
        if (switchToPanelView == iconTool) {
            iconVoice.setSelected(false);
            iconEmotion.setSelected(false);
            showKeyboardModeView();
        }
        if (isBothUse) {
            this.onInputPanelEventListener.onKeyboardStateChanged(true);
        }
    }

    /**
     * Text mode shows the edit text and emotion icon and hides the voice button;
     * hideKeyboardModeView does the exact opposite.
     */
    private void showKeyboardModeView() {
        messageEditText.setVisibility(VISIBLE);
        iconEmotion.setVisibility(VISIBLE);
        voiceButton.setVisibility(GONE);
    }

    private void hideKeyboardModeView() {
        messageEditText.setVisibility(GONE);
        iconEmotion.setVisibility(GONE);
        voiceButton.setVisibility(VISIBLE);
    }
}
