/*
 * An abstract emoji grid adapter that adds nothing of its own: it passes its four constructor
 * arguments straight to the SDK's avatar grid adapter.
 */
package com.ixlavia.live.mvp.ui.adapter;

import android.content.Context;

import com.gensee.adapter.AbsGridViewAvatarAdapter;
import com.gensee.adapter.SelectAvatarInterface;

/**
 * 表情网格：从第 gridViewNum 个表情起，显示 chatExpressionNum 个；子类给出格子布局和图片id
 */
public abstract class LiveEmojiAdapter extends AbsGridViewAvatarAdapter {

    public LiveEmojiAdapter(Context context, SelectAvatarInterface selectAvatarInterface, int gridViewNum, int chatExpressionNum) {
        super(context, selectAvatarInterface, gridViewNum, chatExpressionNum);
    }
}
