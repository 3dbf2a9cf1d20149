/*
 * Base of a row that shows a message the user sent. displayMessage fills the shared views, then
 * draws the sending state, and it sends the message when its state is "-1". Sending runs in static
 * methods on the message object alone: the message is marked "-2" and stored, its attachment is
 * uploaded, it is posted to the server, and finish stores the end state ("1" or "-3") and sends a
 * local broadcast. Because this path does not hold the view, a recycled row still gets its result
 * through that broadcast.
 */
package com.ixlavia.couple.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.ixlavia.commonsdk.core.Constants;
import com.ixlavia.couple.R;
import com.ixlavia.couple.app.CoupleAppLifecycleImpl;
import com.ixlavia.couple.database.CoupleMessageRepository;
import com.ixlavia.couple.database.model.CoupleMessage;
import com.ixlavia.couple.mvp.model.bean.CoupleChatFile;
import com.ixlavia.couple.mvp.model.bean.CoupleChatItem;
import com.ixlavia.couple.mvp.model.bean.CoupleChatVoice;
import com.ixlavia.couple.mvp.model.bean.CoupleFileResource;
import com.ixlavia.couple.mvp.model.bean.CoupleMessageSource;
import com.ixlavia.couple.mvp.model.bean.CoupleSNSChatImage;
import com.ixlavia.couple.mvp.model.bean.CoupleSNSVideo;
import com.ixlavia.couple.mvp.ui.listener.CoupleHttpRequestListener;
import com.ixlavia.couple.mvp.ui.listener.CoupleOnMessageSendListener;
import com.ixlavia.couple.network.CoupleCloudFileUploader;
import com.ixlavia.couple.network.http.CoupleHttpServiceManager;
import com.ixlavia.couple.network.http.CoupleOriginalCall;
import com.ixlavia.couple.network.http.CoupleRetryFileUploadListener;
import com.ixlavia.couple.network.http.CoupleSimpleFileUploadListener;
import com.ixlavia.couple.network.result.CoupleSendMessageResult;
import com.ixlavia.couple.utils.CoupleAppTools;
import com.ixlavia.couple.utils.CoupleFileURLBuilder;

import java.io.File;

/**
 * Base of a sent chat message row: the content view of the message's format, its read mark and
 * its sending state. A message not sent yet (state -1) is sent when its row first shows it.
 */
public abstract class CoupleBaseToMessageView extends RelativeLayout implements CoupleOnMessageSendListener {

    /**
     * The message this row shows, which is also kept as the row's tag.
     */
    protected CoupleMessage message;

    protected CoupleMessageSource source;

    protected CoupleWebImageView iconView;

    protected TextView nameView;

    protected CoupleEmoticonTextView textView;

    protected CoupleChatImageView imageView;

    protected CoupleChatVideoView videoView;

    protected CoupleChatCallView callView;

    /**
     * Looked up on first use in showReadMark, so it stays null until a read mark is shown.
     */
    protected View readMarkView;

    /**
     * Null when the layout has no view with this id; displaySendState then does nothing.
     */
    protected TextView sendStateView;

