/*
 * Bottom sheet dialog that lists album buckets vertically in a RecyclerView. The constructor
 * builds the list, its adapter and the caller's click listener, and setAlbumBucketList hands
 * buckets to that adapter for display.
 */
package com.ixlavia.couple.widget;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.couple.R;
import com.ixlavia.couple.mvp.model.bean.CoupleBucket;
import com.ixlavia.couple.mvp.ui.adapter.CoupleAlbumBucketListAdapter;
import com.ixlavia.couple.mvp.ui.listener.CoupleOnItemClickedListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public class CoupleAlbumBucketWindow extends BottomSheetDialog {
    private final CoupleAlbumBucketListAdapter adapter;

    public CoupleAlbumBucketWindow(Context context,CoupleOnItemClickedListener listener) {
        super(context);
        // The layout's root view must be a RecyclerView, because it is cast directly. Inflating
        // with a null parent means no layout params from a parent are applied.
        RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(context).inflate(R.layout.couple_layout_album_window, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new CoupleAlbumBucketListAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickedListener(listener);
        setContentView(recyclerView);
    }

    public void setAlbumBucketList(List<CoupleBucket> albumBucketList) {
        adapter.addAll(albumBucketList);
    }
}
