/*
 * Plugs this module's expression cell layout into the library's AbsGridViewAvatarAdapter. The base
 * class asks for the cell layout id and for a view holder, and the holder reports which child view
 * shows the expression image. It uses the same layout and image id as LiveChatEmojiAdapter but
 * extends the library base class directly.
 */
package com.ixlavia.live.mvp.ui.adapter;

import android.content.Context;
import android.view.View;

import com.ixlavia.live.R;
import com.gensee.adapter.AbsGridViewAvatarAdapter;
import com.gensee.adapter.SelectAvatarInterface;

public class LiveChatExpressionAdapter extends AbsGridViewAvatarAdapter {

    public LiveChatExpressionAdapter(Context context, SelectAvatarInterface selectAvatarInterface, int gridViewNum, int rowNum) {
        super(context, selectAvatarInterface, gridViewNum, rowNum);
    }

    @Override
    protected int getChatGvItemLyId() {
        return R.layout.live_single_expression;
    }

    @Override
    protected AbsGridViewHolder getGridViewHolder(View view) {
        return new GridViewHolder(view);
    }

    private class GridViewHolder extends AbsGridViewHolder {
        public GridViewHolder(View view) {
            super(view);
        }

        @Override
        protected int getChatExpressionIvId() {
            return R.id.image;
        }
    }
}
