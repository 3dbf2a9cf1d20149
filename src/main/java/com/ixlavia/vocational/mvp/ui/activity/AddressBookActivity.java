package com.ixlavia.vocational.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixlavia.commonres.SideBar;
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
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The phone's address book, sorted by the first letter of each name, with a letter index. "添加"
 * invites the contact to register; an invited row shows "已添加".
 */
public class AddressBookActivity extends BaseActivity<AddressBookPresenter> implements AddressBookContract.View {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.sideBar)
    SideBar sideBar;

    @BindView(R.id.tvLetter)
    TextView tvLetter;

    private AddressBookAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    // the row whose invitation is on its way
    private int invitePosition = -1;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_address_book;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAddressBookComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View view, int action, String s) {
                if (action == 2) {
                    killMyself();
                }
            }
        });

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new AddressBookAdapter();
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AddressBookBean bean = mAdapter.getItem(position);
            if (view.getId() == R.id.sbAdd && bean != null && !bean.isFlag() && mPresenter != null) {
                invitePosition = position;
                mPresenter.inviteRegister(new InviteRegisterBean(bean.getAddressName(),
                        bean.getAddressPhone(), User.getInstance().getUserPhone()));
            }
        });
        recyclerView.setAdapter(mAdapter);

        sideBar.setTextView(tvLetter);
        sideBar.setOnTouchingLetterChangedListener(s -> {
            int position = mAdapter.getPositionForSection(s);
            if (position != -1) {
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        });

        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                mAdapter.setNewData(readContacts());
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                disPlayGeneralMsg("请允许读取通讯录");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                disPlayGeneralMsg("请在设置中允许读取通讯录");
            }
        }, new RxPermissions(this), ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler(),
                Manifest.permission.READ_CONTACTS);
    }

    /**
     * The contacts with a phone number, sorted by first letter ("#" for names that start with
     * neither a letter nor a Chinese character, listed last).
     */
    private List<AddressBookBean> readContacts() {
        List<AddressBookBean> list = new ArrayList<>();
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                String phone = cursor.getString(1);
                if (TextUtils.isEmpty(phone)) {
                    continue;
                }
                AddressBookBean bean = new AddressBookBean();
                bean.setAddressName(name);
                bean.setAddressPhone(phone.replace(" ", "").replace("-", ""));
                bean.setFirstLetter(firstLetter(name));
                list.add(bean);
            }
            cursor.close();
        }
        Collections.sort(list, (a, b) -> {
            if ("#".equals(a.getFirstLetter()) != "#".equals(b.getFirstLetter())) {
                return "#".equals(a.getFirstLetter()) ? 1 : -1;
            }
            return a.getFirstLetter().compareTo(b.getFirstLetter());
        });
        return list;
    }

    static String firstLetter(String name) {
        if (TextUtils.isEmpty(name)) {
            return "#";
        }
        char c = name.charAt(0);
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);
        if (pinyin != null && pinyin.length > 0 && !TextUtils.isEmpty(pinyin[0])) {
            c = pinyin[0].charAt(0);
        }
        String letter = String.valueOf(c).toUpperCase();
        return letter.matches("[A-Z]") ? letter : "#";
    }

    @Override
    public void launchActivity(Intent intent) {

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
    public void showMessage(String message) {
        disPlayGeneralMsg(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void inviteRegisterDone() {
        disPlayGeneralMsg("邀请成功");
        if (invitePosition != -1) {
            mAdapter.selectItem(invitePosition);
            mAdapter.notifyItemChanged(invitePosition);
            invitePosition = -1;
        }
    }
}
