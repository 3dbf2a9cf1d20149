/*
 * Shows the members of one group chat in an ordered list with a letter side bar, and opens a
 * private chat when a permitted member is tapped. initData reads the group id and wires the title
 * bar, retry, list and side bar, then requests the members once through getData. The answer
 * arrives in getGroupMembersDone or showError. sortData groups members by their owner flag and
 * orders the ordinary ones by name before the adapter receives them. The side bar jumps the list
 * to the position the adapter reports for a letter.
 */
package com.ixlavia.im.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonres.DividerLine;
import com.ixlavia.commonres.SideBar;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.im.R;
import com.ixlavia.im.R2;
import com.ixlavia.im.app.IMHelper;
import com.ixlavia.im.di.component.DaggerIMGroupMembersComponent;
import com.ixlavia.im.mvp.contract.IMGroupMembersContract;
import com.ixlavia.im.mvp.model.bean.ImGroupMembersBean;
import com.ixlavia.im.mvp.model.bean.ImMemberBean;
import com.ixlavia.im.mvp.presenter.IMGroupMembersPresenter;
import com.ixlavia.im.mvp.ui.adapter.IMGroupMembersAdapter;
import com.hyphenate.chat.EMClient;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;

public class IMGroupMembersActivity extends BaseActivity<IMGroupMembersPresenter> implements IMGroupMembersContract.View {
    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.loading)
    LoadingLayout loading;
    @BindView(R2.id.sidrbar)
    SideBar sidrbar;
    /**
     * Read from the "GroupId" extra; it stays null when the intent carries no extras and is then
     * passed on to the presenter as null.
     */
    private String groupId;
    private IMGroupMembersAdapter mAdapter;
    /**
     * Kept as a field so the side bar listener can scroll it to an adapter position.
     */
    private LinearLayoutManager layoutManager;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerIMGroupMembersComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.im_activity_group_members;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (getIntent().getExtras() != null) {
            groupId = getIntent().getExtras().getString("GroupId");
        }
        titleBar.getCenterTextView().setText("群聊成员");
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View view, int i, String s) {
                // Only title bar action value 2 closes the screen.
                if (i == 2) {
                    finish();
                }
            }
        });

        loading.setErrorText(getResources().getString(R.string.api_error));
        loading.setRetryText(getResources().getString(R.string.error_text));
        // Retry shows the loading state again and repeats the same member request.
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loading.showLoading();
                getData();
            }
        });

        DividerLine line = new DividerLine(1);
        line.setSize(1);
        line.setColor(0xFFDDDDDD);
        recyclerView.addItemDecoration(line);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new IMGroupMembersAdapter(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ImMemberBean item = mAdapter.getItem(position);
                String uid = item.getLetterId();
                //学生只能点教师聊天，教师可以点所有人聊天
                if (IMHelper.getInstance().isTeacher() || uid.substring(0, 1).equals("T")) {
                    if (uid.equals(EMClient.getInstance().getCurrentUser())) {
                        disPlayGeneralMsg(getResources().getString(R.string.im_Cant_chat_with_yourself));
                    } else {
                        Intent intent = new Intent(IMGroupMembersActivity.this, ChatActivity.class);
                        String name = item.getName();
                        intent.putExtra("userId", uid);
                        // Falls back to the member id as the chat title when the name is empty.
                        intent.putExtra("nickName", TextUtils.isEmpty(name) ? uid : name);
                        startActivity(intent);
                    }

                }
            }
        });
        recyclerView.setAdapter(mAdapter);
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The letter is lowercased before the lookup; a position of -1 means no member
                // matches it, and the list does not move.
                int position = mAdapter.getPositionForSection(s.toLowerCase().charAt(0));
                if (position != -1) {
                    layoutManager.scrollToPositionWithOffset(position, 0);
                    layoutManager.setStackFromEnd(true);
                }
            }
        });
        getData();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        disPlayFailMsg(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void getGroupMembersDone(ImGroupMembersBean data) {
        if (data != null) {
            if (data.getUserPictureMessageList() == null || data.getUserPictureMessageList().size() == 0) {
                loading.showEmpty();
            } else {
                List<ImMemberBean> list = sortData(data.getUserPictureMessageList());
                mAdapter.setNewData(list);
                loading.showContent();
            }
        } else {
            loading.showEmpty();
        }

    }

    @Override
    public void showError() {
        loading.showError();
    }

    /**
     * Fetches the members in one request with the fixed arguments 1 and 1000 and a null last
     * argument; nothing happens while the presenter is not injected.
     */
    private void getData() {
        if (mPresenter != null) {
            mPresenter.getGroupMembers(groupId, 1, 1000, null);
        }
    }

    /**
     * Builds the display order: the flag 0 members first, then flag 1 members in input order, then
     * the remaining members sorted by name.
     */
    private List<ImMemberBean> sortData(List<ImMemberBean> list) {
        List<ImMemberBean> newList = new ArrayList<>();//排序好的新数组
        List<ImMemberBean> personList = new ArrayList<>();//普通群成员
        List<ImMemberBean> groupOwnList = new ArrayList<>();

        for (ImMemberBean bean : list) {
            // Flag 0 goes straight into newList and flag 1 into groupOwnList; any other flag value
            // counts as an ordinary member to be sorted.
            if (bean.getGroupOwner() == 0 || bean.getGroupOwner() == 1) {
                if (bean.getGroupOwner() == 0) {
                    newList.add(bean);
                } else {
                    groupOwnList.add(bean);
                }
            } else {
                personList.add(bean);
            }
        }
        // Compares names character by character, with a null name counting as empty. At the first
        // differing pair, the first pinyin reading of each character decides, and raw character
        // codes decide when either character has no reading. For "Amy" and "Anna", 'm' (109) and
        // 'n' (110) have no pinyin, so the result is -1 and "Amy" comes first.
        Collections.sort(personList, new Comparator<ImMemberBean>() {
            public int compare(ImMemberBean o1, ImMemberBean o2) {
                String str1 = o1.getName() == null ? "" : o1.getName();
                String str2 = o2.getName() == null ? "" : o2.getName();
                for (int i = 0; i < str1.length() && i < str2.length(); i++) {
                    int codePoint1 = str1.charAt(i);
                    int codePoint2 = str2.charAt(i);

                    if (Character.isSupplementaryCodePoint(codePoint1)
                            || Character.isSupplementaryCodePoint(codePoint2)) {
                        i++;
                    }
                    if (codePoint1 != codePoint2) {
                        if (Character.isSupplementaryCodePoint(codePoint1)
                                || Character.isSupplementaryCodePoint(codePoint2)) {
                            return codePoint1 - codePoint2;
                        }
                        String a = PinyinHelper.toHanyuPinyinStringArray((char) codePoint1) == null ? null : PinyinHelper.toHanyuPinyinStringArray((char) codePoint1)[0];
                        String b = PinyinHelper.toHanyuPinyinStringArray((char) codePoint2) == null ? null : PinyinHelper.toHanyuPinyinStringArray((char) codePoint2)[0];
                        if (a == null || b == null) {
                            return codePoint1 - codePoint2;
                        }
                        // Two different characters with the same first reading are treated as
                        // equal here, and the scan moves on to the next position.
                        if (!a.equals(b)) {
                            return a.compareTo(b);
                        }
                    }
                }
                // When one name is a prefix of the other, the shorter comes first: "Ann" against
                // "Anna" gives 3 - 4 = -1.
                return str1.length() - str2.length();
            }
        });
        newList.addAll(groupOwnList);
        newList.addAll(personList);
        return newList;
    }
}
