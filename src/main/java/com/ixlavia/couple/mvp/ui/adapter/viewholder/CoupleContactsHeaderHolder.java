package com.ixlavia.couple.mvp.ui.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.couple.R;

/**
 * The head of the contact list: the bars that open the public accounts, groups, organisation and
 * tags.
 */
public class CoupleContactsHeaderHolder extends RecyclerView.ViewHolder {

    public final View accountBar;

    public final View groupBar;

    public final View orgBar;

    public final View tagBar;

    public CoupleContactsHeaderHolder(View itemView) {
        super(itemView);
        accountBar = itemView.findViewById(R.id.accountBar);
        groupBar = itemView.findViewById(R.id.groupBar);
        orgBar = itemView.findViewById(R.id.orgBar);
        tagBar = itemView.findViewById(R.id.tagBar);
    }
}
