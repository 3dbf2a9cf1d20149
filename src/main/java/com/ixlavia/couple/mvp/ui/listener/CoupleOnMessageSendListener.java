package com.ixlavia.couple.mvp.ui.listener;

import com.ixlavia.couple.database.model.CoupleMessage;

/**
 * End of sending one chat message.
 */
public interface CoupleOnMessageSendListener {

    void onMessageSendSuccess(CoupleMessage message);

    void onMessageSendFailure(CoupleMessage message, String code);
}
