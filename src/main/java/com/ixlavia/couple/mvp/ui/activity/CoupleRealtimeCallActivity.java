/*
 * Base screen for a one-to-one WebRTC audio or video call with the friend passed in the launching
 * intent. A subclass calls createPeerConnection, then initLocalVideoMediaStream or
 * initLocalAudioMediaStream, then createOffer or createAnswer. SDP and ICE results come back
 * through the SdpObserver and PeerConnection.Observer callbacks implemented here, and the peer's
 * signaling messages arrive in onMessageReceived, which dispatches them to overridable hooks. Two
 * handlers share startTime: one drives the on-screen duration counter and the other fires a
 * 30-second outgoing timeout. On destroy it releases the WebRTC objects, then stores a call-record
 * message built from chatCall and broadcasts it to the chat screens.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.ixlavia.couple.R;
import com.ixlavia.couple.app.CoupleAppLifecycleImpl;
import com.ixlavia.couple.app.CoupleConstant;
import com.ixlavia.couple.app.CoupleGlobal;
import com.ixlavia.couple.database.CoupleMessageRepository;
import com.ixlavia.couple.database.model.CoupleFriend;
import com.ixlavia.couple.database.model.CoupleMessage;
import com.ixlavia.couple.mvp.model.bean.CoupleChatCall;
import com.ixlavia.couple.mvp.model.bean.CoupleChatItem;
import com.ixlavia.couple.mvp.ui.listener.CoupleCloudImageLoadListener;
import com.ixlavia.couple.mvp.ui.service.CoupleCallIncomingService;
import com.ixlavia.couple.mvp.ui.service.CoupleRealtimeCallService;
import com.ixlavia.couple.network.http.CoupleWebrtcServiceManager;
import com.ixlavia.couple.utils.CoupleAppTools;
import com.ixlavia.couple.utils.CoupleBackgroundThreadHandler;
import com.ixlavia.couple.utils.CoupleCloudImageLoaderFactory;
import com.ixlavia.couple.utils.CoupleFileURLBuilder;
import com.ixlavia.couple.widget.CoupleWebImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.Camera1Enumerator;
import org.webrtc.Camera2Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.DataChannel;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RendererCommon;
import org.webrtc.RtpReceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;
import org.webrtc.voiceengine.WebRtcAudioUtils;

public abstract class CoupleRealtimeCallActivity extends CoupleCIMMonitorActivity implements SdpObserver,
        PeerConnection.Observer, CoupleCloudImageLoadListener {

    public static final String VIDEO_TRACK_ID = "videoTrack";
    public static final String AUDIO_TRACK_ID = "audioTrack";
    public static final String LOCAL_VIDEO_STREAM = "localVideoStream";
    public static final String LOCAL_AUDIO_STREAM = "localAudioStream";

    /**
     * Capture resolution and frame rate passed to startCapture in initLocalVideoCapture.
     */
    public static final int VIDEO_WIDTH = 640;
    public static final int VIDEO_HEIGHT = 480;
    public static final int VIDEO_FPS = 30;


    protected MediaStream mediaStream;
    protected VideoTrack localVideoTrack;
    protected VideoTrack remoteVideoTrack;
    protected AudioTrack localAudioTrack;
    /**
     * One EGL context is shared by the codec factories, the camera's surface texture helper and
     * every renderer set up through initSurfaceView; it is released last in onDestroy.
     */
    protected EglBase eglBase;
    protected CameraVideoCapturer cameraVideoCapturer;

    protected MediaConstraints sdpMediaConstraints;
    protected PeerConnection peerConnection;
    /**
     * Call record whose fields are serialized into the message content by notifyChatWindow;
     * onAddStream sets its state to 0 once remote media arrives.
     */
    protected CoupleChatCall chatCall = new CoupleChatCall();
    private PeerConnectionFactory peerConnectionFactory;


    protected CoupleFriend friend;
    protected CoupleMessage message;

    private TextView hintView, timeView;

    /**
     * Stays 0 until startConnectedTimer runs, and getCallDuration reports 0 while it is unset.
     */
    private long startTime;

    /**
     * Looping ringback player; it is null before playBackgroundSound and again after
     * stopBackgroundSound.
     */
    private MediaPlayer mediaPlayer;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created before the superclass creation steps run, so the context already exists for
        // anything those steps lead to.
        eglBase = EglBase.create();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setStatusBarColor(0);
        setWindowFullscreen();
        // The friend extra is required, because the lines below read its name and account straight
        // away.
        friend = (CoupleFriend) getIntent().getSerializableExtra(CoupleFriend.class.getName());

        hintView = findViewById(R.id.hint);
        timeView = findViewById(R.id.time);


        // Clears any ongoing-call or incoming-call notification now that the call screen is
        // showing.
        clearNotification();

        TextView nameTextView = findViewById(R.id.name);
        nameTextView.setText(friend.name);

        CoupleWebImageView logoImageView = findViewById(R.id.logo);
        logoImageView.load(CoupleFileURLBuilder.getUserIconUrl(friend.account), R.drawable.couple_icon_def_head, 999);
        // The blurred avatar is delivered to onImageLoadSucceed or onImageLoadFailure, and either
        // one sets the window background.
        CoupleCloudImageLoaderFactory.get().downloadBlur(Uri.parse(CoupleFileURLBuilder.getUserIconUrl(friend.account)), this);

        dismissKeyguard();
        // The record message is prepared now so that notifyChatWindow in onDestroy has its sender
        // and receiver.
        initLocalMessage();
    }

    private void dismissKeyguard() {
        // These flags let the call screen appear over the lock screen, turn the display on and
        // keep it on.
        final int mask = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        getWindow().addFlags(mask);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        clearNotification();
    }

    /**
     * A single intent is reused for two services: it first carries the clear action to the
     * realtime call service, then its action and target class are swapped for the incoming-call
     * service.
     */
    protected void clearNotification() {
        Intent clearIntent = new Intent(this, CoupleRealtimeCallService.class);
        clearIntent.setAction(CoupleConstant.Action.ACTION_REALTIME_CLEAR_NOTIFY);
        startService(clearIntent);

        clearIntent.setAction(CoupleConstant.Action.ACTION_CALL_INCOMING_NOTIFY_CLEAR);
        clearIntent.setClass(this, CoupleCallIncomingService.class);
        startService(clearIntent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The peer connection is closed before it is disposed. Teardown runs connection, capturer,
        // factory and then the EGL base, because the other objects use its context.
        if (peerConnection != null) {
            peerConnection.close();
            peerConnection.dispose();
        }
        if (null != cameraVideoCapturer) {
            cameraVideoCapturer.dispose();
        }
        if (peerConnectionFactory != null) {
            peerConnectionFactory.dispose();
        }
        if (eglBase != null) {
            eglBase.release();
        }
        // Removes any pending duration ticks and the outgoing timeout so that neither runs after
        // destruction.
        recordHandler.removeCallbacksAndMessages(null);
        timeoutHandler.removeCallbacksAndMessages(null);
        // A call record is written on every destroy, whatever way the call ended.
        notifyChatWindow();
        // The player may be null or already released by stopBackgroundSound; exceptions are caught
        // so the rest of the teardown still runs.
        try {
            mediaPlayer.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mediaPlayer.release();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Resets the app-wide phone call state to idle.
        CoupleGlobal.setPhoneCallState(TelephonyManager.CALL_STATE_IDLE);
        clearNotification();
    }


    @Override
    public void onStop() {
        super.onStop();
        // This applies only when the whole app has left the foreground and the activity is not
        // finishing, for example after the home button. Switching to another screen of the app
        // does not count.
        if (!AppUtils.isAppForeground() && !isFinishing()) {
            onAppInBackground();
        }
    }

    /**
     * 当应用处于后台时调用子类的相应方法
     */
    public void onAppInBackground() {
    }


    /**
     * The empty override disables the back button, so the call can end only through the on-screen
     * controls.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * This must run before the stream initializers and before createOffer or createAnswer, since
     * all of them use peerConnectionFactory and peerConnection.
     */
    protected void createPeerConnection() {
        List<PeerConnection.IceServer> iceServers = new ArrayList<>();
        // One STUN server and one TURN server are offered for ICE candidate gathering.
        PeerConnection.IceServer stunServer = PeerConnection.IceServer.builder("stun:stun.l.google.com:19302").createIceServer();
        PeerConnection.IceServer turnServer = PeerConnection.IceServer.builder("turn:203.0.113.10:3478").setUsername("TURN_USERNAME").setPassword("TURN_PASSWORD").createIceServer();
        iceServers.add(stunServer);
        iceServers.add(turnServer);

        // The global WebRTC initialization has to happen before the factory is built.
        PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(this).createInitializationOptions());
        peerConnectionFactory = PeerConnectionFactory
                .builder()
                .setVideoDecoderFactory(new DefaultVideoDecoderFactory(eglBase.getEglBaseContext()))
                .setVideoEncoderFactory(new DefaultVideoEncoderFactory(eglBase.getEglBaseContext(), true, true))
                .setOptions(new PeerConnectionFactory.Options())
                .createPeerConnectionFactory();


        PeerConnection.RTCConfiguration rtcConfig = new PeerConnection.RTCConfiguration(iceServers);
        rtcConfig.enableDtlsSrtp = true;


        // createOffer and createAnswer share these constraints, so each side asks to receive both
        // audio and video even on an audio-only call.
        sdpMediaConstraints = new MediaConstraints();
        sdpMediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        sdpMediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));


        // This activity is the observer, so callbacks may arrive on a WebRTC thread, which is why
        // onAddStream switches to the UI thread.
        peerConnection = peerConnectionFactory.createPeerConnection(rtcConfig, this);
    }

    /**
     * Audio is added before video, both tracks go into one local stream, and then that stream is
     * attached to the peer connection. The renderer should already have been set up through
     * initSurfaceView.
     */
    protected void initLocalVideoMediaStream(SurfaceViewRenderer renderer) {
        mediaStream = peerConnectionFactory.createLocalMediaStream(LOCAL_VIDEO_STREAM);
        initLocalAudioCapture();
        renderer.setVisibility(View.VISIBLE);
        initLocalVideoCapture(renderer);
        peerConnection.addStream(mediaStream);
    }

    protected void initLocalAudioMediaStream() {

        mediaStream = peerConnectionFactory.createLocalMediaStream(LOCAL_AUDIO_STREAM);
        initLocalAudioCapture();

        peerConnection.addStream(mediaStream);
    }

    private void initLocalVideoCapture(SurfaceViewRenderer renderer) {


        // The false argument marks the source as a camera rather than a screencast.
        VideoSource videoSource = peerConnectionFactory.createVideoSource(false);
        // createCameraCapturer returns null when the device has no camera. In that case the track
        // is still created but receives no frames.
        cameraVideoCapturer = (CameraVideoCapturer) createCameraCapturer();
        if (cameraVideoCapturer != null) {
            // The helper thread is named after the calling thread and uses the shared EGL context.
            SurfaceTextureHelper surfaceTextureHelper = SurfaceTextureHelper.create(Thread.currentThread().getName(), eglBase.getEglBaseContext());
            cameraVideoCapturer.initialize(surfaceTextureHelper, this, videoSource.getCapturerObserver());
            cameraVideoCapturer.startCapture(VIDEO_WIDTH, VIDEO_HEIGHT, VIDEO_FPS);
        }


        // Adding the renderer as a sink gives the user a local preview of their own camera.
        localVideoTrack = peerConnectionFactory.createVideoTrack(VIDEO_TRACK_ID, videoSource);
        localVideoTrack.addSink(renderer);
        mediaStream.addTrack(localVideoTrack);
    }

    private void initLocalAudioCapture() {


        // The constraints ask for echo cancellation, automatic gain, a high-pass filter and noise
        // suppression. The WebRtcAudioUtils flags choose WebRTC's own echo canceller and noise
        // suppressor instead of the platform ones.
        MediaConstraints constraints = new MediaConstraints();
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("googEchoCancellation", "true"));
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("googAutoGainControl", "true"));
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("googHighpassFilter", "true"));
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("googNoiseSuppression", "true"));
        WebRtcAudioUtils.setWebRtcBasedAcousticEchoCanceler(true);
        WebRtcAudioUtils.setWebRtcBasedNoiseSuppressor(true);
        AudioSource localAudioSource = peerConnectionFactory.createAudioSource(constraints);

        localAudioTrack = peerConnectionFactory.createAudioTrack(AUDIO_TRACK_ID, localAudioSource);
        mediaStream.addTrack(localAudioTrack);
    }

    /**
     * Passing true for top draws this renderer above another surface view, such as a small preview
     * over the full-screen remote video. Aspect fill crops rather than letterboxes.
     */
    protected void initSurfaceView(SurfaceViewRenderer surfaceViewRenderer, boolean top) {
        surfaceViewRenderer.init(this.eglBase.getEglBaseContext(), null);
        surfaceViewRenderer.setMirror(false);
        surfaceViewRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
        surfaceViewRenderer.setZOrderMediaOverlay(top);
        surfaceViewRenderer.setKeepScreenOn(true);
        surfaceViewRenderer.setEnableHardwareScaler(true);
    }

    /**
     * Dispatches on the message action code. Code 907 adds a remote ICE candidate, but only once a
     * peer connection exists. Codes 908 and 909 set a remote offer or answer as the remote
     * description and then call the matching hook.
     */
    @Override
    public void onMessageReceived(com.farsunset.cim.sdk.android.model.Message msg) {
        if ("902".equals(msg.getAction())) {
            onCallGoingAccepted();
        } else if ("903".equals(msg.getAction())) {
            onCallGoingRejected();
        } else if ("904".equals(msg.getAction())) {
            onRealtimeCallBusy();
        } else if ("905".equals(msg.getAction())) {
            onRealtimeCallHangup();
        } else if ("906".equals(msg.getAction())) {
            onCallGoingCanceled();
        } else if ("907".equals(msg.getAction()) && null != peerConnection) {
            // The message content is JSON, which is deserialized directly into an IceCandidate.
            IceCandidate iceCandidate = GsonUtils.fromJson(msg.getContent(), IceCandidate.class);
            peerConnection.addIceCandidate(iceCandidate);
        } else if ("908".equals(msg.getAction())) {
            SessionDescription sessionDescription = GsonUtils.fromJson(msg.getContent(), SessionDescription.class);
            peerConnection.setRemoteDescription(CoupleRealtimeCallActivity.this, sessionDescription);
            onReceivedOffer();
        } else if ("909".equals(msg.getAction())) {
            SessionDescription sessionDescription = GsonUtils.fromJson(msg.getContent(), SessionDescription.class);
            peerConnection.setRemoteDescription(CoupleRealtimeCallActivity.this, sessionDescription);
            onReceivedAnswer();
        }
    }

    /**
     * Camera2 is used when the device supports it. A front-facing camera is preferred, then the
     * first other camera is tried, and the result is null when no camera devices exist.
     */
    protected VideoCapturer createCameraCapturer() {
        CameraEnumerator enumerator;
        if (Camera2Enumerator.isSupported(this)) {
            enumerator = new Camera2Enumerator(this);
        } else {
            enumerator = new Camera1Enumerator(true);
        }
        final String[] deviceNames = enumerator.getDeviceNames();

        // First, try to find front facing camera
        for (String deviceName : deviceNames) {
            if (enumerator.isFrontFacing(deviceName)) {
                return enumerator.createCapturer(deviceName, null);
            }
        }

        // Front facing camera not found, try something else
        for (String deviceName : deviceNames) {
            if (!enumerator.isFrontFacing(deviceName)) {
                return enumerator.createCapturer(deviceName, null);
            }
        }

        return null;
    }

    /**
     * Routes audio to the earpiece on a background thread by turning the speakerphone off and
     * using communication mode; toggleSpeaker does the opposite.
     */
    public void toggleEarpiece() {
        CoupleBackgroundThreadHandler.post(() -> {
            AudioManager audioManager = ContextCompat.getSystemService(getApplicationContext(), AudioManager.class);
            audioManager.setSpeakerphoneOn(false);
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);

        });
    }

    public void toggleSpeaker() {
        CoupleBackgroundThreadHandler.post(() -> {
            AudioManager audioManager = ContextCompat.getSystemService(getApplicationContext(), AudioManager.class);
            audioManager.setSpeakerphoneOn(true);
            audioManager.setMode(AudioManager.MODE_NORMAL);
        });

    }

    /**
     * The result comes back asynchronously in onCreateSuccess or onCreateFailure.
     */
    public void createOffer() {
        peerConnection.createOffer(CoupleRealtimeCallActivity.this, sdpMediaConstraints);
    }

    public void createAnswer() {
        peerConnection.createAnswer(CoupleRealtimeCallActivity.this, sdpMediaConstraints);
    }

    @Override
    public void onIceCandidatesRemoved(IceCandidate[] candidates) {

    }

    @Override
    public void onIceConnectionReceivingChange(boolean receiving) {

    }

    @Override
    public void onIceGatheringChange(PeerConnection.IceGatheringState state) {

    }

    /**
     * Each locally gathered candidate is sent to the friend through the signaling service, and the
     * friend's candidates arrive here as action 907.
     */
    @Override
    public final void onIceCandidate(IceCandidate iceCandidate) {
        CoupleWebrtcServiceManager.syncIceCandidate(friend.account, iceCandidate);
    }

    /**
     * Crops the blurred avatar to the screen's aspect ratio. For example, on a 1080x1920 screen a
     * 400x300 bitmap gives min(1080*300/1920, 400) = min(168, 400) = 168, so a 168x300 slice is
     * cut starting at a random x from 0 to 231.
     */
    @Override
    public void onImageLoadSucceed(Object tag, Bitmap resource) {
        int bitmapWidth = resource.getWidth();
        int bitmapHeight = resource.getHeight();


        // A zero-sized bitmap is treated as a load failure and gives a black background instead of
        // a crop.
        if (bitmapHeight == 0 || bitmapWidth == 0) {
            onImageLoadFailure(tag);
            return;
        }


        int newBitmapWidth = Math.min(Resources.getSystem().getDisplayMetrics().widthPixels * bitmapHeight / Resources.getSystem().getDisplayMetrics().heightPixels, bitmapWidth);

        // Random horizontal crop matching the screen's aspect ratio
        int startX = bitmapWidth > newBitmapWidth ? new Random().nextInt(bitmapWidth - newBitmapWidth) : 0;

        Bitmap newBitmap = Bitmap.createBitmap(resource, startX, 0, newBitmapWidth, bitmapHeight);
        getWindow().setBackgroundDrawable(new BitmapDrawable(getResources(), newBitmap));

    }

    @Override
    public void onImageLoadFailure(Object tag) {
        getWindow().setBackgroundDrawableResource(android.R.color.black);
    }

    @Override
    public void onSignalingChange(PeerConnection.SignalingState signalingState) {

    }

    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {

    }

    /**
     * Keeps only the first remote video track, if there is one. On the UI thread it hides the hint
     * and picks the video or audio hook depending on whether a video track was found.
     */
    @Override
    public void onAddStream(MediaStream mediaStream) {

        chatCall.state = 0;

        if (mediaStream.videoTracks.size() > 0) {
            this.remoteVideoTrack = mediaStream.videoTracks.get(0);
        }


        runOnUiThread(() -> {
            hintView.setVisibility(View.GONE);

            if (remoteVideoTrack != null) {
                onAddRemoteVideoStream();
            } else {
                onAddRemoteAudioStream();
            }

        });
    }

    public void onAddRemoteVideoStream() {

    }

    public void onAddRemoteAudioStream() {

    }

    @Override
    public void onRemoveStream(MediaStream mediaStream) {

    }

    @Override
    public void onDataChannel(DataChannel dataChannel) {

    }

    @Override
    public void onRenegotiationNeeded() {

    }

    @Override
    public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {

    }

    /**
     * The created description becomes the local description and is then passed to both hooks. A
     * subclass must therefore tell an offer from an answer itself, or override only the hook that
     * matches its role.
     */
    @Override
    public void onCreateSuccess(SessionDescription sessionDescription) {
        peerConnection.setLocalDescription(CoupleRealtimeCallActivity.this, sessionDescription);
        onOfferCreated(sessionDescription);
        onAnswerCreated(sessionDescription);
    }

    public void onOfferCreated(SessionDescription sessionDescription) {

    }


    public void onAnswerCreated(SessionDescription sessionDescription) {

    }

    @Override
    public void onSetSuccess() {

    }

    @Override
    public void onCreateFailure(String error) {

    }

    @Override
    public void onSetFailure(String error) {

    }

    public void onAcceptCallClicked(View v) {

    }

    public void onCallCancelClicked(View v) {

    }

    /**
     * Tells the friend about the hang-up through the signaling service. The activity then finishes
     * once the end sound completes or fails.
     */
    public void onHuangUpClicked(View v) {
        disPlayGeneralMsg(getResources().getString(R.string.couple_tips_calling_hangup));
        CoupleWebrtcServiceManager.hangupCall(friend.account);
        playEndSound();
    }

    protected void showSelfSurfaceView() {
        findViewById(R.id.small_size_preview).setVisibility(View.VISIBLE);
    }

    protected void hideLogoAndName() {
        findViewById(R.id.name).setVisibility(View.GONE);
        findViewById(R.id.logo).setVisibility(View.GONE);
    }

    protected void setHintText(int resId) {
        this.hintView.setText(resId);
    }

    protected void showBottomControlButton() {
        findViewById(R.id.control_button_group).setVisibility(View.VISIBLE);
    }

    protected void hideBottomDecideButton() {
        findViewById(R.id.decide_button_group).setVisibility(View.GONE);
    }


    /**
     * The id is taken from the current time and the action is set to "0". Content and timestamp
     * are filled in later by notifyChatWindow.
     */
    protected void initLocalMessage() {
        message = new CoupleMessage();
        message.id = System.currentTimeMillis();
        message.action = "0";
        message.sender = CoupleGlobal.getCurrentAccount();
        message.receiver = friend.account;
    }

    /**
     * Duration is measured at the moment of the call. The record is saved to the repository, and
     * the same chat item is then sent in two local broadcasts, one for the open chat window and
     * one for the recent-chats list.
     */
    protected void notifyChatWindow() {
        chatCall.duration = getCallDuration();
        message.content = GsonUtils.toJson(chatCall);
        message.timestamp = System.currentTimeMillis();
        CoupleMessageRepository.add(message);


        CoupleChatItem chatItem = new CoupleChatItem(message, friend);


        Intent intent = new Intent(CoupleConstant.Action.ACTION_WINDOW_ADD_MESSAGE);
        intent.putExtra(CoupleChatItem.NAME, chatItem);

        CoupleAppTools.sendLocalBroadcast(CoupleAppLifecycleImpl.getInstance(), intent);


        Intent intent1 = new Intent("com.farsunset.lvxin.ACTION_RECENT_APPEND_CHAT");
        intent1.putExtra(CoupleChatItem.NAME, chatItem);
        CoupleAppTools.sendLocalBroadcast(CoupleAppLifecycleImpl.getInstance(), intent1);

    }

    public void onRealtimeCallBusy() {

    }

    public abstract void onRealtimeCallHangup();

    public void onCallGoingCanceled() {

    }

    public void onCallGoingRejected() {

    }

    public void onCallGoingAccepted() {

    }

    public void onReceivedOffer() {

    }

    public void onReceivedAnswer() {

    }

    /**
     * Sends the task to the back and starts the realtime service with the friend, the call type
     * and this concrete class, so the notification can reopen this screen.
     */
    public void onMinimizeClicked(View v) {

        moveTaskToBack(true);


        Intent intent = new Intent(this, CoupleRealtimeCallService.class);
        intent.putExtra(CoupleFriend.NAME, friend);
        intent.putExtra("ATTR_TYPE", chatCall.type);
        intent.putExtra("ATTR_TARGET_CLASS", this.getClass());
        intent.setAction(CoupleConstant.Action.ACTION_REALTIME_CALL_NOTIFY);
        startService(intent);

        disPlayGeneralMsg(getResources().getString(R.string.couple_tips_call_minimize_top_notification));
    }


    /**
     * Each tick shows the elapsed time since startTime and reschedules itself one second later. It
     * keeps running until onDestroy removes its messages.
     */
    Handler recordHandler = new Handler() {


        @Override
        public void handleMessage(Message msg) {

            long duration = getCallDuration();


            timeView.setText(CoupleAppTools.formatToDurationTime(duration));

            recordHandler.sendEmptyMessageDelayed(0, 1000);
        }
    };

    /**
     * A single delayed message calls onOutGoingTimeout; startConnectedTimer cancels it once the
     * call connects.
     */
    Handler timeoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            onOutGoingTimeout();
        }
    };

    public void onOutGoingTimeout() {

    }

    /**
     * For example, with startTime 1000 and the current time 66000, the duration is 65000 ms.
     */
    public long getCallDuration() {
        return startTime != 0 ? System.currentTimeMillis() - startTime : 0;

    }

    /**
     * Cancels the outgoing timeout, records the start time and sends the first duration tick
     * immediately.
     */
    public void startConnectedTimer() {
        timeoutHandler.removeMessages(0);
        startTime = System.currentTimeMillis();
        recordHandler.sendEmptyMessage(0);
    }

    /**
     * Schedules the timeout for 30 * 1000 = 30000 ms.
     */
    public void startCallingTimeoutTimer() {
        timeoutHandler.sendEmptyMessageDelayed(0, 30 * 1000);
    }

    /**
     * Creates a new player for the ringback and loops it until stopBackgroundSound is called.
     */
    protected void playBackgroundSound() {
        mediaPlayer = MediaPlayer.create(this, R.raw.calling);
        mediaPlayer.setLooping(true);
        mediaPlayer.start();

    }


    /**
     * Stops the ringback first. Finishing happens later, from the end player's completion or error
     * listener.
     */
    protected void playEndSound() {

        stopBackgroundSound();

        MediaPlayer endPlayer = MediaPlayer.create(CoupleRealtimeCallActivity.this, R.raw.callend);
        endPlayer.setOnCompletionListener(mp -> finish());
        endPlayer.setOnErrorListener((mp, what, extra) -> {
            finish();
            return true;
        });
        endPlayer.start();
    }

    /**
     * Does nothing when no player exists. After a release the field is cleared, so a second call
     * also does nothing.
     */
    protected void stopBackgroundSound() {
        if (mediaPlayer == null) {
            return;
        }


        if (this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.stop();
        }
        mediaPlayer.release();
        mediaPlayer = null;
    }
}
