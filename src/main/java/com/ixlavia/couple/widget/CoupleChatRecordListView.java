/*
 * A chat message list built on RecyclerView with a vertical linear layout, which keeps short
 * conversations at the top and long ones anchored to the bottom. While attached to a window it
 * listens for local broadcasts about message send results, upload progress and new messages. Each
 * one goes to listeners set by the host and, for send results and progress, also to the row view
 * whose tag matches the message or upload key. The layout manager is created in onFinishInflate,
 * so the view is meant to be inflated from XML before the scroll methods, which use
 * linearLayoutManager, are called.
 */
package com.ixlavia.couple.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.couple.app.CoupleConstant;
import com.ixlavia.couple.mvp.model.bean.CoupleChatItem;
import com.ixlavia.couple.mvp.ui.listener.CoupleOnAddMessageListener;
import com.ixlavia.couple.mvp.ui.listener.CoupleOnMessageSendListener;
import com.ixlavia.couple.mvp.ui.listener.CoupleOnTouchDownListener;
import com.ixlavia.couple.mvp.ui.listener.CoupleOnTransmitProgressListener;
import com.ixlavia.couple.utils.CoupleAppTools;

import java.util.Objects;

public class CoupleChatRecordListView extends RecyclerView implements ViewTreeObserver.OnGlobalLayoutListener {
    private LinearLayoutManager linearLayoutManager;
    private MessageSendReceiver messageSendReceiver;
    private CoupleOnTouchDownListener onTouchDownListener;
    private CoupleOnMessageSendListener onMessageSendListener;
    private CoupleOnAddMessageListener onAddMessageListener;

