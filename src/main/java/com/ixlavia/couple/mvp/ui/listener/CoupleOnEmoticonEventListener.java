/*
 * Callbacks from the emoticon panel: one for picking an emoticon item, and one for the delete key,
 * which carries no item.
 */
package com.ixlavia.couple.mvp.ui.listener;

import com.ixlavia.couple.mvp.model.bean.CoupleEmoticonItem;

/**
 * Emoticon panel clicks.
 */
public interface CoupleOnEmoticonEventListener {

    void onEmoticonClicked(CoupleEmoticonItem item);

    void onDeleteEmoticonClicked();
}
