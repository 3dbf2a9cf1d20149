package com.ixlavia.couple.mvp.ui.listener;

/**
 * Progress of a file transfer of a chat message.
 */
public interface CoupleOnTransmitProgressListener {

    void onProgress(float progress);
}
