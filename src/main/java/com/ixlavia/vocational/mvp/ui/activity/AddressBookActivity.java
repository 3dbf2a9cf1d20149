/*
 * Shows the device's contacts that have a phone number, sorted by the uppercase initial of their
 * names, and sends an invitation for a tapped contact through the presenter. initData wires the
 * list and then asks for the contacts permission. Only on success does loadContacts query, clean
 * and sort the entries into the adapter, while a refusal leaves the empty state. A tap stores the
 * row in mPosition before the request, and inviteRegisterDone uses that index to mark the row once
 * the presenter reports success.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.di.component.DaggerAddressBookComponent;
import com.ixlavia.vocational.mvp.contract.AddressBookContract;
import com.ixlavia.vocational.mvp.model.bean.AddressBookBean;
import com.ixlavia.vocational.mvp.model.bean.InviteRegisterBean;
import com.ixlavia.vocational.mvp.presenter.AddressBookPresenter;
import com.ixlavia.vocational.mvp.ui.adapter.AddressBookAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ezy.ui.layout.LoadingLayout;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Lists the phone's contacts by the first letter of their names and invites one to register
 * ("添加"). Opened from the web page's addressBook call.
 */
public class AddressBookActivity extends BaseActivity<AddressBookPresenter> implements AddressBookContract.View {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading)
    LoadingLayout loading;

    private AddressBookAdapter mAdapter;
    /**
     * The row whose invitation is on its way.
     */
    private int mPosition = -1;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The Dagger component injects mPresenter here, and the click handler still checks it for
        // null.
        DaggerAddressBookComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_address_book;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new AddressBookAdapter();
        recyclerView.setAdapter(mAdapter);
        // Only child-view clicks in a row trigger an invitation, and the body carries the
        // logged-in user's auth code with the contact's name and cleaned number.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AddressBookBean item = mAdapter.getItem(position);
            // 已添加的联系人不再邀请
            if (item == null || item.isFlag()) {
                return;
            }
            // Only the latest tapped row is kept, so if two invitations are pending,
            // inviteRegisterDone marks the row tapped last.
            mPosition = position;
            InviteRegisterBean body = new InviteRegisterBean();
            body.setAuthCode(User.getInstance().getAuthCode());
            body.setName(item.getAddressName());
            body.setPhone(item.getAddressPhone());
            if (mPresenter != null) {
                mPresenter.inviteRegister(body);
            }
        });
        // The loading view stays up until the permission result decides between the list and the
        // empty state.
        loading.showLoading();
        // The error handler passed to the request has an empty listener, so an error raised while
        // requesting is dropped without a message. READ_CONTACTS is the only permission asked for.
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                loadContacts();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                disPlayGeneralMsg("请允许读取通讯录");
                loading.showEmpty();
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                disPlayGeneralMsg("请在设置中允许读取通讯录");
                loading.showEmpty();
            }
        }, new RxPermissions(this), RxErrorHandler.builder().with(this)
                .responseErrorListener((context, t) -> {
                }).build(), Manifest.permission.READ_CONTACTS);
    }

    /**
     * Reads name and number of every contact, sorted by first letter; "#" (names that do not start
     * with a letter or a Chinese character) comes last.
     */
    private void loadContacts() {
        List<AddressBookBean> list = new ArrayList<>();
        // Only the display name and number columns are read, and a contact with several numbers
        // yields one row per number. A null cursor leaves the list empty.
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                String phone = cursor.getString(1);
                // Rows with an empty number are skipped, so every entry has a phone.
                if (TextUtils.isEmpty(phone)) {
                    continue;
                }
                AddressBookBean bean = new AddressBookBean();
                bean.setAddressName(name);
                // Spaces and hyphens are stripped, e.g. "138 0000-1111" becomes "13800001111",
                // while other characters such as a leading + stay.
                bean.setAddressPhone(phone.replace(" ", "").replace("-", ""));
                bean.setFirstLetter(getFirstLetter(name));
                list.add(bean);
            }
            cursor.close();
        }
        // The comparator puts "#" after every letter and compares letters as strings, so "B" < "Z"
        // < "#". Collections.sort is stable, so contacts with the same initial keep the cursor's
        // order.
        Collections.sort(list, (o1, o2) -> {
            if ("#".equals(o1.getFirstLetter())) {
                return "#".equals(o2.getFirstLetter()) ? 0 : 1;
            } else if ("#".equals(o2.getFirstLetter())) {
                return -1;
            }
            return o1.getFirstLetter().compareTo(o2.getFirstLetter());
        });
        // An empty list, from no contacts or a null cursor, shows the empty state instead of the
        // content.
        if (list.size() == 0) {
            loading.showEmpty();
        } else {
            mAdapter.setNewData(list);
            loading.showContent();
        }
    }

    /**
     * Returns one uppercase letter A–Z or "#". A Chinese first character is replaced by the first
     * letter of its first pinyin reading, so "王" gives "W". "alice" gives "A", and "8Bob" or an
     * empty name gives "#".
     */
    private String getFirstLetter(String name) {
        if (TextUtils.isEmpty(name)) {
            return "#";
        }
        char first = name.charAt(0);
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(first);
        // pinyin4j returns null for a character with no Chinese reading, so Latin initials pass
        // through unchanged.
        if (pinyin != null && pinyin.length > 0) {
            first = pinyin[0].charAt(0);
        }
        String letter = String.valueOf(first).toUpperCase();
        return letter.matches("[A-Z]") ? letter : "#";
    }

    @Override
    public void inviteRegisterDone() {
        disPlayGeneralMsg("邀请成功");
        // The bounds check skips marking when no row was tapped (-1) or the list has since become
        // shorter than the stored index.
        if (mPosition >= 0 && mPosition < mAdapter.getData().size()) {
            mAdapter.selectItem(mPosition);
            mAdapter.notifyItemChanged(mPosition);
        }
    }

    @Override
    public void showLoading() {
        disPlayLoading();
    }

    @Override
    public void hideLoading() {
        closeLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        disPlayGeneralMsg(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }
}
