/*
 * Two lists drive the screen. The shown list mirrors the rows of the contact list and is refreshed
 * from the repository on each keyword change; the selected list holds the chosen contacts,
 * displayed as a horizontal row of names. Tapping a contact row adds it to selected, and tapping a
 * name in the row removes it. The send action turns selected into a comma-joined receiver list for
 * a single forwarding request. A loading indicator covers the request, and the screen closes with
 * RESULT_OK only when the server reports success.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.couple.R;
import com.ixlavia.couple.database.CoupleFriendRepository;
import com.ixlavia.couple.database.model.CoupleFriend;
import com.ixlavia.couple.database.model.CoupleMessage;
import com.ixlavia.couple.mvp.model.service.CoupleURLConstant;
import com.ixlavia.couple.mvp.ui.listener.CoupleHttpRequestListener;
import com.ixlavia.couple.network.http.CoupleHttpRequestBody;
import com.ixlavia.couple.network.http.CoupleHttpRequestLauncher;
import com.ixlavia.couple.network.http.CoupleOriginalCall;
import com.ixlavia.couple.network.result.CoupleMessageForwardResult;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * Forwards a message (extra CoupleMessage.NAME) to contacts: the keyword filters the contact list,
 * a tap adds a contact to the chosen ones (the row above), and the title bar's right button sends
 * the message to them (MESSAGE_FORWARD_URL).
 */
public class CoupleMessageForwardActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.selectedListView)
    RecyclerView selectedListView;
    @BindView(R.id.keyword)
    EditText keyword;
    @BindView(R.id.searchView)
    RelativeLayout searchView;
    @BindView(R.id.listView)
    ListView memberListView;
    @BindView(R.id.emptyView)
    TextView emptyView;

    /**
     * Contacts picked as receivers, in tap order. Each contact appears once, and this order fixes
     * the order of accounts in the request.
     */
    private final List<CoupleFriend> selected = new ArrayList<>();

    /**
     * Contacts behind the rows of memberListView, kept in the same order as memberAdapter's names,
     * so a row position indexes straight into this list.
     */
    private final List<CoupleFriend> shown = new ArrayList<>();

    private ArrayAdapter<String> memberAdapter;

    private RecyclerView.Adapter<RecyclerView.ViewHolder> selectedAdapter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.couple_activity_message_forward;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        CoupleMessage message = (CoupleMessage) getIntent().getSerializableExtra(CoupleMessage.NAME);
        memberAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        memberListView.setAdapter(memberAdapter);
        memberListView.setOnItemClickListener((parent, view, position, id) -> {
            // This works because showContacts fills shown and the adapter in one pass, in the same
            // order. For example, the third row is shown.get(2).
            CoupleFriend friend = shown.get(position);
            // A contact already in the list is not added again, so repeated taps on the same row
            // change nothing.
            if (!selected.contains(friend)) {
                selected.add(friend);
                // selectedAdapter is read at tap time, after it has been assigned below, which is
                // why this listener can be set before the adapter exists.
                selectedAdapter.notifyDataSetChanged();
            }
        });
        // Chosen contacts are laid out left to right in one scrolling row.
        selectedListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectedAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView view = new TextView(parent.getContext());
                view.setPadding(16, 8, 16, 8);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                CoupleFriend friend = selected.get(position);
                ((TextView) holder.itemView).setText(friend.name);
                // Tapping a chosen name drops it from selected and redraws the whole row. The
                // friend captured here, not the position, decides what is removed, so the right
                // entry goes even after earlier removals have shifted positions.
                holder.itemView.setOnClickListener(v -> {
                    selected.remove(friend);
                    notifyDataSetChanged();
                });
            }

            @Override
            public int getItemCount() {
                return selected.size();
            }
        };
        selectedListView.setAdapter(selectedAdapter);
        keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Surrounding spaces are trimmed before the query, so "  ann " searches for "ann".
                // Every edit reruns the query.
                showContacts(s.toString().trim());
            }
        });
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            } else if (action == CommonTitleBar.ACTION_RIGHT_TEXT && message != null && !selected.isEmpty()) {
                forward(message);
            }
        });
        // Fills the contact list once, before the user types anything.
        showContacts("");
    }

    private void showContacts(String key) {
        shown.clear();
        shown.addAll(CoupleFriendRepository.queryLike(key));
        List<String> names = new ArrayList<>();
        for (CoupleFriend friend : shown) {
            names.add(friend.name);
        }
        memberAdapter.clear();
        memberAdapter.addAll(names);
        // The empty view shows only when the query returns no contacts.
        emptyView.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void forward(CoupleMessage message) {
        List<String> receivers = new ArrayList<>();
        for (CoupleFriend friend : selected) {
            // Receivers are identified by account, not by the displayed name.
            receivers.add(friend.account);
        }
        CoupleHttpRequestBody requestBody = new CoupleHttpRequestBody(CoupleURLConstant.MESSAGE_FORWARD_URL, CoupleMessageForwardResult.class);
        requestBody.addParameter("id", message.id);
        // Accounts are joined with commas in selection order; for example, accounts a1 and b2
        // become "a1,b2".
        requestBody.addParameter("receiver", TextUtils.join(",", receivers));
        // The loading indicator is closed on both the success path and the failure path below.
        disPlayLoading();
        CoupleHttpRequestLauncher.execute(requestBody, new CoupleHttpRequestListener<CoupleMessageForwardResult>() {
            @Override
            public void onHttpRequestSucceed(CoupleMessageForwardResult result, CoupleOriginalCall call) {
                closeLoading();
                // A reply that arrives but reports failure keeps the screen open and shows the
                // server's message, so the user can send again with the same selection.
                if (result.isSuccess()) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    disPlayGeneralMsg(result.message);
                }
            }

            @Override
            public void onHttpRequestFailure(Exception exception, CoupleOriginalCall call) {
                closeLoading();
                disPlayGeneralMsg(exception.getMessage());
            }
        });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
