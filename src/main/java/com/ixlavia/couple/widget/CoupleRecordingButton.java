/*
 * Records microphone audio to an AMR narrow-band file in the cache directory while the button is
 * held. The touch handler runs two private steps in order: start creates the file and recorder and
 * stamps the start time, and stop measures the elapsed time, releases the recorder, then either
 * passes a voice object on or deletes the file. Both steps share the recorder, file and start
 * time, and a null recorder marks that no recording is running.
 */
package com.ixlavia.couple.widget;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import com.ixlavia.commonsdk.core.Constants;
import com.ixlavia.couple.mvp.model.bean.CoupleChatVoice;

import java.io.File;
import java.util.UUID;

/**
 * The press-and-hold button that records a voice message: recording starts on press and ends on
 * release, which hands the file and its length to the listener (a release after less than a second
 * is dropped).
 */
public class CoupleRecordingButton extends AppCompatButton {

    /**
     * Called on the UI thread from the touch handler, with the file's absolute path and its length
     * in whole seconds.
     */
    public interface OnRecordCompletedListener {
        void onRecordCompleted(CoupleChatVoice voice);
    }

    /**
     * The shortest recording that is passed on, in milliseconds.
     */
    private static final long MIN_LENGTH = 1000;

    private OnRecordCompletedListener onRecordCompletedListener;

    /**
     * Non-null only between a successful start and the next stop.
     */
    private MediaRecorder recorder;

    private File file;

    private long startTime;

    public CoupleRecordingButton(Context context) {
        super(context);
    }

    public CoupleRecordingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRecordCompletedListener(OnRecordCompletedListener listener) {
        this.onRecordCompletedListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for the press keeps this view receiving the release or cancel that
        // follows it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            start();
            setPressed(true);
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            setPressed(false);
            // A cancel, such as a gesture taken over by a parent, stops and discards the
            // recording; only a real release may send it.
            stop(event.getAction() == MotionEvent.ACTION_UP);
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void start() {
        // A UUID without dashes gives a unique 32-character name, so recordings never overwrite
        // each other.
        file = new File(Constants.CACHE_DIR_FILE, UUID.randomUUID().toString().replace("-", "") + ".amr");
        file.getParentFile().mkdirs();
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            startTime = System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
            // On any setup failure the recorder is released and nulled, so the later stop returns
            // at once.
            recorder.release();
            recorder = null;
        }
    }

    private void stop(boolean send) {
        if (recorder == null) return;
        // The length is measured before stopping, so it covers only the recording; for example, a
        // 2,700 ms hold gives 2 seconds after the division below.
        long length = System.currentTimeMillis() - startTime;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            send = false;
        }
        recorder.release();
        recorder = null;
        if (send && length >= MIN_LENGTH && onRecordCompletedListener != null) {
            CoupleChatVoice voice = new CoupleChatVoice();
            voice.file = file.getAbsolutePath();
            // Integer division truncates, so 1,999 ms becomes 1 second; because of MIN_LENGTH the
            // result is at least 1.
            voice.length = length / 1000;
            onRecordCompletedListener.onRecordCompleted(voice);
        } else {
            // A dropped recording, whether too short, cancelled, failed or without a listener, is
            // removed from the cache.
            file.delete();
        }
    }
}
