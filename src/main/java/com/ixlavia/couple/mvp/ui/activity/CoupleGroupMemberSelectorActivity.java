/*
 * Single-choice picker of the group's members, built on the contact selector and returning the
 * chosen contact through setResult. initData loads the member accounts for groupId before the
 * parent's setup runs, so memberList is ready whenever loadContactsList is reached. Keyword search
 * filters that same list by name in memory.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.ixlavia.couple.R;
import com.ixlavia.couple.app.CoupleGlobal;
import com.ixlavia.couple.database.CoupleFriendRepository;
import com.ixlavia.couple.database.CoupleGroupMemberRepository;
import com.ixlavia.couple.database.model.CoupleFriend;
import com.ixlavia.couple.mvp.model.bean.CoupleMessageSource;

import java.util.ArrayList;
import java.util.List;

public class CoupleGroupMemberSelectorActivity extends CoupleContactSelectorActivity {

    /**
     * 群成员账号列表
     */
    private List<String> memberList;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing groupId falls back to 0.
        long groupId = getIntent().getLongExtra("groupId", 0);
        memberList = CoupleGroupMemberRepository.queryMemberAccountList(groupId);
        super.initData(savedInstanceState);
        titleBar.getCenterTextView().setText(getString(R.string.couple_title_select_at_member));
    }

    /**
     * 联系人列表
     */
    @Override
    List<CoupleFriend> loadContactsList() {
        // Drops the current account so the user can't pick themselves; later calls are harmless
        // because the account is already gone.
        memberList.remove(CoupleGlobal.getCurrentAccount());
        return CoupleFriendRepository.queryFriendList(memberList, true);
    }

    @Override
    public void onConfirmMenuClicked() {
        //no operate

    }

    @Override
    public void onBackPressed() {
        // Back reports RESULT_CANCELED so the caller can tell that no member was picked.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public boolean onContactSelected(CoupleMessageSource source) {
        Intent intent = new Intent();
        // The chosen source goes back under CoupleFriend.NAME with RESULT_OK, and the page closes
        // at once.
        intent.putExtra(CoupleFriend.NAME, source);
        this.setResult(RESULT_OK, intent);
        this.finish();
        return true;
    }

    @Override
    public boolean isSingleMode() {
        return true;
    }

    @Override
    protected boolean isCharSelectorEnable() {
        return true;
    }

    @Override
    void onKeywordChanged(String keyword) {
        // An empty keyword restores the full list; a search with no match shows emptyView but
        // leaves the previous rows in the adapter.
        if (!TextUtils.isEmpty(keyword)) {
            List<CoupleFriend> result = queryLike(keyword);
            if (result.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
                adapter.notifyDataSetChanged(result);
            }
        } else {
            emptyView.setVisibility(View.GONE);
            adapter.notifyDataSetChanged(loadContactsList());
        }
    }

    /**
     * 模糊查询
     */
    private List<CoupleFriend> queryLike(String content) {
        List<CoupleFriend> resultList = new ArrayList<>();
        List<CoupleFriend> friendList = loadContactsList();
        if (friendList == null || friendList.size() == 0) {
            return resultList;
        }
        for (CoupleFriend friend : friendList) {
            // Case-sensitive substring match on name: "an" matches "Joanna" but not "ANNE".
            if (friend.name.contains(content)) {
                resultList.add(friend);
            }
        }
        return resultList;
    }

}
