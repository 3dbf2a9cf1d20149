/*
 * Keeps one chat's messages in display order, with the oldest at index 0, and picks one of five
 * row layouts for each. Any message whose sender is the current account uses the single "to"
 * layout; the others are split by format. Each bound row shows its time label only when it starts
 * a new gap in the conversation, and hands the message and the chat's source to whatever message
 * view its layout holds. addMessage appends at the bottom, addAllMessage puts an older page before
 * the rows, and removeMessage drops one record by id.
 */
package com.ixlavia.couple.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.couple.R;
import com.ixlavia.couple.app.CoupleGlobal;
import com.ixlavia.couple.database.model.CoupleMessage;
import com.ixlavia.couple.mvp.model.bean.CoupleMessageSource;
import com.ixlavia.couple.mvp.ui.adapter.viewholder.CoupleChatRecordViewHolder;
import com.ixlavia.couple.utils.CoupleAppTools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * The records of one chat, oldest first: a sent message shows in a "to" row, a received one in a
 * "from" row of its format (text, image, video, call).
 */
public class CoupleChatRecordListViewAdapter extends RecyclerView.Adapter<CoupleChatRecordViewHolder> {

    /**
     * View type ids; they only need to be distinct, since onCreateViewHolder maps each one to its
     * layout.
     */
    private static final int TYPE_TO = 0;
    private static final int TYPE_FROM_TEXT = 1;
    private static final int TYPE_FROM_IMAGE = 2;
    private static final int TYPE_FROM_VIDEO = 3;
    private static final int TYPE_FROM_CALL = 4;

    private final List<CoupleMessage> list = new ArrayList<>();

    private final CoupleMessageSource messageSource;

    public CoupleChatRecordListViewAdapter(CoupleMessageSource messageSource) {
        this.messageSource = messageSource;
    }

    @Override
    public int getItemViewType(int position) {
        CoupleMessage message = list.get(position);
        // Objects.equals also copes with a null sender, which falls through to the "from" types.
        if (Objects.equals(message.sender, CoupleGlobal.getCurrentAccount())) {
            return TYPE_TO;
        }
        // Formats "9" and "10" are the ones the incoming video and outgoing voice call screens
        // write for their records. A null or unknown format shows as text.
        if ("1".equals(message.format)) return TYPE_FROM_IMAGE;
        if ("8".equals(message.format)) return TYPE_FROM_VIDEO;
        if ("9".equals(message.format) || "10".equals(message.format)) return TYPE_FROM_CALL;
        return TYPE_FROM_TEXT;
    }

    @NonNull
    @Override
    public CoupleChatRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout;
        switch (viewType) {
            case TYPE_TO: layout = R.layout.couple_item_chat_record_to_text; break;
            case TYPE_FROM_IMAGE: layout = R.layout.couple_item_chat_record_from_image; break;
            case TYPE_FROM_VIDEO: layout = R.layout.couple_item_chat_record_from_video; break;
            case TYPE_FROM_CALL: layout = R.layout.couple_item_chat_record_from_call; break;
            default: layout = R.layout.couple_item_chat_record_from_text; break;
        }
        return new CoupleChatRecordViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CoupleChatRecordViewHolder holder, int position) {
        CoupleMessage message = list.get(position);
        // the time shows when five minutes or more lie between a message and the one before
        boolean showTime = position == 0 || message.timestamp - list.get(position - 1).timestamp >= 5 * 60 * 1000;
        holder.dateTime.setVisibility(showTime ? View.VISIBLE : View.GONE);
        holder.dateTime.setText(CoupleAppTools.howTimeAgo(message.timestamp));
        // A layout may carry a to view, a from view or both, and only the ones present are filled.
        if (holder.toMessageView != null) {
            holder.toMessageView.displayMessage(message, messageSource);
        }
        if (holder.fromMessageView != null) {
            holder.fromMessageView.displayMessage(message, messageSource);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public int getMessageCount() {
        return list.size();
    }

    public CoupleMessage getLastMessage() {
        // Returns null for an empty chat rather than throwing.
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    public void addMessage(CoupleMessage message) {
        list.add(message);
        notifyItemInserted(list.size() - 1);
    }

    /**
     * Puts an older batch (newest first, as the repository gives it) before the shown records.
     */
    public void addAllMessage(List<CoupleMessage> messages) {
        // Copies the batch so the caller's list is not reversed. Example: a batch [m9, m8, m7]
        // becomes [m7, m8, m9] and goes before the current first record.
        List<CoupleMessage> older = new ArrayList<>(messages);
        Collections.reverse(older);
        list.addAll(0, older);
        // A full refresh is needed because every position shifts and the old first row's time
        // label may change once a record precedes it.
        notifyDataSetChanged();
    }

    public void removeMessage(long id) {
        // Linear search that removes only the first record with this id and does nothing if there
        // is none.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).id == id) {
                list.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }
}
