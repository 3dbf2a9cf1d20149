/*
 * Subclasses supply loadContactsList and onConfirmMenuClicked, and may override isSingleMode,
 * onKeywordChanged and the contact hooks. initData wires the title bar so that the left button
 * goes back and the right text confirms. It then fills the adapter once from loadContactsList and
 * forwards every trimmed keyword edit to onKeywordChanged. The default onKeywordChanged does
 * nothing, so a subclass that filters must refill the adapter itself. The adapter keeps the shown
 * rows and the checked contacts in separate lists, so checks survive a refill.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.couple.R;
import com.ixlavia.couple.database.model.CoupleFriend;
import com.ixlavia.couple.mvp.model.bean.CoupleMessageSource;
import com.ixlavia.couple.mvp.ui.adapter.viewholder.CoupleContactsViewHolder;
import com.ixlavia.couple.mvp.ui.listener.CoupleOnContactHandleListener;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the contact pickers: the contacts the subclass loads, a keyword box that filters them,
 * and the title bar's right button that confirms. In single mode a tap picks one contact; else
 * each tap checks or unchecks one.
 */
public abstract class CoupleContactSelectorActivity extends BaseActivity implements CoupleOnContactHandleListener {

    protected CommonTitleBar titleBar;

    protected View emptyView;

    protected ContactSelectorAdapter adapter;

    /**
     * Called once from initData. Its result is copied into the adapter, so later changes to the
     * returned list do not show until adapter.notifyDataSetChanged(list) is called. It must not
     * return null.
     */
    abstract List<CoupleFriend> loadContactsList();

    public abstract void onConfirmMenuClicked();

    /**
     * Receives text already trimmed, so "  ab " arrives as "ab", and an all-space entry arrives as
     * an empty string.
     */
    void onKeywordChanged(String keyword) {
    }

    /**
     * Read on every bind and every tap to decide whether check boxes show and whether a tap
     * toggles the selection.
     */
    public boolean isSingleMode() {
        return false;
    }

    protected boolean isCharSelectorEnable() {
        return false;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.couple_activity_contact_selector;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBar = findViewById(R.id.titleBar);
        emptyView = findViewById(R.id.emptyView);
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                onBackPressed();
            } else if (action == CommonTitleBar.ACTION_RIGHT_TEXT) {
                onConfirmMenuClicked();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ContactSelectorAdapter();
        recyclerView.setAdapter(adapter);
        // Runs after the adapter is attached, so the loaded contacts show at once.
        adapter.notifyDataSetChanged(loadContactsList());
        ((EditText) findViewById(R.id.keyword)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit, including deletions, with surrounding spaces removed.
                onKeywordChanged(s.toString().trim());
            }
        });
    }

    @Override
    public boolean onContactSelected(CoupleMessageSource contact) {
        // The default accepts every contact. In multi mode the adapter has already added the
        // contact to selectedList before this call, whatever this returns.
        return true;
    }

    @Override
    public void onContactCanceled(CoupleMessageSource contact) {
    }

    @Override
    public void onContactClicked(CoupleMessageSource contact) {
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * The contacts with their check boxes.
     */
    public class ContactSelectorAdapter extends RecyclerView.Adapter<CoupleContactsViewHolder> implements View.OnClickListener {

        /**
         * The rows on display; each notifyDataSetChanged(list) replaces them wholesale.
         */
        private final List<CoupleFriend> list = new ArrayList<>();

        /**
         * Checked contacts in tap order. The list survives row replacement, and matches use
         * CoupleFriend.equals, so a contact that comes back after a refill stays checked.
         */
        private final List<CoupleFriend> selectedList = new ArrayList<>();

        /**
         * Copies the given contacts, so later changes to the caller's list do not reach the
         * adapter; a null argument throws from addAll.
         */
        public void notifyDataSetChanged(List<CoupleFriend> friends) {
            list.clear();
            list.addAll(friends);
            notifyDataSetChanged();
        }

        /**
         * Returns the live list, not a copy, so changing it changes which rows bind as checked.
         */
        public List<CoupleFriend> getSelectedList() {
            return selectedList;
        }

        @NonNull
        @Override
        public CoupleContactsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CoupleContactsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.couple_item_contact_selector, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CoupleContactsViewHolder holder, int position) {
            CoupleFriend friend = list.get(position);
            holder.name.setText(friend.name);
            holder.icon.load(friend.getWebIcon(), friend.getDefaultIconRID(), 999);
            // Single mode hides the check boxes, because taps there do not build a selection.
            holder.checkBox.setVisibility(isSingleMode() ? View.GONE : View.VISIBLE);
            // contains is a linear scan, so each bind walks selectedList.
            holder.checkBox.setChecked(selectedList.contains(friend));
            // The tag carries the friend to onClick, so the click handler needs no position
            // lookup.
            holder.itemView.setTag(friend);
            holder.itemView.setOnClickListener(this);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        public void onClick(View v) {
            CoupleFriend friend = (CoupleFriend) v.getTag();
            // Single mode only reports the tap: nothing is added to selectedList and no rows are
            // redrawn.
            if (isSingleMode()) {
                onContactSelected(friend);
                return;
            }
            // A tap toggles the contact: a second tap on the same contact removes it and fires
            // onContactCanceled.
            if (selectedList.contains(friend)) {
                selectedList.remove(friend);
                onContactCanceled(friend);
            } else {
                selectedList.add(friend);
                onContactSelected(friend);
            }
            // Redraws every row so that the tapped row's check box shows its new state.
            notifyDataSetChanged();
        }
    }
}
