/*
 * Supplies the chat list's rows by mapping each message to one of fifteen shared row renderers,
 * keyed by a string built from the message type and its direction. A renderer builds or recycles
 * the row view and fills in the message. The adapter itself decides whether a timestamp header is
 * shown above the row. It also keeps the index of the playing voice message and a click listener
 * bound to the chat screen, for the rows to use.
 */
package com.ixlavia.customer.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixlavia.customer.R;
import com.ixlavia.customer.mvp.ui.activity.KfChatActivity;
import com.ixlavia.customer.utils.KfChatListClickListener;
import com.ixlavia.customer.utils.KfChatRowType;
import com.ixlavia.customer.utils.KfChatRowUtils;
import com.ixlavia.customer.utils.KfDateUtil;
import com.ixlavia.customer.utils.KfMediaPlayTools;
import com.ixlavia.customer.widget.chat.KfBaseChatRow;
import com.ixlavia.customer.widget.chat.KfBreakTipChatRow;
import com.ixlavia.customer.widget.chat.KfCardRxChatBox;
import com.ixlavia.customer.widget.chat.KfFileRxChatRow;
import com.ixlavia.customer.widget.chat.KfFileTxChatRow;
import com.ixlavia.customer.widget.chat.KfIChatRow;
import com.ixlavia.customer.widget.chat.KfIframeRxChatRow;
import com.ixlavia.customer.widget.chat.KfImageRxChatRow;
import com.ixlavia.customer.widget.chat.KfImageTxChatRow;
import com.ixlavia.customer.widget.chat.KfInvestigateChatRow;
import com.ixlavia.customer.widget.chat.KfRichRxChatBow;
import com.ixlavia.customer.widget.chat.KfRichTxChatBox;
import com.ixlavia.customer.widget.chat.KfTextRxChatRow;
import com.ixlavia.customer.widget.chat.KfTextTxChatRow;
import com.ixlavia.customer.widget.chat.KfTripRxChatRow;
import com.ixlavia.customer.widget.chat.KfVoiceRxChatRow;
import com.ixlavia.customer.widget.chat.KfVoiceTxChatRow;
import com.ixlavia.customer.widget.holder.KfBaseHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.moor.imkf.model.entity.FromToMessage;

import java.util.HashMap;
import java.util.List;

public class KfChatAdapter extends BaseAdapter {

    private Context context;
    private View.OnClickListener mOnClickListener;
    private List<FromToMessage> messageList;
    /**
     * One renderer instance per row kind, built once in the constructor. Every position of the
     * same kind shares that instance.
     */
    private HashMap<Integer, KfIChatRow> chatRowHashMap;
    /**
     * Index of the message whose voice clip is playing, or -1 when none is. onPause resets it to
     * -1.
     */
    public int mVoicePosition = -1;
    private ImageLoader mImageLoader;

    public KfChatAdapter(Context context, List<FromToMessage> messageList) {
        this.context = context;
        this.messageList = messageList;
        this.chatRowHashMap = new HashMap<>();
        // The context has to be a KfChatActivity, or this cast throws ClassCastException.
        this.mOnClickListener = new KfChatListClickListener((KfChatActivity)context,null);
        // the rows receive the image loader, so it has to exist before they are built
        this.mImageLoader = ArmsUtils.obtainAppComponentFromContext(context).imageLoader();
        initRowItems();
    }

