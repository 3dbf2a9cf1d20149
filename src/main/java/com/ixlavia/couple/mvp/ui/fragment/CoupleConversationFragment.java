/*
 * Lists recent conversations: reload fills the shared items list from CoupleMessageRepository and
 * redraws, and the anonymous adapter reads that list for each row. The adapter is built in
 * onCreateView, before onResume first calls reload, so reload finds it set. Between onResume and
 * onPause a local broadcast receiver triggers reload on the refresh action. Broadcasts sent
 * outside that window are missed, and the reload in onResume catches up on them. Tapping a row
 * routes by the kind of source to its chat, service, notice or system message screen.
 */
package com.ixlavia.couple.mvp.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixlavia.couple.R;
import com.ixlavia.couple.app.CoupleConstant;
import com.ixlavia.couple.database.CoupleMessageRepository;
import com.ixlavia.couple.database.model.CoupleFriend;
import com.ixlavia.couple.database.model.CoupleGroup;
import com.ixlavia.couple.database.model.CoupleMicroServer;
import com.ixlavia.couple.database.model.CoupleSystemMessage;
import com.ixlavia.couple.database.model.CoupleWorkNotice;
import com.ixlavia.couple.message.parser.CoupleMessageParserFactory;
import com.ixlavia.couple.mvp.model.bean.CoupleChatItem;
import com.ixlavia.couple.mvp.ui.activity.CoupleEmptyActivity;
import com.ixlavia.couple.mvp.ui.activity.CoupleFriendChatActivity;
import com.ixlavia.couple.mvp.ui.activity.CoupleGroupChatActivity;
import com.ixlavia.couple.mvp.ui.activity.CoupleMicroServerWindowActivity;
import com.ixlavia.couple.mvp.ui.activity.CoupleSystemMessageActivity;
import com.ixlavia.couple.mvp.ui.activity.CoupleWorkNoticeActivity;
import com.ixlavia.couple.mvp.ui.adapter.viewholder.CoupleRecentChatViewHolder;
import com.ixlavia.couple.utils.CoupleAppTools;

import java.util.ArrayList;
import java.util.List;

/**
 * The recent conversations (the IM tab's list): one row per peer with its last message and new
 * count, newest first; reloaded on ACTION_RECENT_REFRESH_LIST. A tap opens the peer's window.
 */
@Route(path = "/couple/Couple_Conversation")
public class CoupleConversationFragment extends Fragment {

    /**
     * Shared by reload, which replaces its content, and the adapter, which only reads it; both run
     * on the main thread.
     */
    private final List<CoupleChatItem> items = new ArrayList<>();

    private RecyclerView.Adapter<CoupleRecentChatViewHolder> adapter;

    /**
     * Any broadcast that matches the filter reloads the whole list; the intent's contents are not
     * read.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            reload();
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.couple_fragment_conversation, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecyclerView.Adapter<CoupleRecentChatViewHolder>() {
            @NonNull
            @Override
            public CoupleRecentChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new CoupleRecentChatViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.couple_item_recent_chat, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull CoupleRecentChatViewHolder holder, int position) {
                CoupleChatItem item = items.get(position);
                // The row's source supplies the name and icon, and the parser factory turns the
                // last message into the preview text.
                holder.name.setText(item.source.getName());
                holder.icon.load(item.source.getWebIcon(), item.source.getDefaultIconRID(), 999);
                holder.preview.setText(CoupleMessageParserFactory.getFactory().parserMessageText(item.message));
                holder.time.setText(CoupleAppTools.howTimeAgo(item.getLastTime()));
                // The new-message count is queried afresh on every bind, by the source's id and
                // message action; the badge hides at zero, but its text is set either way.
                long count = CoupleMessageRepository.countNewIncludedTypesBySender(item.source.getId(), item.source.getMessageAction());
                holder.badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                holder.badge.setText(String.valueOf(count));
                // The lambda captures this row's item, so a recycled holder gets a new listener on
                // each bind.
                holder.itemView.setOnClickListener(v -> open(item));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        };
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads before registering, so the list is current even if refresh broadcasts were sent
        // while the fragment was paused.
        reload();
        // The action string must match the senders' broadcasts exactly; onPause undoes this
        // registration, so each register is paired with one unregister.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(refreshReceiver, new IntentFilter("com.farsunset.lvxin.ACTION_RECENT_REFRESH_LIST"));
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(refreshReceiver);
    }

    private void reload() {
        // Clear then addAll replaces the list; rows keep the repository's order for the
        // RECENT_CONVERSATION message group.
        items.clear();
        items.addAll(CoupleMessageRepository.getRecentMessage(CoupleConstant.MessageGroup.RECENT_CONVERSATION.toArray()));
        adapter.notifyDataSetChanged();
    }

    private void open(CoupleChatItem item) {
        Intent intent = new Intent();
        // Friends, groups and work notices are opened by id under SOURCE_ID, a micro server is
        // passed whole under CoupleMicroServer.NAME, and system messages need no extra.
        if (item.source instanceof CoupleFriend) {
            intent.setClass(requireContext(), CoupleFriendChatActivity.class);
            intent.putExtra("SOURCE_ID", item.source.getId());
        } else if (item.source instanceof CoupleGroup) {
            intent.setClass(requireContext(), CoupleGroupChatActivity.class);
            intent.putExtra("SOURCE_ID", item.source.getId());
        } else if (item.source instanceof CoupleMicroServer) {
            intent.setClass(requireContext(), CoupleMicroServerWindowActivity.class);
            intent.putExtra(CoupleMicroServer.NAME, item.source);
        } else if (item.source instanceof CoupleWorkNotice) {
            // A work notice flagged isPlat opens CoupleEmptyActivity instead of the notice screen.
            intent.setClass(requireContext(), ((CoupleWorkNotice) item.source).isPlat ? CoupleEmptyActivity.class : CoupleWorkNoticeActivity.class);
            intent.putExtra("SOURCE_ID", item.source.getId());
        } else if (item.source instanceof CoupleSystemMessage) {
            intent.setClass(requireContext(), CoupleSystemMessageActivity.class);
        } else {
            // A source of any other type opens nothing.
            return;
        }
        startActivity(intent);
    }
}
