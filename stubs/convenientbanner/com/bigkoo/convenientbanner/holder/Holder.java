/*
 * Stand-in for ConvenientBanner (com.bigkoo.convenientbanner.holder.Holder): the view holder of one
 * banner page; initView runs once on the page's view, updateUI on each bind.
 */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class Holder<T> extends RecyclerView.ViewHolder {

    public Holder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
