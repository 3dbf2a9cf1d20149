package com.ixlavia.couple.mvp.ui.event;

/**
 * 语音、视频通话选择之后的Event (tag "CoupleAudioVideo"): type 1 视频, 2 语音
 */
public class CoupleAudioVideoDialogEvent {
    private int type;

    public CoupleAudioVideoDialogEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
