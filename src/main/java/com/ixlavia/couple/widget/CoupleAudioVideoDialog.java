/*
 * Bottom dialog offering video, audio and cancel rows. onCreateView inflates the layout and stores
 * the three rows in fields, and setUiBeforShow then attaches click handlers, so it needs those
 * fields already set. Choosing video or audio posts a CoupleAudioVideoDialogEvent on the default
 * EventBus and then dismisses the dialog.
 */
package com.ixlavia.couple.widget;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixlavia.couple.R;
import com.ixlavia.couple.mvp.ui.event.CoupleAudioVideoDialogEvent;
import com.flyco.dialog.widget.base.BottomBaseDialog;

import org.simple.eventbus.EventBus;

public class CoupleAudioVideoDialog extends BottomBaseDialog<CoupleAudioVideoDialog> {
    private RelativeLayout rlVideo;
    private RelativeLayout rlAudio;
    private RelativeLayout rlCancel;

    public CoupleAudioVideoDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.couple_dialog_audio_video, null);
        rlVideo = (RelativeLayout) inflate.findViewById(R.id.rlVideo);
        rlAudio = (RelativeLayout) inflate.findViewById(R.id.rlAudio);
        rlCancel = (RelativeLayout) inflate.findViewById(R.id.rlCancel);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        rlVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 1 marks the video choice, and code 2 below marks audio. Subscribers receive
                // the event only if they listen under the exact "CoupleAudioVideo" tag.
                CoupleAudioVideoDialogEvent event = new CoupleAudioVideoDialogEvent(1);
                EventBus.getDefault().post(event, "CoupleAudioVideo");
                dismiss();
            }
        });
        rlAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CoupleAudioVideoDialogEvent event = new CoupleAudioVideoDialogEvent(2);
                EventBus.getDefault().post(event, "CoupleAudioVideo");
                dismiss();
            }
        });
        rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only dismisses, so subscribers are not told about it.
                dismiss();
            }
        });
    }
}
