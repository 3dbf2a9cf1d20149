package com.ixlavia.couple.mvp.ui.listener;

import com.ixlavia.couple.mvp.model.bean.CoupleMessageSource;

/**
 * Picking, dropping and opening contacts in a contact list.
 */
public interface CoupleOnContactHandleListener {

    boolean onContactSelected(CoupleMessageSource contact);

    void onContactCanceled(CoupleMessageSource contact);

    void onContactClicked(CoupleMessageSource contact);
}
