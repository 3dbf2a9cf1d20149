package com.ixlavia.couple.mvp.ui.listener;

import com.ixlavia.couple.database.model.CoupleMessage;
import com.ixlavia.couple.mvp.model.bean.CoupleMessageSource;

/**
 * Told when the chat record list adds a message.
 */
public interface CoupleOnAddMessageListener {

    void onAddMessage(CoupleMessage message, CoupleMessageSource source);
}