    /**
     * Each renderer is stored under the same number it receives as its constructor argument.
     * getBaseChatRow looks renderers up by KfChatRowType id, so a type id with no entry here
     * returns null.
     */
    private void initRowItems() {
        chatRowHashMap.put(1, new KfTextRxChatRow(1,mImageLoader));
        chatRowHashMap.put(2, new KfTextTxChatRow(2));
        chatRowHashMap.put(3, new KfImageRxChatRow(3,mImageLoader));
        chatRowHashMap.put(4, new KfImageTxChatRow(4,mImageLoader));
        chatRowHashMap.put(5, new KfVoiceRxChatRow(5));
        chatRowHashMap.put(6, new KfVoiceTxChatRow(6));
        chatRowHashMap.put(7, new KfInvestigateChatRow(7));
        chatRowHashMap.put(8, new KfFileRxChatRow(8));
        chatRowHashMap.put(9, new KfFileTxChatRow(9));
        chatRowHashMap.put(10, new KfIframeRxChatRow(10));
        chatRowHashMap.put(11, new KfBreakTipChatRow(11));
        chatRowHashMap.put(12, new KfTripRxChatRow(12));
        chatRowHashMap.put(13, new KfRichRxChatBow(13,mImageLoader));
        chatRowHashMap.put(14, new KfRichTxChatBox(14,mImageLoader));
        chatRowHashMap.put(15, new KfCardRxChatBox(15));
    }

    public void setVoicePosition(int voicePosition) {
        mVoicePosition = voicePosition;
    }

    @Override
    public int getCount() {
        return messageList.size();
    }

    @Override
    public synchronized FromToMessage getItem(int position) {
        return messageList.get(position);
    }

    @Override
    public synchronized int getItemViewType(int position) {
        FromToMessage message = getItem(position);
        // A userType of "0" selects the sent ("T") variant, and any other value selects the
        // received ("R") variant.
        return getBaseChatRow(KfChatRowUtils.getChattingMessageType(message), message.userType.equals("0")).getChatViewType();
    }

    @Override
    public int getViewTypeCount() {
        // BaseAdapter needs every getItemViewType result to fall between 0 and this count minus
        // one, so renderer view types must stay inside the KfChatRowType range.
        return KfChatRowType.values().length;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FromToMessage message = getItem(position);
        if (message == null)
            return null;
        KfBaseChatRow chatRow = getBaseChatRow(KfChatRowUtils.getChattingMessageType(message), message.userType.equals("0"));
        // The renderer may reuse convertView or inflate a new one. The holder is read from the tag
        // of the view it returns.
        convertView = chatRow.buildChatView(LayoutInflater.from(context), convertView);
        KfBaseHolder holder = (KfBaseHolder) convertView.getTag();
        // show the time when this is the first message or three minutes passed since the previous one
        boolean showTime= position == 0;
        if (position != 0) {
            FromToMessage lastMessage1 = getItem(position - 1);
            if (message.when - lastMessage1.when < 180000L) {
                showTime = false;
            }else{
                showTime = true;
            }
        }
        if (showTime) {
            holder.getChattingTime().setVisibility(View.VISIBLE);
            holder.getChattingTime().setText(KfDateUtil.getDateString(message.when, 3).trim());
            holder.getChattingTime().setTextColor(Color.WHITE);
            holder.getChattingTime().setBackgroundResource(R.color.color_d6);
            holder.getChattingTime().setPadding(6, 2, 6, 2);
        } else {
            holder.getChattingTime().setVisibility(View.GONE);
            // Recycled views may still carry the styling of a shown timestamp, so the shadow and
            // background are cleared here as well.
            holder.getChattingTime().setShadowLayer(0, 0, 0, 0);
            holder.getChattingTime().setBackgroundResource(0);
        }
        chatRow.buildChattingBaseData(context, holder, message, position);
        return convertView;
    }

    /**
     * Example: message type 1 sent by the user builds the key "C1T", and the same type received
     * builds "C1R". The key is resolved through KfChatRowType, and its id selects the renderer
     * from the map.
     */
    public KfBaseChatRow getBaseChatRow(int chattingMessageType, boolean isTx) {
        StringBuilder typeKey = new StringBuilder("C");
        typeKey.append(chattingMessageType);
        if (isTx)
            typeKey.append("T");
        else
            typeKey.append("R");
        KfChatRowType rowType = KfChatRowType.fromValue(typeKey.toString());
        return (KfBaseChatRow) chatRowHashMap.get(rowType.getId());
    }

    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * Stops the shared media player and clears the playing index, so no row is left marked as
     * playing.
     */
    public void onPause(){
        mVoicePosition = -1;
        KfMediaPlayTools.getInstance().stop();
    }
}
