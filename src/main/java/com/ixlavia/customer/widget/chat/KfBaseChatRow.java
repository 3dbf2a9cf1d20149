package com.ixlavia.customer.widget.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.ixlavia.customer.R;
import com.ixlavia.customer.mvp.ui.adapter.KfChatAdapter;
import com.ixlavia.customer.mvp.ui.activity.KfChatActivity;
import com.ixlavia.customer.widget.holder.KfBaseHolder;
import com.moor.imkf.model.entity.FromToMessage;

/**
 * A chat row drawn on the received (left) or sent (right) layout. The content shows the message
 * text, with "发送失败" after a sent message the service did not take; rows of other kinds
 * override buildChattingData. One instance serves every row of its kind.
 */
public abstract class KfBaseChatRow implements KfIChatRow {
    private final int mRowType;
    private final boolean mTx;

    public KfBaseChatRow(int rowType, boolean tx) {
        this.mRowType = rowType;
        this.mTx = tx;
    }

    @Override
    public View buildChatView(LayoutInflater inflater, View convertView) {
        if (convertView == null || !(convertView.getTag() instanceof KfBaseHolder)) {
            convertView = inflater.inflate(mTx ? R.layout.kf_chat_row_tx : R.layout.kf_chat_row_rx, null);
            convertView.setTag(new KfBaseHolder(convertView));
        }
        return convertView;
    }

    @Override
    public void buildChattingBaseData(Context context, KfBaseHolder holder, FromToMessage message, int position) {
        holder.getImage().setVisibility(View.GONE);
        holder.getContent().setVisibility(View.VISIBLE);
        holder.getContent().setTag(message);
        holder.getImage().setTag(message);
        KfChatAdapter adapter = ((KfChatActivity) context).getChatAdapter();
        holder.getContent().setOnClickListener(adapter.getOnClickListener());
        holder.getImage().setOnClickListener(adapter.getOnClickListener());
        buildChattingData(context, holder, message);
        if (mTx && "false".equals(message.sendState)) {
            holder.getContent().append("  发送失败");
        }
    }

    protected void buildChattingData(Context context, KfBaseHolder holder, FromToMessage message) {
        holder.getContent().setText(message.message);
    }

    @Override
    public int getChatViewType() {
        // ListView's view types run from 0, the row ids from 1
        return mRowType - 1;
    }
}
