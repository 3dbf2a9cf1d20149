/*
 * View callback that receives the contact list for the address book screen.
 */
package com.ixlavia.couple.mvp.view;

import com.ixlavia.couple.mvp.model.bean.CoupleIMContactsBean;

import java.util.List;

/**
 * 通讯录
 */
public interface CoupleAddressListView extends CoupleBaseView {
    void addContactList(List<CoupleIMContactsBean> mData);
}
