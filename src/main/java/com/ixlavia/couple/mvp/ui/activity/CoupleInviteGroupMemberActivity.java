/*
 * Lets the user pick friends from a list filtered against the group's current member accounts and
 * add them to the group. initData reads the group and its member accounts before the parent's
 * setup, and both the full list and keyword search query friends against that member list with the
 * false flag. Confirm sends the selected accounts, comma-joined, to the HTTP manager. On success
 * each picked friend is saved locally as a member, an InviteGroupMemberEvent is posted, and the
 * page closes. After each select or cancel, the title bar's right text shows how many are
 * selected.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.ixlavia.couple.R;
import com.ixlavia.couple.app.CoupleGlobal;
import com.ixlavia.couple.database.CoupleFriendRepository;
import com.ixlavia.couple.database.CoupleGroupMemberRepository;
import com.ixlavia.couple.database.model.CoupleFriend;
import com.ixlavia.couple.database.model.CoupleGroup;
import com.ixlavia.couple.database.model.CoupleGroupMember;
import com.ixlavia.couple.mvp.model.bean.CoupleMessageSource;
import com.ixlavia.couple.mvp.ui.event.InviteGroupMemberEvent;
import com.ixlavia.couple.mvp.ui.listener.CoupleHttpRequestListener;
import com.ixlavia.couple.network.http.CoupleHttpServiceManager;
import com.ixlavia.couple.network.http.CoupleOriginalCall;
import com.ixlavia.couple.network.result.CoupleBaseResult;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class CoupleInviteGroupMemberActivity extends CoupleContactSelectorActivity implements CoupleHttpRequestListener {


    /**
     * Existing member accounts, passed to every friend query on this page.
     */
    private List<String> memberList;

    private CoupleGroup group;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The group must arrive under the "group" extra, because its id is read right away.
        group = (CoupleGroup) getIntent().getSerializableExtra("group");
        //加载群成员
        memberList = CoupleGroupMemberRepository.queryMemberAccountList(group.id);
        super.initData(savedInstanceState);
        titleBar.getCenterTextView().setText(getString(R.string.couple_label_group_invite2));
    }

    @Override
    List<CoupleFriend> loadContactsList() {
        return CoupleFriendRepository.queryFriendList(memberList, false);
    }

    @Override
    public void onConfirmMenuClicked() {
        // With nothing selected, the user gets a prompt and no request is sent.
        if (getAccountList() == null || getAccountList().size() == 0) {
            disPlayGeneralMsg("请先选择联系人");
            return;
        }
        disPlayLoading(getString(R.string.couple_tip_loading, getString(R.string.couple_common_handle)));
        // ["a","b"] is sent as "a,b", along with the group id and the current account.
        CoupleHttpServiceManager.addGroupMember(TextUtils.join(",", getAccountList()), group.id, CoupleGlobal.getCurrentAccount(), this);
    }

    @Override
    public void onHttpRequestSucceed(CoupleBaseResult result, CoupleOriginalCall call) {
        // Local saving happens only when the result reports success and the call matches the join
        // address.
        if (result.isSuccess() && call.equals("http://im.chat.example/api/group/member/join")) {
            closeLoading();
            disPlayGeneralMsg(getString(R.string.couple_tip_group_invite_complete2));

            if (adapter.getSelectedList() != null && adapter.getSelectedList().size() != 0) {
                for (CoupleFriend friend : adapter.getSelectedList()) {
                    CoupleGroupMember member = new CoupleGroupMember();
                    member.account = friend.account;
                    member.groupId = group.id;
                    // Each saved member takes its id from the clock, host "0", and the friend's
                    // account and name.
                    member.id = System.currentTimeMillis();
                    member.host = "0";
                    member.name = friend.name;
                    CoupleGroupMemberRepository.saveMember(member);
                }
            }
            // Posted with the tag "InviteGroupMember", so only subscribers registered for that tag
            // receive it.
            EventBus.getDefault().post(new InviteGroupMemberEvent(),"InviteGroupMember");

            this.finish();
        }
    }

    @Override
    public void onHttpRequestFailure(Exception e, CoupleOriginalCall call) {
        closeLoading();
        e.printStackTrace();
    }

    @Override
    public boolean onContactSelected(CoupleMessageSource source) {
        super.onContactSelected(source);
        // The count is read after the parent has recorded the pick, so a third selection shows 3
        // in the invite-count text.
        titleBar.getRightTextView().setText(getString(R.string.couple_label_group_invite_count, adapter.getSelectedList().size()));
        return true;
    }

    @Override
    public void onContactCanceled(CoupleMessageSource source) {
        super.onContactCanceled(source);
        // Same count refresh after the parent removes the contact from the selection.
        titleBar.getRightTextView().setText(getString(R.string.couple_label_group_invite_count, adapter.getSelectedList().size()));
    }

    @Override
    protected void onKeywordChanged(String keyword) {
        List<CoupleFriend> result;
        if (!TextUtils.isEmpty(keyword)) {
            // Filtering happens in the repository query rather than in memory; with no match the
            // previous rows stay in the adapter.
            result = CoupleFriendRepository.queryLikeList(memberList, false, keyword);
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


    private ArrayList<String> getAccountList() {
        // Maps the selected friends to their accounts in selection order; an empty selection gives
        // an empty list.
        ArrayList<String> accountList = new ArrayList<>(adapter.getSelectedList().size());
        for (CoupleFriend friend : adapter.getSelectedList()) {
            accountList.add(friend.account);
        }
        return accountList;
    }
}
