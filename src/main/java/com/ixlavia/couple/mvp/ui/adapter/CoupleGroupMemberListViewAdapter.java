/*
 * Lists every group member with icon and name and marks the creator's row. In manage mode each
 * non-creator row shows a radio button. The member whose radio button is checked is kept in
 * selected. When a button is checked, the adapter rebinds every row so only that row stays
 * checked, then calls back the hosting screen. Because of that callback, the context must be a
 * CoupleGroupMemberListActivity. Outside manage mode a tap opens a chat with the member. remove
 * drops a row and clears the selection.
 */
package com.ixlavia.couple.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.couple.R;
import com.ixlavia.couple.database.CoupleFriendRepository;
import com.ixlavia.couple.database.model.CoupleGroupMember;
import com.ixlavia.couple.mvp.ui.activity.CoupleFriendChatActivity;
import com.ixlavia.couple.mvp.ui.activity.CoupleGroupMemberListActivity;
import com.ixlavia.couple.mvp.ui.adapter.viewholder.CoupleGroupMemberViewHolder;
import com.ixlavia.couple.utils.CoupleFileURLBuilder;

import java.util.ArrayList;
import java.util.List;

public class CoupleGroupMemberListViewAdapter extends RecyclerView.Adapter<CoupleGroupMemberViewHolder> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private final List<CoupleGroupMember> list = new ArrayList<>();
    private final Context context;
    /**
     * Account of the group creator; the matching row gets the mark and is never selectable.
     */
    private final String creator;
    private boolean isManageMode = false;
    /**
     * Compared by identity in onBindViewHolder, so a selection shows only while that same object
     * is in the list.
     */
    private CoupleGroupMember selected;

    public CoupleGroupMemberListViewAdapter(Context context, String creator) {
        this.context = context;
        this.creator = creator;
    }

    public boolean isManageMode() {
        return isManageMode;
    }

    public void setManageMode(boolean manageMode) {
        isManageMode = manageMode;
        // Rebinds all rows so radio buttons appear or disappear at once.
        notifyDataSetChanged();
    }

    @Override
    public CoupleGroupMemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.couple_item_group_member, parent, false);
        return new CoupleGroupMemberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CoupleGroupMemberViewHolder holder, int position) {
        CoupleGroupMember member = list.get(position);
        holder.icon.load(CoupleFileURLBuilder.getUserIconUrl(member.account),R.drawable.couple_icon_def_head);
        holder.name.setText(member.name);
        // A member without a stored name shows the name looked up by account instead.
        if (member.name == null) {
            String name = CoupleFriendRepository.queryFriendName(member.account);
            holder.name.setText(name);
        }
        holder.radioButton.setTag(member);
        holder.radioButton.setVisibility(View.GONE);
        // The listener is detached before the reset to unchecked, so reusing a holder does not
        // fire onCheckedChanged and overwrite selected.
        holder.radioButton.setOnCheckedChangeListener(null);
        holder.radioButton.setChecked(false);
        if (member.account.equals(creator)) {
            holder.mark.setVisibility(View.VISIBLE);
        } else {
            holder.mark.setVisibility(View.GONE);
            if (isManageMode) {
                if (selected == member) holder.radioButton.setChecked(true);
                holder.radioButton.setVisibility(View.VISIBLE);
                // Attached only after the checked state is restored, so restoring it does not
                // count as a user choice.
                holder.radioButton.setOnCheckedChangeListener(this);
            }
        }
        holder.itemView.setTag(member);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void addAll(List<CoupleGroupMember> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (isManageMode) {
            RadioButton radioButton = v.findViewById(R.id.radioButton);
            // RadioButton.toggle only ever checks, never unchecks, so tapping the selected row
            // changes nothing. On the creator's row no listener is attached, so toggling there
            // selects no one.
            radioButton.toggle();
        } else {
            CoupleGroupMember tag = ((CoupleGroupMember) v.getTag());
            Intent intent = new Intent(context, CoupleFriendChatActivity.class);
            intent.putExtra("SOURCE_ID", tag.account);
            intent.putExtra("SOURCE_NAME", tag.name);
            context.startActivity(intent);
        }
    }

    public CoupleGroupMember getSelected() {
        return selected;
    }

    public void remove(CoupleGroupMember member) {
        int index = list.indexOf(member);
        // Removes by index and animates just that row.
        list.remove(index);
        notifyItemRemoved(index);
        // The selection is cleared even when the removed member was not the selected one.
        selected = null;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Because toggling and binding never uncheck a button while a listener is attached, this
        // fires only when a member is checked. The full rebind then clears every other radio
        // button before the activity is told.
        selected = (CoupleGroupMember) buttonView.getTag();
        notifyDataSetChanged();
        ((CoupleGroupMemberListActivity) context).onMemberSelected();
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }
}
