/*
 * Binds stored system messages to couple_item_system_message rows: how long ago each arrived, a
 * category name from its format, and content drawn by the parser registered for its action. A
 * message counts as pending only when it has no handle yet and a request handler exists for its
 * action. Pending rows show the handle button and the others show the tip text. Button taps go to
 * the hosting CoupleSystemMessageActivity, and onItemChanged swaps in an updated copy by id.
 */
package com.ixlavia.couple.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.couple.R;
import com.ixlavia.couple.database.model.CoupleMessage;
import com.ixlavia.couple.message.parser.CoupleMessageParser;
import com.ixlavia.couple.message.parser.CoupleMessageParserFactory;
import com.ixlavia.couple.message.request.CoupleRequestHandlerFactory;
import com.ixlavia.couple.mvp.ui.activity.CoupleSystemMessageActivity;
import com.ixlavia.couple.mvp.ui.adapter.viewholder.CoupleSystemMessageViewHolder;
import com.ixlavia.couple.utils.CoupleAppTools;

import java.util.ArrayList;
import java.util.List;

/**
 * The system messages, newest first. A request not yet handled shows the handle button, which
 * opens the request on the system message screen.
 */
public class CoupleSystemMessageListAdapter extends RecyclerView.Adapter<CoupleSystemMessageViewHolder> implements View.OnClickListener {

    private final List<CoupleMessage> list = new ArrayList<>();

    @NonNull
    @Override
    public CoupleSystemMessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CoupleSystemMessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.couple_item_system_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CoupleSystemMessageViewHolder holder, int position) {
        CoupleMessage message = list.get(position);
        holder.time.setText(CoupleAppTools.howTimeAgo(message.timestamp));
        holder.categoryText.setText(CoupleMessageParserFactory.getMessageName(message.format));
        CoupleMessageParser parser = CoupleMessageParserFactory.getFactory().getMessageParser(message.action);
        // An action with no parser leaves the content views as they were last bound, because the
        // holder may be recycled.
        if (parser != null) {
            parser.displayInRecentView(holder, message);
        }
        // only a request (an action that request.properties names a handler for) can be handled
        boolean handled = message.handle != null || CoupleRequestHandlerFactory.getFactory().getMessageHandler(message.action) == null;
        // The button and the tip are always set to opposite visibility, so exactly one of them
        // shows on each row.
        holder.handleButton.setVisibility(handled ? View.GONE : View.VISIBLE);
        holder.tipText.setVisibility(handled ? View.VISIBLE : View.GONE);
        // The message rides on the button's tag so the one shared click listener knows which row
        // was tapped.
        holder.handleButton.setTag(message);
        holder.handleButton.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The cast requires the list to be inflated with CoupleSystemMessageActivity as its context;
     * any other host makes the cast throw.
     */
    @Override
    public void onClick(View v) {
        ((CoupleSystemMessageActivity) v.getContext()).onHandleButtonClick((CoupleMessage) v.getTag());
    }

    /**
     * Appends after the existing rows and keeps their order.
     */
    public void addAllMessage(List<CoupleMessage> messages) {
        list.addAll(messages);
        notifyDataSetChanged();
    }

    public void addMessage(CoupleMessage message) {
        // A new message goes to the top at index 0, and only that insertion is animated.
        list.add(0, message);
        notifyItemInserted(0);
    }

    /**
     * Returns the row at the top, or null when the list is empty.
     */
    public CoupleMessage getLastMessage() {
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Shows the stored state of a message again (after its request was handled).
     */
    public void onItemChanged(CoupleMessage message) {
        // Null input is ignored.
        if (message == null) return;
        for (int i = 0; i < list.size(); i++) {
            // Matches by id and replaces only the first match; if no row has that id, nothing
            // changes.
            if (list.get(i).id == message.id) {
                list.set(i, message);
                notifyItemChanged(i);
                return;
            }
        }
    }
}
