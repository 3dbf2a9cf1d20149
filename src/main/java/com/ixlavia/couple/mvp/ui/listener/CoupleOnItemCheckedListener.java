package com.ixlavia.couple.mvp.ui.listener;

import android.view.View;

/**
 * Told when an item's check box changes.
 */
public interface CoupleOnItemCheckedListener {

    void onItemChecked(Object data, View itemView, boolean isChecked);
}
