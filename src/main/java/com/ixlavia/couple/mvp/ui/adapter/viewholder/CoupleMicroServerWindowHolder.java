/*
 * Holds a chat-window row whose item view may itself be the outgoing text view or the reply view.
 * Each reference is set only when the item view is an instance of that type, and the date label is
 * searched inside it.
 */
package com.ixlavia.couple.mvp.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.couple.R;
import com.ixlavia.couple.widget.CoupleBaseMicroServerFromView;
import com.ixlavia.couple.widget.CoupleMicroServerToTextView;

public class CoupleMicroServerWindowHolder extends RecyclerView.ViewHolder {

    public final TextView dateTime;
    /**
     * The two view fields stay null when the item view is not of their type, so callers must check
     * them before use.
     */
    public CoupleMicroServerToTextView toTextMessageView;
    public CoupleBaseMicroServerFromView replyMessageView;

    public CoupleMicroServerWindowHolder(View itemView) {
        super(itemView);
        if (itemView instanceof CoupleMicroServerToTextView) {
            toTextMessageView = (CoupleMicroServerToTextView) itemView;
        }
        // The two checks are independent, so both fields are set if the item view matches both
        // types.
        if (itemView instanceof CoupleBaseMicroServerFromView) {
            replyMessageView = (CoupleBaseMicroServerFromView) itemView;
        }
        dateTime = itemView.findViewById(R.id.couple_datetime);
    }
}