    public CoupleBaseToMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        iconView = findViewById(R.id.icon);
        nameView = findViewById(R.id.name);
        textView = findViewById(R.id.textView);
        imageView = findViewById(R.id.imageView);
        videoView = findViewById(R.id.videoView);
        callView = findViewById(R.id.callView);
        sendStateView = findViewById(R.id.sendState);
    }

    /**
     * Shows the message of the source; the row's tag is the message, so the list finds the row.
     */
    public void displayMessage(CoupleMessage message, CoupleMessageSource source) {
        this.message = message;
        this.source = source;
        setTag(message);
        if (iconView != null) {
            iconView.load(source.getWebIcon(), source.getDefaultIconRID(), 999);
        }
        if (nameView != null) {
            nameView.setText(source.getName());
        }
        displayMessage();
        displaySendState();
        // send sets the state to "-2" at once, so showing the same message again does not send it
        // twice.
        if ("-1".equals(message.state)) {
            send(message, source);
        }
    }

    @Override
    public void onMessageSendSuccess(CoupleMessage message) {
        // Only the state is copied, because the reported message may be a different object from
        // the one this row holds.
        this.message.state = message.state;
        displaySendState();
    }

    @Override
    public void onMessageSendFailure(CoupleMessage message, String code) {
        this.message.state = message.state;
        displaySendState();
    }

    /**
     * Sending (-1, -2) and failed (-3) show under the content; a sent message shows nothing.
     */
    private void displaySendState() {
        if (sendStateView == null) {
            return;
        }
        // Any state other than "-1", "-2" and "-3", such as "1", hides the view.
        boolean failed = "-3".equals(message.state);
        sendStateView.setVisibility(failed || "-1".equals(message.state) || "-2".equals(message.state) ? VISIBLE : GONE);
        // The sending label is set even while the view is hidden; only "-3" shows the failed
        // label.
        sendStateView.setText(failed ? R.string.couple_label_message_send_failed : R.string.couple_label_message_sending);
    }

    /**
     * Marks the message as sending (-2), uploads its attachment, then posts it to the server.
     */
    private static void send(CoupleMessage message, CoupleMessageSource source) {
        // Runs before the message is stored, because it rewrites message.content so that it names
        // the file key used on the server.
        CoupleFileResource attachment = takeAttachment(message);
        message.state = "-2";
        // Stores the message as sending before any network call, so it is already in the record
        // list if the upload or the post fails.
        CoupleMessageRepository.add(message);
        if (attachment == null) {
            post(message, source);
            return;
        }
        // The post waits for the attachment; a failed upload ends the message as "-3" and it is
        // not posted.
        CoupleCloudFileUploader.asyncUpload(attachment, new CoupleSimpleFileUploadListener() {
            @Override
            public void onUploadCompleted(CoupleFileResource resource) {
                post(message, source);
            }

            @Override
            public void onUploadFailed(CoupleFileResource resource, Exception e) {
                finish(message, source, "-3", null);
            }
        });
    }

    /**
     * The file of a picture (1), voice (2), file (3) or video (8) message, under the key that the
     * content names on the server; a picture and a voice note name their local file until then.
     */
    private static CoupleFileResource takeAttachment(CoupleMessage message) {
        if ("1".equals(message.format)) {
            CoupleSNSChatImage image = GsonUtils.fromJson(message.content, CoupleSNSChatImage.class);
            File file = new File(Uri.parse(image.image).getPath());
            image.image = image.thumb = file.getName();
            message.content = GsonUtils.toJson(image);
            return new CoupleFileResource(image.getBucket(), image.image, file);
        }
        if ("2".equals(message.format)) {
            // The voice file field holds a local path; it is kept as the File to upload and is
            // replaced in the content by its bare name.
            CoupleChatVoice voice = GsonUtils.fromJson(message.content, CoupleChatVoice.class);
            File file = new File(voice.file);
            voice.file = file.getName();
            message.content = GsonUtils.toJson(voice);
            return new CoupleFileResource(CoupleFileURLBuilder.BUCKET_CHAT, voice.file, file);
        }
        if ("3".equals(message.format)) {
            // A file message's content is left as it is; its file field is already the key, and
            // getLocalFile supplies the data.
            CoupleChatFile chatFile = GsonUtils.fromJson(message.content, CoupleChatFile.class);
            return new CoupleFileResource(CoupleFileURLBuilder.BUCKET_CHAT, chatFile.file, chatFile.getLocalFile());
        }
        if ("8".equals(message.format)) {
            // Both the video and its thumbnail are read from the video cache folder under their
            // keys.
            CoupleSNSVideo video = GsonUtils.fromJson(message.content, CoupleSNSVideo.class);
            // the thumbnail goes on its own, retried by the shared listener
            CoupleCloudFileUploader.asyncUpload(new CoupleFileResource(video.getBucket(), video.image,
                    new File(Constants.CACHE_DIR_VIDEO, video.image)), CoupleRetryFileUploadListener.getInstance());
            // Only the video file goes back to send, so the post waits for the video but not for
            // the thumbnail.
            return new CoupleFileResource(video.getBucket(), video.video, new File(Constants.CACHE_DIR_VIDEO, video.video));
        }
        // Text and every other format have no attachment and are posted straight away.
        return null;
    }

    private static void post(CoupleMessage message, CoupleMessageSource source) {
        CoupleHttpServiceManager.sendMessage(message, new CoupleHttpRequestListener<CoupleSendMessageResult>() {
            @Override
            public void onHttpRequestSucceed(CoupleSendMessageResult result, CoupleOriginalCall call) {
                // An id of 0 or less leaves the local id and timestamp in place.
                if (result.isSuccess() && result.id > 0) {
                    // the server's id names the message from now on (read receipts, withdrawals)
                    CoupleMessageRepository.deleteById(message.id);
                    message.id = result.id;
                    message.timestamp = result.timestamp;
                    CoupleMessageRepository.add(message);
                }
                // finish reads message.id after it has been replaced, so the status is written to
                // the row under the server's id.
                finish(message, source, result.isSuccess() ? "1" : "-3", result.code);
            }

            @Override
            public void onHttpRequestFailure(Exception exception, CoupleOriginalCall call) {
                // A network failure passes no code, as an upload failure does.
                finish(message, source, "-3", null);
            }
        });
    }

    /**
     * Stores the end state and tells the chat's record list, which refreshes the message's row.
     */
    private static void finish(CoupleMessage message, CoupleMessageSource source, String state, String code) {
        // The in-memory message gets the end state as well, so a row holding this same object
        // redraws correctly.
        message.state = state;
        CoupleMessageRepository.updateStatus(message.id, state);
        Intent intent = new Intent("com.farsunset.lvxin.ACTION_WINDOW_REFRESH_MESSAGE");
        intent.putExtra(CoupleChatItem.NAME, new CoupleChatItem(message, source));
        // Null when the failure came from the upload or the network and not from the server's
        // answer.
        intent.putExtra("code", code);
        CoupleAppTools.sendLocalBroadcast(CoupleAppLifecycleImpl.getInstance(), intent);
    }

    /**
     * The view that holds the message's content.
     */
    public abstract View getContentView();

    public abstract void displayMessage();

    /**
     * Shows that the receiver has read the message.
     */
    public void showReadMark() {
        if (readMarkView == null) {
            // A layout with no readMark view leaves the field null, and the call then does
            // nothing.
            readMarkView = findViewById(R.id.readMark);
        }
        if (readMarkView != null) {
            readMarkView.setVisibility(VISIBLE);
        }
    }
}
