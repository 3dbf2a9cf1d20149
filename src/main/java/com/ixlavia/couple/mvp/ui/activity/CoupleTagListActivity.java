/*
 * Lists the name of every tag the tag repository returns in a plain text list, and shows an empty
 * view instead when there are none. The list is read once when the screen opens and is not
 * refreshed afterwards.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import androidx.annotation.NonNull;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.couple.R;
import com.ixlavia.couple.database.CoupleTagRepository;
import com.ixlavia.couple.database.model.CoupleTag;
import com.jess.arms.di.component.AppComponent;
import java.util.ArrayList;
import java.util.List;

/**
 * The contact tags stored on this device.
 */
public class CoupleTagListActivity extends BaseActivity {

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.couple_activity_tag_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        List<String> names = new ArrayList<>();
        for (CoupleTag tag : CoupleTagRepository.queryList()) {
            names.add(tag.name);
        }
        ((ListView) findViewById(R.id.listView)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // The empty view shows only when the repository returns no tags.
        findViewById(R.id.emptyView).setVisibility(names.isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
