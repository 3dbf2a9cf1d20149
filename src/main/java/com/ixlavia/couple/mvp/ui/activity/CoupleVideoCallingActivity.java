/*
 * Builds on the shared call screen. initData sets up the own camera in the full-size view, creates
 * the peer connection and sends the video call invitation. The call then moves through callbacks:
 * acceptance creates the offer, the created offer is posted to the friend, and an added remote
 * stream moves the own picture to the small view and starts the call timer. Rejection, busy,
 * hangup and cancel each show a hint and play the end sound; all except hangup also record a state
 * on chatCall.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.ixlavia.couple.R;
import com.ixlavia.couple.app.CoupleGlobal;
import com.ixlavia.couple.mvp.ui.listener.CoupleCloudImageLoadListener;
import com.ixlavia.couple.network.http.CoupleOriginalCall;
import com.ixlavia.couple.network.http.CoupleSimpleHttpRequestListener;
import com.ixlavia.couple.network.http.CoupleWebrtcServiceManager;
import com.ixlavia.couple.network.result.CoupleBaseResult;
import com.jess.arms.di.component.AppComponent;

import org.webrtc.SessionDescription;
import org.webrtc.SurfaceViewRenderer;

/**
 * An outgoing video call: shows the own camera, invites the friend, then offers the connection
 * once the friend accepts.
 */
public class CoupleVideoCallingActivity extends CoupleRealtimeCallActivity implements CoupleCloudImageLoadListener {

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        chatCall.type = 1;
        hideBottomDecideButton();
        setHintText(R.string.couple_tips_calling_connecting);
        playBackgroundSound();
        SurfaceViewRenderer fullView = findViewById(R.id.full_size_preview);
        // The full-size view is prepared before the local stream is drawn into it.
        initSurfaceView(fullView, false);
        createPeerConnection();
        initLocalVideoMediaStream(fullView);
        // Only a failed invitation request is handled here; the friend's reply is handled in the
        // callbacks below.
        CoupleWebrtcServiceManager.callVideo(friend.account, new CoupleSimpleHttpRequestListener<CoupleBaseResult>() {
            @Override
            public void onHttpRequestFailure(Exception exception, CoupleOriginalCall call) {
                showToastView(R.string.couple_hint_calling_no_response);
            }
        });
    }

    @Override
    public void onAddRemoteVideoStream() {
        SurfaceViewRenderer smallView = findViewById(R.id.small_size_preview);
        initSurfaceView(smallView, true);
        // The local track leaves the full-size view before the remote track is added to it. That
        // way the full-size view shows only the remote video, while the own picture moves to the
        // small view.
        localVideoTrack.removeSink(findViewById(R.id.full_size_preview));
        localVideoTrack.addSink(smallView);
        remoteVideoTrack.addSink(findViewById(R.id.full_size_preview));
        showSelfSurfaceView();
        hideLogoAndName();
        startConnectedTimer();
    }

    public void onToggleCameraClicked(View view) {
        view.setSelected(!view.isSelected());
        // Switches between the device cameras, with no completion handler.
        cameraVideoCapturer.switchCamera(null);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.couple_activity_video_calling;
    }

    @Override
    protected void initLocalMessage() {
        // The superclass builds the message first; these fields then mark it as sent from the
        // current account to the friend.
        super.initLocalMessage();
        message.format = "9";
        message.state = "1";
        message.sender = CoupleGlobal.getCurrentAccount();
        message.receiver = friend.account;
    }

    @Override
    public void onCallGoingAccepted() {
        setHintText(R.string.couple_tips_calling_connecting);
        stopBackgroundSound();
        hideBottomDecideButton();
        showBottomControlButton();
        // The offer is created only after the friend accepts; onOfferCreated then posts it to the
        // friend.
        createOffer();
    }

    @Override
    public void onOfferCreated(SessionDescription description) {
        CoupleWebrtcServiceManager.postOffer(friend.account, description);
    }

    @Override
    public void onCallGoingRejected() {
        chatCall.state = 2;
        showToastView(R.string.couple_tips_calling_other_reject);
        playEndSound();
    }

    @Override
    public void onRealtimeCallBusy() {
        chatCall.state = 2;
        showToastView(R.string.couple_tips_calling_other_busy);
        playEndSound();
    }

    @Override
    public void onRealtimeCallHangup() {
        showToastView(R.string.couple_tips_calling_remote_hangup);
        playEndSound();
    }

    @Override
    public void onCallCancelClicked(View view) {
        // Rejection and busy set state 2, whereas a cancel from this side sets state 1 and also
        // tells the server through cancelCall.
        chatCall.state = 1;
        showToastView(R.string.couple_tips_calling_cancel);
        playEndSound();
        CoupleWebrtcServiceManager.cancelCall(friend.account);
    }

    public void onToggleSilentClicked(View view) {
        view.setSelected(!view.isSelected());
        // A selected button means muted: the audio track is enabled only while the button is not
        // selected.
        localAudioTrack.setEnabled(!view.isSelected());
    }

    public void onSpeakerClicked(View view) {
        view.setSelected(!view.isSelected());
        // A selected button routes sound to the speaker, and an unselected one routes it back to
        // the earpiece.
        if (view.isSelected()) {
            toggleSpeaker();
        } else {
            toggleEarpiece();
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
