/*
 * Shows a list of message-notification settings read from an XML resource. initData() finds the
 * RecyclerView, gives it a vertical LinearLayoutManager and then builds its adapter from the
 * parsed entries. onResume() refreshes the existing adapter each time the screen comes back into
 * view.
 */
package com.ixlavia.couple.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.annotation.SuppressLint;
import android.content.res.XmlResourceParser;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.couple.R;
import com.ixlavia.couple.mvp.model.bean.CoupleMessageSettingBean;
import com.ixlavia.couple.mvp.ui.adapter.CoupleMessageSettingAdapter;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/couple/MESSAGE_SETTING")
public class CoupleMessageSettingActivity extends CoupleBaseActivity {
    /**
     * Assigned in initData(); stays null before that, which onResume() checks for.
     */
    private RecyclerView recyclerView;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns a layout resource id rather than an inflated view.
        return R.layout.couple_activity_message_setting;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // This lookup must come before parserSettingXml(), because that method sets the adapter on
        // this field.
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        parserSettingXml();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the refresh when the list or its adapter has not been set up yet.
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /** Builds the setting items from the "item" tags of the settings XML resource. */
    private void parserSettingXml() {
        List<CoupleMessageSettingBean> list = new ArrayList<>();
        try {
            @SuppressLint("ResourceType") XmlResourceParser xmlPullParser = getResources().getXml(R.xml.couple_message_settings);
            int type = xmlPullParser.getEventType();
            CoupleMessageSettingBean bean;
            while (type != XmlResourceParser.END_DOCUMENT) {
                // Only start tags named "item" produce a bean, and all other events are skipped.
                // An item that lacks an attribute gets null for that field, so an entry with only
                // label and key leaves hint and def null.
                if (type == XmlResourceParser.START_TAG) {
                    if ("item".equals(xmlPullParser.getName())) {
                        String label = xmlPullParser.getAttributeValue(null, "label");
                        String hint = xmlPullParser.getAttributeValue(null, "hint");
                        String key = xmlPullParser.getAttributeValue(null, "key");
                        String def = xmlPullParser.getAttributeValue(null, "def");
                        bean = new CoupleMessageSettingBean();
                        bean.hint = hint;
                        bean.key = key;
                        bean.def = def;
                        bean.label = label;
                        list.add(bean);
                    }
                }
                // Advances the parser one event; the loop stops at END_DOCUMENT.
                type = xmlPullParser.next();
            }
            xmlPullParser.close();
        } catch (Exception e) {
            // Any parse failure ends the loop early but keeps the beans added so far, so the
            // adapter below may get a partial or empty list.
            e.printStackTrace();
        }
        // The adapter gets the application context, not the activity.
        recyclerView.setAdapter(new CoupleMessageSettingAdapter(getApplication(), list));
    }

    @Override
    public int getToolbarTitle() {
        return R.string.couple_label_setting_notify;
    }

    /**
     * Left empty; this screen injects no dependencies from the AppComponent.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }
}
