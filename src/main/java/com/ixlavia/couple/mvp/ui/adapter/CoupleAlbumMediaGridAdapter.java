/*
 * Shows picked media items in a grid of square-ish cells and tracks which of them the user has
 * checked. The host fills the item list with add, addAll or clear and then refreshes the adapter
 * itself. Each bind either shows a checkbox, for still images in multiple-photo mode, or makes the
 * whole cell clickable. Checkbox changes update selectedList, capped at maxCount, and then tell
 * onItemCheckedListener. Cell clicks go to onItemClickedListener. getFinalSelectedFiles turns the
 * selection into file URI strings.
 */
package com.ixlavia.couple.mvp.ui.adapter;

import android.content.res.Resources;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.ixlavia.couple.R;
import com.ixlavia.couple.app.CoupleAppLifecycleImpl;
import com.ixlavia.couple.mvp.model.bean.CoupleAlbumMedia;
import com.ixlavia.couple.mvp.ui.adapter.viewholder.CoupleAlbumItemViewHolder;
import com.ixlavia.couple.mvp.ui.listener.CoupleOnItemCheckedListener;
import com.ixlavia.couple.mvp.ui.listener.CoupleOnItemClickedListener;
import com.jess.arms.utils.ArmsUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CoupleAlbumMediaGridAdapter extends RecyclerView.Adapter<CoupleAlbumItemViewHolder> implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    private final List<CoupleAlbumMedia> list = new ArrayList<>();
    /**
     * Holds the checked items in the order they were checked; membership and removal use the media
     * objects' equals.
     */
    private final ArrayList<CoupleAlbumMedia> selectedList = new ArrayList<>();
    private String action;
    private CoupleOnItemClickedListener onItemClickedListener;
    private CoupleOnItemCheckedListener onItemCheckedListener;
    private int maxCount;
    private final int itemHeight;

    public CoupleAlbumMediaGridAdapter(String action, int maxCount) {
        this.action = action;
        this.maxCount = maxCount;
        // Four columns share the screen width less 9dp of spacing; e.g. 1080px at density 3 gives
        // (1080 - 27) / 4 = 263px, truncated by integer division.
        itemHeight = (Resources.getSystem().getDisplayMetrics().widthPixels - ArmsUtils.dip2px(CoupleAppLifecycleImpl.getInstance(), 9f)) / 4;
    }

    public void setOnItemClickedListener(CoupleOnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    public void setOnItemCheckedListener(CoupleOnItemCheckedListener onItemCheckedListener) {
        this.onItemCheckedListener = onItemCheckedListener;
    }


    @NonNull
    @Override
    public CoupleAlbumItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.couple_item_album_media, parent, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, itemHeight));
        return new CoupleAlbumItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CoupleAlbumItemViewHolder holder, int position) {
        CoupleAlbumMedia media = list.get(position);
        holder.itemView.setTag(media);

        // The listener is detached before setChecked so restoring a recycled cell's state does not
        // fire onCheckedChanged and alter selectedList.
        holder.checkbox.setOnCheckedChangeListener(null);
        holder.checkbox.setChecked(selectedList.contains(media));
        holder.checkbox.setTag(media);
        holder.checkbox.setVisibility(View.VISIBLE);
        holder.checkbox.setOnCheckedChangeListener(this);

        // Only still images in multiple-photo selector mode get a checkbox; videos and every other
        // mode hide it and open the item on tap instead.
        if (Objects.equals(action, "com.farsunset.lvxin.ACTION_MULTIPLE_PHOTO_SELECTOR") && !media.isVideo()) {
            holder.checkbox.setVisibility(View.VISIBLE);
            holder.imageView.setPopupShowAble();
        } else {
            holder.checkbox.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(this);
        }

        if (media.isVideo()) {
            holder.videoDuration.setVisibility(View.VISIBLE);
            // Duration is in milliseconds and is shown with up to 4 time units.
            holder.videoDuration.setText(ConvertUtils.millis2FitTimeSpan(media.duration, 4));
        } else {
            holder.videoDuration.setVisibility(View.GONE);
        }
        holder.imageView.load(media.uri, R.color.color_35);

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Adds first and then checks the size, so going over the limit is detected after the fact;
        // e.g. with maxCount 9 and 9 selected, a tenth check makes the size 10, which is then
        // removed and unchecked.
        if (isChecked) selectedList.add((CoupleAlbumMedia) buttonView.getTag());
        if (!isChecked || selectedList.size() > maxCount) {
            // The listener is detached while reverting so the forced setChecked(false) does not
            // re-enter this method.
            buttonView.setOnCheckedChangeListener(null);
            buttonView.setChecked(false);
            selectedList.remove(buttonView.getTag());
            buttonView.setOnCheckedChangeListener(this);
        }
        // Called on every change with the tag and the original isChecked, so onItemCheckedListener
        // must be set before the user can toggle a box.
        onItemCheckedListener.onItemChecked(buttonView.getTag(), buttonView, isChecked);
    }

    public int getSelectedSize() {
        return selectedList.size();
    }

    /**
     * 最终的返回结果，type.toString 一定是文件的真实路径
     *
     * @return ArrayList
     */
    public ArrayList<String> getFinalSelectedFiles() {
        ArrayList<String> list = new ArrayList<>(selectedList.size());
        for (CoupleAlbumMedia media : selectedList) {
            list.add(Uri.fromFile(new File(media.uri.toString())).toString());
        }
        return list;
    }


    /**
     * Like clear and addAll, this only changes the backing list; the caller must notify the
     * adapter afterwards.
     */
    public void add(CoupleAlbumMedia item) {
        list.add(item);
    }

    @Override
    public void onClick(View v) {
        // The view's tag is the media set in onBindViewHolder.
        onItemClickedListener.onItemClicked(v.getTag(), v);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void clear() {
        this.list.clear();
    }

    public void addAll(List<CoupleAlbumMedia> item) {
        this.list.addAll(item);
    }
}
