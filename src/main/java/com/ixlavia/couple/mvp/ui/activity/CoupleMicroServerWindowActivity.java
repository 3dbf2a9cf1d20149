/*
 * Loads the stored messages of one account for action "200", reverses them for display, marks them
 * read, and then appends each matching push message as it arrives. The messages list backs the
 * adapter, so every change to it has to be followed by an adapter notification. The account button
 * opens the public account page, passing the account under "ServerAccount".
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.couple.R;
import com.ixlavia.couple.database.CoupleMessageRepository;
import com.ixlavia.couple.database.model.CoupleMessage;
import com.ixlavia.couple.database.model.CoupleMicroServer;
import com.ixlavia.couple.message.parser.CoupleMessageParserFactory;
import com.ixlavia.couple.utils.CoupleMessageUtils;
import com.farsunset.cim.sdk.android.model.Message;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The message window of one public account (extra CoupleMicroServer.NAME): its messages, oldest
 * first, read when shown; new ones arrive through the push listener. The title bar's menu opens
 * the account's page.
 */
public class CoupleMicroServerWindowActivity extends CoupleCIMMonitorActivity {

    /**
     * The message actions this window covers. The same value "200" is used to filter live messages
     * in onMessageReceived.
     */
    private static final String[] ACTIONS = {"200"};

    private CoupleMicroServer microServer;

    private final List<CoupleMessage> messages = new ArrayList<>();

    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.couple_activity_micro_server_window;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        microServer = (CoupleMicroServer) getIntent().getSerializableExtra(CoupleMicroServer.NAME);
        setToolbarTitle(microServer.name);
        List<CoupleMessage> list = CoupleMessageRepository.queryMessage(microServer.account, ACTIONS, 0);
        // The list is reversed so the rows run opposite to the repository's order. Live messages
        // are then appended after the last row.
        Collections.reverse(list);
        messages.addAll(list);
        // All stored messages of the account for these actions are marked read as soon as the
        // window opens, whether or not the user scrolls to them.
        CoupleMessageRepository.batchReadMessage(microServer.account, ACTIONS);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView view = new TextView(parent.getContext());
                view.setPadding(24, 16, 24, 16);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                CoupleMessage message = messages.get(position);
                ((TextView) holder.itemView).setText(CoupleMessageParserFactory.getPreviewText(message.format, message.content, false));
                holder.itemView.setTag(message);
            }

            @Override
            public int getItemCount() {
                return messages.size();
            }
        };
        recyclerView.setAdapter(adapter);
        findViewById(R.id.accountButton).setOnClickListener(v -> {
            Intent intent = new Intent(this, CouplePublicAccountActivity.class);
            // The key "ServerAccount" is the one CouplePublicAccountActivity reads.
            intent.putExtra("ServerAccount", microServer.account);
            startActivity(intent);
        });
    }

    @Override
    public void onMessageReceived(Message msg) {
        // Only messages sent from this window's account with action "200" are added. Any other
        // message delivered to this listener is ignored here.
        if (microServer.account.equals(msg.getSender()) && "200".equals(msg.getAction())) {
            messages.add(CoupleMessageUtils.transform(msg));
            // Notifying just the new last position inserts one row instead of redrawing the whole
            // list.
            adapter.notifyItemInserted(messages.size() - 1);
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
