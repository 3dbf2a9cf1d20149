/*
 * Caches the views of a recent-chat row: logo, name, badge count, emoticon-aware preview, time,
 * label button, muted-notification icon and red dot. All eight are looked up once from the item
 * layout, so binding code can update them without further searches.
 */
package com.ixlavia.couple.mvp.ui.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;
import com.ixlavia.couple.R;
import com.ixlavia.couple.widget.CoupleEmoticonTextView;
import com.ixlavia.couple.widget.CoupleWebImageView;

public class CoupleRecentChatViewHolder extends RecyclerView.ViewHolder {

    /**
     * Found by the logo id rather than icon.
     */
    public final com.ixlavia.couple.widget.CoupleWebImageView icon;

    public final TextView name;

    public final TextView badge;

    public final CoupleEmoticonTextView preview;

    public final TextView time;

    public final SuperButton label;

    /**
     * Looked up by icon_notify_off; it is null if the layout omits that id.
     */
    public final ImageView iconNotifyOff;

    public final View reddot;

    /**
     * Any view the inflated layout lacks stays null, so binding must allow for layouts that omit
     * some of these ids.
     */
    public CoupleRecentChatViewHolder(View itemView) {
        super(itemView);

        icon = itemView.findViewById(R.id.logo);
        name = itemView.findViewById(R.id.name);
        badge = itemView.findViewById(R.id.badge);
        preview = itemView.findViewById(R.id.preview);
        time = itemView.findViewById(R.id.time);
        label = itemView.findViewById(R.id.label);
        iconNotifyOff = itemView.findViewById(R.id.icon_notify_off);
        reddot = itemView.findViewById(R.id.reddot);

    }
}