    public CoupleChatRecordListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.setOverScrollMode(View.OVER_SCROLL_NEVER);
        linearLayoutManager = new LinearLayoutManager(getContext());
        setLayoutManager(linearLayoutManager);
        setItemAnimator(new DefaultItemAnimator());
        // Item spacing is the density truncated to an int, then multiplied by 18; at density 3.0
        // that is 54 pixels.
        addItemDecoration(new CouplePaddingDecoration((int) Resources.getSystem().getDisplayMetrics().density * 18));
        // Registered here so onGlobalLayout can switch stack-from-end after each layout pass.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // The touch-down hook runs before normal scroll handling and does not consume the event.
        if (e.getAction() == MotionEvent.ACTION_DOWN && onTouchDownListener != null) {
            onTouchDownListener.onTouchDown();
        }
        return super.onTouchEvent(e);
    }

    //智能滚动
    public void smartScrollToBottom() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        int position = layoutManager.findLastVisibleItemPosition();
        // Scrolls only when the last visible row is among the final two items. With 10 items,
        // total is 8, so positions 8 or 9 trigger it and position 7 does not, which keeps the
        // user's place while they read older messages.
        int total = layoutManager.getItemCount() - 2;
        if (position >= total) {
            scrollToBottom();
        }
    }

    //暴力滚动到底部的位置
    public void scrollToBottom() {
        // Passing Integer.MIN_VALUE as the offset, rather than just scrolling the item into view,
        // pushes the last item as far up as the layout allows so its end rests at the bottom.
        linearLayoutManager.scrollToPositionWithOffset(linearLayoutManager.getItemCount() - 1, Integer.MIN_VALUE);
    }

    public void setOnMessageSendListener(CoupleOnMessageSendListener onMessageSendListener) {
        this.onMessageSendListener = onMessageSendListener;
    }

    public void setOnTouchDownListener(CoupleOnTouchDownListener onTouchDownListener) {
        this.onTouchDownListener = onTouchDownListener;
    }

    public void setOnAddMessageListener(CoupleOnAddMessageListener onAddMessageListener) {
        this.onAddMessageListener = onAddMessageListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the registration in onAttachedToWindow, so broadcasts stop reaching the list
        // once it leaves the window.
        CoupleAppTools.unregisterLocalReceiver(messageSendReceiver);
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new receiver is made on each attach, so the field holds the instance registered most
        // recently.
        messageSendReceiver = new MessageSendReceiver();
        CoupleAppTools.registerLocalReceiver(messageSendReceiver, messageSendReceiver.getIntentFilter());
    }

    // Stack items from the bottom only once the content is taller than the view
    @Override
    public void onGlobalLayout() {
        // A scroll range above the extent means the content is taller than the visible area.
        boolean canScroll = computeVerticalScrollRange() > computeVerticalScrollExtent();
        // stackFromEnd is written only when it must change, since setting it asks for a new layout
        // and this callback runs after every layout.
        if (canScroll && !linearLayoutManager.getStackFromEnd()) {
            linearLayoutManager.setStackFromEnd(true);
        } else if (!canScroll && linearLayoutManager.getStackFromEnd()) {
            linearLayoutManager.setStackFromEnd(false);
        }
    }

    /**
     * An inner class so it can reach the outer list's listeners and search its child views by tag.
     */
    public class MessageSendReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //信息刷新推送
            if (Objects.equals(intent.getAction(), "com.farsunset.lvxin.ACTION_WINDOW_REFRESH_MESSAGE")) {
                CoupleChatItem item = (CoupleChatItem) intent.getSerializableExtra(CoupleChatItem.NAME);
                // The row is found by a tag equal to the message object in the broadcast; if none
                // matches, view is null and the instanceof checks below skip it.
                View view = CoupleChatRecordListView.this.findViewWithTag(item.message);
                // State "1" is reported as success and "-3" as failure; any other state triggers
                // neither callback.
                if ("1".equals(item.message.state)) {
                    if (onMessageSendListener != null) {
                        onMessageSendListener.onMessageSendSuccess(item.message);
                    }
                    if (view instanceof CoupleOnMessageSendListener) {
                        ((CoupleOnMessageSendListener) view).onMessageSendSuccess(item.message);
                    }
                }
                //信息发送失败
                if ("-3".equals(item.message.state)) {
                    if (onMessageSendListener != null) {
                        // The failure reason comes from the "code" string extra and is null when
                        // that extra is absent.
                        onMessageSendListener.onMessageSendFailure(item.message, intent.getStringExtra("code"));
                    }
                    if (view instanceof CoupleOnMessageSendListener) {
                        ((CoupleOnMessageSendListener) view).onMessageSendFailure(item.message, intent.getStringExtra("code"));
                    }
                }
            }

            if (intent.getAction().equals("com.farsunset.lvxin.ACTION_UPLOAD_PROGRESS")) {
                String tag = intent.getStringExtra("objectKey");
                // Upload rows are tagged with the upload's object key string rather than with a
                // message.
                View view = CoupleChatRecordListView.this.findViewWithTag(tag);
                if (view instanceof CoupleOnTransmitProgressListener) {
                    ((CoupleOnTransmitProgressListener) view).onProgress(intent.getFloatExtra("progress", 0F));
                }
            }

            if (Objects.equals(intent.getAction(), CoupleConstant.Action.ACTION_WINDOW_ADD_MESSAGE)) {
                CoupleChatItem item = (CoupleChatItem) intent.getSerializableExtra(CoupleChatItem.NAME);
                if (onAddMessageListener != null) {
                    // Only the host listener hears about added messages; rows are not notified,
                    // and the item's source is passed along with the message.
                    onAddMessageListener.onAddMessage(item.message, item.source);
                }
            }
        }

        /**
         * These actions must match those checked in onReceive; an action not listed here never
         * reaches it.
         */
        IntentFilter getIntentFilter() {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.farsunset.lvxin.ACTION_WINDOW_REFRESH_MESSAGE");
            intentFilter.addAction("com.farsunset.lvxin.ACTION_UPLOAD_PROGRESS");
            intentFilter.addAction(CoupleConstant.Action.ACTION_WINDOW_ADD_MESSAGE);
            return intentFilter;
        }
    }
}
