package com.ixlavia.couple.mvp.ui.listener;

/**
 * Events of the chat input panel.
 */
public interface CoupleOnInputPanelEventListener {

    void onSendButtonClicked(String message);

    void onKeyboardStateChanged(boolean showing);

    void onMessageInsertAt();

    void onMessageTextDelete(String text);
}
