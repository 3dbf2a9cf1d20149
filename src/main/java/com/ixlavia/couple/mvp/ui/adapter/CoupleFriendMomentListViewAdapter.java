/*
 * Lays out a friend's moments as one list: the header is at position 0, the moments are at 1 to n
 * and the footer is at n + 1. A moment's index is therefore always its position minus one. The
 * header and footer are inflated once in the constructor and handed out by their getters so the
 * host can fill them or show and hide them. A moment row shows the day, month and text, plus a
 * thumbnail of the first picture parsed from its content JSON, and a click passes the moment to
 * the host. addAll appends a later page; listEquals and replaceFirstPage let the host compare a
 * fresh first page with the list and swap it in.
 */
package com.ixlavia.couple.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.ixlavia.couple.R;
import com.ixlavia.couple.database.model.CoupleMoment;
import com.ixlavia.couple.mvp.model.bean.CoupleSNSMomentImage;
import com.ixlavia.couple.mvp.ui.adapter.viewholder.CoupleSelfMomentViewHolder;
import com.ixlavia.couple.mvp.ui.listener.CoupleOnItemClickedListener;
import com.ixlavia.couple.utils.CoupleAppTools;
import com.ixlavia.couple.utils.CoupleFileURLBuilder;
import com.ixlavia.couple.widget.CoupleFriendMomentHeaderView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A friend's moments: the header (head, name, motto), one row per moment (its date, text and
 * first picture) and the footer that shows while the next page loads.
 */
public class CoupleFriendMomentListViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_MOMENT = 1;
    private static final int TYPE_FOOTER = 2;

    /**
     * Holds the moments only; the header and footer are not stored here, which is why getItemCount
     * adds 2.
     */
    private final List<CoupleMoment> list = new ArrayList<>();

    private final CoupleOnItemClickedListener onItemClickedListener;

    private final CoupleFriendMomentHeaderView headerView;

    private final View footerView;

    /**
     * The host (the friend moment screen) hears the clicks; the header and footer are made with it.
     */
    public <T extends Context & CoupleOnItemClickedListener> CoupleFriendMomentListViewAdapter(T host) {
        // T must be both a Context, which the inflating needs, and the click listener.
        this.onItemClickedListener = host;
        // Inflated once and without a parent, so every header or footer holder wraps this same
        // view.
        headerView = (CoupleFriendMomentHeaderView) LayoutInflater.from(host).inflate(R.layout.couple_layout_friend_moment_header, null, false);
        footerView = LayoutInflater.from(host).inflate(R.layout.couple_layout_list_footer, null, false);
    }

    public CoupleFriendMomentHeaderView getHeaderView() {
        return headerView;
    }

    public View getFooterView() {
        return footerView;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 moments, position 0 is the header, 1 to 3 are moments and 4 is the
        // footer. With none, position 1 is the footer.
        if (position == 0) return TYPE_HEADER;
        if (position == list.size() + 1) return TYPE_FOOTER;
        return TYPE_MOMENT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(headerView) {
            };
        }
        if (viewType == TYPE_FOOTER) {
            return new RecyclerView.ViewHolder(footerView) {
            };
        }
        return new CoupleSelfMomentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.couple_item_moment_self, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header and footer holders have nothing to bind here.
        if (!(holder instanceof CoupleSelfMomentViewHolder)) return;
        CoupleSelfMomentViewHolder momentHolder = (CoupleSelfMomentViewHolder) holder;
        // The minus one skips the header row.
        CoupleMoment moment = list.get(position - 1);
        // The text view may be absent from the layout.
        if (momentHolder.text != null) momentHolder.text.setText(moment.text);
        momentHolder.day.setText(CoupleAppTools.getDay(moment.timestamp));
        momentHolder.month.setText(CoupleAppTools.getMonth(moment.timestamp));
        // the content of a picture moment is one picture, or a list of them
        String content = moment.content == null ? "" : moment.content.trim();
        // Content starting with "[" is parsed as a list of pictures and content starting with "{"
        // becomes a one-item list. Anything else yields no pictures.
        List<CoupleSNSMomentImage> images = content.startsWith("[") ? CoupleAppTools.parseList(content, CoupleSNSMomentImage.class)
                : content.startsWith("{") ? Collections.singletonList(GsonUtils.fromJson(content, CoupleSNSMomentImage.class)) : Collections.emptyList();
        CoupleSNSMomentImage image = images.isEmpty() ? null : images.get(0);
        // The thumbnail is also hidden when the first picture has no thumb. Visibility is set on
        // every bind, so a reused row doesn't keep showing an earlier moment's picture.
        boolean hasPicture = image != null && image.thumb != null;
        momentHolder.thumbnailView.setVisibility(hasPicture ? View.VISIBLE : View.GONE);
        if (hasPicture) {
            momentHolder.thumbnailView.load(CoupleFileURLBuilder.getFileUrl(image.getBucket(), image.thumb), R.color.color_ed);
        }
        // The tag carries the moment to onClick.
        holder.itemView.setTag(moment);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return list.size() + 2;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onClick(View v) {
        // Only moment rows get this listener here, so the tag passed on is their CoupleMoment.
        onItemClickedListener.onItemClicked(v.getTag(), v);
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    public void addAll(List<CoupleMoment> moments) {
        // Appends with no check for duplicates; use replaceFirstPage to start over.
        list.addAll(moments);
        notifyDataSetChanged();
    }

    /**
     * True when the list's first page holds the same moments (by id, in order).
     */
    public boolean listEquals(List<CoupleMoment> moments) {
        // A fresh page longer than the list can't match. Example: 20 shown and a fresh page of 10
        // with the same ids in the same order gives true, since only the first 10 are compared. An
        // empty page gives true.
        if (moments.size() > list.size()) return false;
        for (int i = 0; i < moments.size(); i++) {
            if (moments.get(i).id != list.get(i).id) return false;
        }
        return true;
    }

    public void replaceFirstPage(List<CoupleMoment> moments) {
        // Drops any later pages too, so afterwards only the given page shows.
        list.clear();
        list.addAll(moments);
        notifyDataSetChanged();
    }
}
