/*
 * Shows one emoticon set at a time as a grid of square image cells built in code, with no layout
 * file. add swaps the whole set at once. Each cell forwards its emoticon to the listener, which
 * can be set at any time or left null.
 */
package com.ixlavia.couple.mvp.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.couple.mvp.model.bean.CoupleEmoticonItem;
import com.ixlavia.couple.mvp.ui.listener.CoupleOnEmoticonEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoticons of one set in the emoticon panel's grid.
 */
public class CoupleEmoticonGridAdapter extends RecyclerView.Adapter<CoupleEmoticonGridAdapter.EmoticonHolder> {

    private final List<CoupleEmoticonItem> list = new ArrayList<>();

    private CoupleOnEmoticonEventListener onEmoticonEventListener;

    public void setOnEmoticonEventListener(CoupleOnEmoticonEventListener listener) {
        this.onEmoticonEventListener = listener;
    }

    /**
     * Shows the set's emoticons in place of the former set.
     */
    public void add(List<CoupleEmoticonItem> items) {
        // Clearing first makes add a replacement rather than an append; an empty list leaves the
        // grid blank.
        list.clear();
        list.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public EmoticonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        // Converts 36dp to pixels, so a density of 3.0 gives 108px cells. The int cast truncates
        // any fraction.
        int size = (int) (36 * parent.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new EmoticonHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EmoticonHolder holder, int position) {
        CoupleEmoticonItem item = list.get(position);
        ImageView view = (ImageView) holder.itemView;
        view.setImageResource(item.resId);
        // The name lets screen readers announce the emoticon.
        view.setContentDescription(item.name);
        view.setOnClickListener(v -> {
            // The listener is read when the click happens, so one set after binding still gets
            // clicks, and a null listener ignores them.
            if (onEmoticonEventListener != null) onEmoticonEventListener.onEmoticonClicked(item);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class EmoticonHolder extends RecyclerView.ViewHolder {
        EmoticonHolder(ImageView itemView) {
            super(itemView);
        }
    }
}
