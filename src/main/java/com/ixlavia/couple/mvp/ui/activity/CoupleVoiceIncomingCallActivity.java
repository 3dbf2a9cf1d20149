/*
 * Handles the receiving side of a voice call. It rings when opened, lets the user accept or
 * reject, and overrides the parent call activity's signalling and WebRTC hooks. Accepting asks for
 * microphone permission first; only after it is granted are the peer connection and local audio
 * built and acceptance signalled. An incoming offer then goes through createAnswer, and the answer
 * is posted to the caller. The parent's message and chatCall records are updated as the call is
 * accepted, cancelled or rejected.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.ixlavia.couple.R;
import com.ixlavia.couple.app.CoupleGlobal;
import com.ixlavia.couple.mvp.ui.listener.CoupleCloudImageLoadListener;
import com.ixlavia.couple.network.http.CoupleWebrtcServiceManager;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.webrtc.SessionDescription;

/**
 * 实 时 语 音 接 听 通 话 界 面
 */
public class CoupleVoiceIncomingCallActivity extends CoupleRealtimeCallActivity implements CoupleCloudImageLoadListener {

    @Override
    public void initData(Bundle savedInstanceState) {
        // Parent set-up runs first. Then the call notification is cleared, the call is marked type
        // 0, and the ring tone plays until accepting stops it through stopBackgroundSound.
        super.initData(savedInstanceState);
        clearNotification(); //清除通知
        chatCall.type = 0;
        playBackgroundSound();
    }

    @Override
    protected void initLocalMessage() {
        super.initLocalMessage();
        // Overrides the parent's values to make this an incoming message: the current account is
        // the receiver and the friend is the sender. State "1" becomes "0" if the caller cancels.
        message.format = "10";
        message.state = "1";
        message.receiver = CoupleGlobal.getCurrentAccount();
        message.sender = friend.account;
    }

    /************************** 实时语音通话点击事件监听 *********************************/
    public void onSpeakerClicked(View view) {
        // The view's selected flag is the only record of routing: selected means speaker,
        // unselected means earpiece.
        view.setSelected(!view.isSelected()); //点击切换状态
        if (view.isSelected()) {
            // 调用扬声器
            toggleSpeaker();
        } else {
            // 关闭扬声器
            toggleEarpiece();
        }
    }

    /************************** 实时语音通话点击事件监听 *********************************/
    public void onToggleCameraClicked(View view) {
        view.setSelected(!view.isSelected()); //点击切换状态
        cameraVideoCapturer.switchCamera(null);
    }

    /************************** 实时语音通话点击事件监听 *********************************/
    //静音
    public void onToggleSilentClicked(View view) {
        view.setSelected(!view.isSelected()); //点击切换状态
        // Mute is the inverse of selection, so a selected button disables the local audio track.
        localAudioTrack.setEnabled(!view.isSelected());      //设置麦克风是否可用

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.couple_activity_voice_incoming;
    }

    /************************* REST服务交互回调接口区域 ************************/
    // 呼叫取消
    @Override
    public void onCallGoingCanceled() {
        showToastView(R.string.couple_hint_calling_from_cancel);
        playEndSound();
        // A cancel by the caller records state 1 on chatCall, while a local rejection records 2.
        message.state = "0";
        chatCall.state = 1;
    }

    /************************* Service事件回调接口区域 ************************/
    @Override
    public void onRealtimeCallHangup() {     //实时通话对方关闭了通话
        showToastView(R.string.couple_tips_calling_remote_hangup);
        playEndSound();
    }

    @Override
    public void onAddRemoteAudioStream() { //添加远程音频流回调
        // 开启实时通话计时器
        startConnectedTimer();
    }

    //点击拒绝通话
    public void onRejectButtonClicked(View view) {
        chatCall.state = 2;
        showToastView(R.string.couple_tips_calling_cancel);
        playEndSound();
        CoupleWebrtcServiceManager.rejectCall(friend.account);
    }

    /************************UI事件监听区域 *************************/
    @Override
    public void onAcceptCallClicked(View view) { //点击接听通话
        // Call setup runs only once RECORD_AUDIO is granted. On denial the empty
        // handlers leave the screen ringing.
        RxPermissions mRxPermissions = new RxPermissions(this);
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                setHintText(R.string.couple_tips_calling_connecting);
                stopBackgroundSound();
                message.state = "1";
                hideBottomDecideButton();
                showBottomControlButton();
                // The peer connection and local audio stream are created before acceptCall
                // notifies the caller, so both exist when its offer reaches onReceivedOffer.
                createPeerConnection(); //接收方的PeerConnection初始化
                initLocalAudioMediaStream();
                CoupleWebrtcServiceManager.acceptCall(friend.account);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
            }
        },  mRxPermissions, RxErrorHandler.builder().with(this)
                .responseErrorListener(new ResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {

                    }
                }).build() , Manifest.permission.RECORD_AUDIO);


    }

    /************************* RTC事件回调接口区域 ************************/
    @Override
    public void onAnswerCreated(SessionDescription description) {
        // Posts the answer to the friend's account, completing the offer/answer exchange the
        // caller began.
        CoupleWebrtcServiceManager.postAnswer(friend.account, description);
    }

    @Override
    public void onReceivedOffer() {
        // The answer is built by the parent, and its result comes back through onAnswerCreated.
        super.createAnswer();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
