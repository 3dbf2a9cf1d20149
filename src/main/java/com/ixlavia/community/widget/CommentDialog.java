/*
 * Shows a fixed-width pop-up list of comment actions (the Menu values) and reports the tapped item
 * to a listener. The caller sets the menu list and the listener before showing the dialog.
 * onCreate inflates the layout and builds the RecyclerView and its adapter, and onAttachedToWindow
 * then hands the stored list to the adapter. A tap passes from the adapter to this dialog's click
 * handler, which calls OnMenuItemClickListener with the item at that position.
 */
package com.ixlavia.community.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.community.R;
import com.ixlavia.community.mvp.ui.adapter.SnsCommentMenuAdapter;

import java.util.List;

/**
 * Description : 评论操作类型弹出框
 */
public class CommentDialog extends Dialog {

    private Context mContext;

    private RecyclerView mMenuList; //选项列表
    private SnsCommentMenuAdapter mAdapter; //适配器
    /**
     * Held here until the window is attached. Calling setMenu after that does not refresh a list
     * already shown.
     */
    private List<Menu> mMenuItems;  //选项数据

    private OnMenuItemClickListener mOnMenuItemClickListener; //选项点击

    public CommentDialog(Context context) {
        // Uses the sns_CommentDialog theme by default.
        super(context, R.style.sns_CommentDialog);
        initDialog(context);
    }


    public CommentDialog(Context context, int themeResId) {
        super(context, themeResId);
        initDialog(context);
    }

    private void initDialog(Context context) {
        mContext = context;
        // Tapping outside the dialog closes it.
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sns_dialog_comment_list);
        initContentView();
        // The window attributes are set after setContentView, giving a 240dp width and a
        // wrap-content height.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = getDialogWidth();
        lp.height = getDialogHeight();
        getWindow().setAttributes(lp);
    }

    private void initContentView() {
        mMenuList = (RecyclerView) findViewById(R.id.menu_list);
        mAdapter = new SnsCommentMenuAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener is optional and is read at tap time. A tap with no listener set
                // does nothing.
                if (null != mOnMenuItemClickListener) {
                    mOnMenuItemClickListener.onItemClick(mAdapter.getItem(position));
                }
            }
        });
        mMenuList.setLayoutManager(new LinearLayoutManager(mContext));
        mMenuList.setAdapter(mAdapter);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The adapter exists only after onCreate has built it, so this check avoids a null call
        // when attachment comes first.
        if (null != mAdapter) {
            mAdapter.setNewData(mMenuItems);
        }
    }

    private int getDialogWidth() {
        // 240dp converted to pixels for the screen's density.
        return SizeUtils.dp2px(240);
    }

    private int getDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }



    public void setMenu(List<Menu> menuItems) {
        mMenuItems = menuItems;
    }

    /**
     * 设置选项点击回调
     */
    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        mOnMenuItemClickListener = onMenuItemClickListener;
    }

    public interface OnMenuItemClickListener<T> {
        void onItemClick(T item);
    }

    public enum Menu {
        REPLY("回复"),
        COPY("复制"),
        DELETE("删除"),
        CANCEL("取消");

        /**
         * The label text shown for this action.
         */
        private String value;

        Menu(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

}
