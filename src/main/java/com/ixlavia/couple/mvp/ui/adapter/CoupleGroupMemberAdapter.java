/*
 * Shows up to five group members as square icon-and-name cells, sizing each icon so that five
 * padded cells fill the screen width. Tapping a cell opens the chat screen for that member. addAll
 * swaps in a new member list only when its contents differ from the current one.
 */
package com.ixlavia.couple.mvp.ui.adapter;

import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.couple.R;
import com.ixlavia.couple.app.CoupleAppLifecycleImpl;
import com.ixlavia.couple.database.model.CoupleGroupMember;
import com.ixlavia.couple.mvp.ui.activity.CoupleFriendChatActivity;
import com.ixlavia.couple.mvp.ui.adapter.viewholder.CoupleLogoNameViewHolder;
import com.ixlavia.couple.utils.CoupleFileURLBuilder;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

public class CoupleGroupMemberAdapter extends RecyclerView.Adapter<CoupleLogoNameViewHolder> implements View.OnClickListener {

    private final List<CoupleGroupMember> memberList = new ArrayList<>();
    /**
     * Ten dp turned into pixels through the application context, used as the padding on every side
     * of each cell.
     */
    private final int itemPadding = ArmsUtils.dip2px(CoupleAppLifecycleImpl.getInstance(), 10);
    /**
     * Each of the five cells has padding on its left and right, so ten paddings come out of the
     * screen width before it is split five ways; e.g. on a 1080 px screen with 30 px padding,
     * (1080 - 300) / 5 = 156 px.
     */
    private final int iconWidth = (Resources.getSystem().getDisplayMetrics().widthPixels - itemPadding * 10) / 5;
    private final int iconHeight = iconWidth;

    @Override
    public CoupleLogoNameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.couple_item_grid_group_member, parent, false);
        return new CoupleLogoNameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CoupleLogoNameViewHolder holder, int position) {
        CoupleGroupMember member = memberList.get(position);
        holder.name.setText(member.name);
        holder.itemView.setPadding(itemPadding, itemPadding, itemPadding, itemPadding);
        // Replaces the icon's layout params on every bind, so the computed square size wins over
        // the size in the item layout.
        holder.icon.setLayoutParams(new LinearLayout.LayoutParams(iconWidth, iconHeight));
        holder.icon.load(CoupleFileURLBuilder.getUserIconUrl(member.account), R.drawable.couple_icon_def_head);
        // onClick reads the member back from this tag, and the adapter itself handles the click.
        holder.itemView.setTag(member);
        holder.itemView.setOnClickListener(this);
    }

    /**
     * Position arithmetic for a five-column grid; e.g. position 7 gives 7 % 5 = 2, so it is not in
     * the first column.
     */
    boolean isFirstColumn(int position) {
        return position % 5 == 0;
    }

    boolean isFirstRow(int position) {
        return position < 5;
    }

    /**
     * Position 4 gives (4 + 1) % 5 = 0, so it closes the first row.
     */
    boolean isLastColumn(int position) {
        return (position + 1) % 5 == 0;
    }

    public void addAll(List<CoupleGroupMember> list) {
        // List.equals compares size and then each pair of elements with equals; when it reports a
        // match, nothing is copied and no rebind is triggered.
        if (memberList.equals(list)) return;
        memberList.clear();
        memberList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Caps the shown cells at five, so seven members show five cells and three members show
        // three.
        return Math.min(5, memberList.size());
    }

    @Override
    public void onClick(View v) {
        CoupleGroupMember tag = ((CoupleGroupMember) v.getTag());
        Intent intent = new Intent(v.getContext(), CoupleFriendChatActivity.class);
        // The chat screen receives the member's account as SOURCE_ID and its name as SOURCE_NAME.
        intent.putExtra("SOURCE_ID", tag.account);
        intent.putExtra("SOURCE_NAME", tag.name);
        v.getContext().startActivity(intent);
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }
}
