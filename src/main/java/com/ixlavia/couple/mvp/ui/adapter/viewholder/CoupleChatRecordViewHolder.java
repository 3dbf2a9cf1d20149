/*
 * Holds one chat-record row: a date-time label plus both an outgoing and an incoming message view,
 * found once in the item layout.
 */
package com.ixlavia.couple.mvp.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.couple.R;
import com.ixlavia.couple.widget.CoupleBaseFromMessageView;
import com.ixlavia.couple.widget.CoupleBaseToMessageView;

public class CoupleChatRecordViewHolder extends RecyclerView.ViewHolder {
    public final TextView dateTime;

    public final CoupleBaseToMessageView toMessageView;

    public final CoupleBaseFromMessageView fromMessageView;


    /**
     * Both message views are fetched from the same row layout, so one holder type serves either
     * direction and binding code picks which one to use.
     */
    public CoupleChatRecordViewHolder(View itemView) {
        super(itemView);

        dateTime = itemView.findViewById(R.id.couple_datetime);
        toMessageView = itemView.findViewById(R.id.to_message_view);
        fromMessageView = itemView.findViewById(R.id.from_message_view);
    }
}
