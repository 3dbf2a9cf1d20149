/*
 * Shows a bottom dialog that lists share targets in a two-column grid. The constructor sets up the
 * window, and onCreate builds a ShareAdapter from getItems. Tapping an item dismisses the dialog,
 * maps the item's Platform to a share platform name and hands that name to the
 * OnShareActionListener set by the caller. The dialog performs no sharing itself.
 */
package com.ixlavia.vocational.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.vocational.R;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends Dialog {

    private Context mContext;
    private OnShareActionListener mListener;
    private RecyclerView mRecyclerView;

    public ShareDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
        initDialog();
    }

    /**
     * Runs from the constructor, before onCreate, because requestWindowFeature must be called
     * before any content is set.
     */
    private void initDialog() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_list);
        mRecyclerView = findViewById(R.id.share_list);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecyclerView.setAdapter(getAdapter());

        setCanceledOnTouchOutside(true);
        // The window is made full width and content height, anchored to the bottom, and given
        // ShareDialogStyle animations.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.ShareDialogStyle;
    }

    private BaseQuickAdapter getAdapter() {
        ShareAdapter mAdapter = new ShareAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialog is dismissed first, whether or not a listener is set or the item is
                // found.
                ShareDialog.this.dismiss();
                ShareItem data = ((ShareAdapter) adapter).getItem(position);
                doShare(data);
            }
        });
        mAdapter.addData(getItems());
        return mAdapter;
    }

    /**
     * Only two targets are offered, in this order: the WECHAT item, then the WECHAT_MOMENTS item,
     * so grid positions 0 and 1 map to them.
     */
    private List<ShareItem> getItems() {
        List<ShareItem> datum = new ArrayList<>();
        datum.add(new ShareItem(ShareItem.Platform.WECHAT, R.mipmap.zb_wx, mContext.getString(R.string.share_wechat_friends)));
        datum.add(new ShareItem(ShareItem.Platform.WECHAT_MOMENTS, R.mipmap.zb_pyq, mContext.getString(R.string.share_wechat_moments)));
        return datum;
    }

    /**
     * A null item or a missing listener ends the tap silently, so a dialog shown before
     * setOnShareActionListener just closes.
     */
    private void doShare(ShareItem item) {
        if (item == null) {
            return;
        }
        if (mListener == null) {
            return;
        }
        mListener.doShare(getPlatform(item.platform));
    }

    /**
     * WECHAT gives Wechat.NAME and WECHAT_MOMENTS gives WechatMoments.NAME; every other value
     * gives an empty string.
     */
    private String getPlatform(ShareItem.Platform platform) {
        if (platform == ShareItem.Platform.WECHAT) {
            return Wechat.NAME;
        } else if (platform == ShareItem.Platform.WECHAT_MOMENTS) {
            return WechatMoments.NAME;
        } else if (platform == ShareItem.Platform.WEIBO) {
            return "";
        } else if (platform == ShareItem.Platform.QQ) {
            return "";
        } else if (platform == ShareItem.Platform.QQ_ZONE) {
            return "";
        } else {
            return "";
        }
    }

    public void setOnShareActionListener(OnShareActionListener listener) {
        this.mListener = listener;
    }

    /**
     * Receives the ShareSDK platform name, which can be passed as SharePlatform's platform for
     * ShareHelper.
     */
    public interface OnShareActionListener {
        void doShare(String platform);
    }
}
