/*
 * Shows contacts in a vertical RecyclerView. The view is inflated from the conversation layout,
 * which supplies the recyclerView id, and the adapter is filled once from CoupleFriendRepository
 * when the view is created. Nothing reloads it afterwards, so changes to contacts appear only when
 * the view is recreated.
 */
package com.ixlavia.couple.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.couple.R;
import com.ixlavia.couple.database.CoupleFriendRepository;
import com.ixlavia.couple.mvp.ui.adapter.CoupleContactsListViewAdapter;

/**
 * All contacts of this device, by their pinyin initial, under the bars to the public accounts,
 * groups, organisation and tags.
 */
public class CoupleContactsFragment extends Fragment {

    /**
     * Takes no arguments; each call makes a fresh fragment.
     */
    public static CoupleContactsFragment newInstance() {
        return new CoupleContactsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.couple_fragment_conversation, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        CoupleContactsListViewAdapter adapter = new CoupleContactsListViewAdapter();
        recyclerView.setAdapter(adapter);
        // Queried synchronously on the main thread while the view is built, so the rows are
        // present at the first layout.
        adapter.notifyDataSetChanged(CoupleFriendRepository.queryLike(""));
        return view;
    }
}
