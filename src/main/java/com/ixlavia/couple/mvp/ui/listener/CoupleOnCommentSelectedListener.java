package com.ixlavia.couple.mvp.ui.listener;

import android.view.View;

/**
 * Told when a comment of a moment is picked.
 */
public interface CoupleOnCommentSelectedListener {

    void onCommentSelected(Object comment, View view);
}
