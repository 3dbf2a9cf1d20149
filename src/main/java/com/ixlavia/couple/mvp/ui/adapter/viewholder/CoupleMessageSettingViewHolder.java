/*
 * Holds the label, hint and switch views of one message-setting row, looked up once by id at
 * construction so binding code can set text and checked state without further lookups.
 */
package com.ixlavia.couple.mvp.ui.adapter.viewholder;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.couple.R;

/**
 * One switch of the message settings: its label, hint and switch.
 */
public class CoupleMessageSettingViewHolder extends RecyclerView.ViewHolder {

    public final TextView label;

    public final TextView hint;

    /**
     * Typed as CompoundButton, so any checkable widget with the appSwitch id fits.
     */
    public final CompoundButton appSwitch;

    public CoupleMessageSettingViewHolder(View itemView) {
        super(itemView);
        label = itemView.findViewById(R.id.label);
        hint = itemView.findViewById(R.id.hint);
        appSwitch = itemView.findViewById(R.id.appSwitch);
    }
}
