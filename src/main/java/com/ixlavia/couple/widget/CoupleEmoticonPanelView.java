/*
 * Emoticon panel that, once inflated, shows one emoticon set from the loader in a grid and relays
 * item taps and delete taps to one outside listener. Visibility changes are reported to a second,
 * optional listener after the view has applied them.
 */
package com.ixlavia.couple.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.couple.R;
import com.ixlavia.couple.mvp.model.bean.CoupleEmoticonItem;
import com.ixlavia.couple.mvp.ui.adapter.CoupleEmoticonGridAdapter;
import com.ixlavia.couple.mvp.ui.listener.CoupleOnEmoticonEventListener;
import com.ixlavia.couple.mvp.ui.listener.CoupleOnVisibleChangedListener;
import com.ixlavia.couple.utils.CoupleEmoticonLoaderProxy;

/**
 * 表情面板
 */
public class CoupleEmoticonPanelView extends RelativeLayout implements CoupleOnEmoticonEventListener, View.OnClickListener {

    /**
     * Kept so each set switch can show or hide it; its clicks reach this view's onClick.
     */
    private View deleteButton;

    /**
     * Held so the span count can be reset to the column count of whichever set is loaded.
     */
    private GridLayoutManager gridLayoutManager;

    private CoupleEmoticonGridAdapter gridAdapter;

    /**
     * Receives every forwarded event; it is used without a null check, so it must be set before
     * any tap reaches the panel.
     */
    private CoupleOnEmoticonEventListener onEmoticonEventListener;

    private CoupleOnVisibleChangedListener onVisibleChangedListener;

    public CoupleEmoticonPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnVisibleChangedListener(CoupleOnVisibleChangedListener onVisibleChangedListener) {
        this.onVisibleChangedListener = onVisibleChangedListener;
    }

    @Override
    public void onFinishInflate() {
        // Children exist only after inflation, so all lookups and wiring happen here rather than
        // in the constructor.
        super.onFinishInflate();

        deleteButton = findViewById(R.id.menu_delete);
        deleteButton.setOnClickListener(this);

        RecyclerView gridView = findViewById(R.id.gridView);
        // Six columns is only a starting value; the set loaded below replaces it with the loader's
        // column count.
        gridView.setLayoutManager(gridLayoutManager = new GridLayoutManager(getContext(), 6, RecyclerView.VERTICAL, false));
        gridAdapter = new CoupleEmoticonGridAdapter();
        // The panel listens to its own adapter and forwards those events outward.
        gridAdapter.setOnEmoticonEventListener(this);
        gridView.setAdapter(gridAdapter);

        gridView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL));
        gridView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        // Loads set 0 as the initial page, which also makes the delete button visible.
        onEmoticonSelectorClicked(0);
    }

    @Override
    public void setVisibility(int visibility) {
        // The listener hears the new value only after the view has applied it; with no listener
        // set the call is a plain visibility change.
        super.setVisibility(visibility);
        if (onVisibleChangedListener != null) {
            onVisibleChangedListener.onVisibleChanged(visibility);
        }
    }

    public void setOnEmoticonEventListener(CoupleOnEmoticonEventListener onEmoticonEventListener) {
        this.onEmoticonEventListener = onEmoticonEventListener;
    }

    @Override
    public void onClick(View v) {
        onEmoticonEventListener.onDeleteEmoticonClicked();
    }

    @Override
    public void onEmoticonClicked(CoupleEmoticonItem item) {
        onEmoticonEventListener.onEmoticonClicked(item);
    }

    @Override
    public void onDeleteEmoticonClicked() {
        onEmoticonEventListener.onDeleteEmoticonClicked();
    }

    /**
     * For id 0 the grid gets that set's items, the delete button shows, and the span becomes
     * getColumn(0); for any other id the delete button is hidden.
     */
    private void onEmoticonSelectorClicked(long id) {
        gridAdapter.add(CoupleEmoticonLoaderProxy.getLoader().load(id));
        deleteButton.setVisibility(id == 0 ? VISIBLE : GONE);
        gridLayoutManager.setSpanCount(CoupleEmoticonLoaderProxy.getLoader().getColumn(id));
    }

}
