/*
 * Renders message setting rows, each with a switch tied to a config key held in the switch's tag.
 * Switch states are read from CoupleClientConfig, and toggling a switch writes the new value back.
 * The notification key is the exception: toggling it opens the system notification settings
 * instead of storing anything. The list passed in is kept as the same reference.
 */
package com.ixlavia.couple.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.couple.R;
import com.ixlavia.couple.mvp.model.bean.CoupleMessageSettingBean;
import com.ixlavia.couple.mvp.ui.adapter.viewholder.CoupleMessageSettingViewHolder;
import com.ixlavia.couple.utils.CoupleAppTools;
import com.ixlavia.couple.utils.CoupleClientConfig;

import java.util.List;
import java.util.Objects;

public class CoupleMessageSettingAdapter extends RecyclerView.Adapter<CoupleMessageSettingViewHolder> implements CompoundButton.OnCheckedChangeListener {

    private final List<CoupleMessageSettingBean> list;
    private Context context;

    public CoupleMessageSettingAdapter(Context mContext, List<CoupleMessageSettingBean> list) {
        this.context = mContext;
        this.list = list;
    }

    @Override
    public CoupleMessageSettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CoupleMessageSettingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.couple_item_message_setting, parent, false));
    }

    @Override
    public void onBindViewHolder(CoupleMessageSettingViewHolder holder, int position) {
        CoupleMessageSettingBean messageSettingBean = list.get(position);
        holder.hint.setText(messageSettingBean.hint);
        holder.label.setText(messageSettingBean.label);
        // onCheckedChanged reads the config key from this tag.
        holder.appSwitch.setTag(messageSettingBean.key);
        // Detaching first means setting the stored state does not write the config or open the
        // settings screen.
        holder.appSwitch.setOnCheckedChangeListener(null);
        holder.appSwitch.setChecked(getSettingSwitch(messageSettingBean));
        holder.appSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Object tag = buttonView.getTag();
        // For this key nothing is stored; on the next bind the switch shows getMessageNotifyEnable
        // again.
        if (Objects.equals("KEY_MESSAGE_NOTIFY_SWITCH", tag)) {
            CoupleAppTools.openNotificationSetting(context);
            return;
        }
        CoupleClientConfig.setBooleanConfig(tag.toString(), isChecked);
    }

    private boolean getSettingSwitch(CoupleMessageSettingBean messageSettingBean) {
        String key = messageSettingBean.key;
        if (Objects.equals("KEY_MESSAGE_NOTIFY_SWITCH", key)) {
            return CoupleClientConfig.getMessageNotifyEnable();
        }
        // The default text goes through Boolean.valueOf, so "true" in any case gives true and any
        // other text, or null, gives false.
        return CoupleClientConfig.getBooleanConfig(key, Boolean.valueOf(messageSettingBean.def));
    }
}
