/*
 * Gives the emoji grid inherited from LiveEmojiAdapter its concrete cell layout and the id of the
 * image view inside each cell. The base class asks for these through the layout hook and a view
 * holder factory. The constructor passes every argument unchanged to the base class.
 */
package com.ixlavia.live.mvp.ui.adapter;

import android.content.Context;
import android.view.View;

import com.ixlavia.live.R;
import com.gensee.adapter.SelectAvatarInterface;

public class LiveChatEmojiAdapter extends LiveEmojiAdapter {

    public LiveChatEmojiAdapter(Context context, SelectAvatarInterface selectAvatarInterface, int gridViewNum, int chatExpressionNum) {
        super(context, selectAvatarInterface, gridViewNum, chatExpressionNum);
    }

    @Override
    protected int getChatGvItemLyId() {
        return R.layout.live_single_expression;
    }

    @Override
    protected LiveEmojiAdapter.AbsGridViewHolder getGridViewHolder(View view) {
        return new GridViewHolder(view);
    }

    private class GridViewHolder extends LiveEmojiAdapter.AbsGridViewHolder {
        public GridViewHolder(View view) {
            super(view);
        }

        @Override
        protected int getChatExpressionIvId() {
            return R.id.image;
        }
    }
}
