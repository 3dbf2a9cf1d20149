/*
 * Binds address-book contacts to rows showing name, phone and an add button whose label follows
 * the contact's flag. A letter header appears only on the row that getPositionForSection finds
 * first for that letter, so the data is expected to be ordered by first letter.
 */
package com.ixlavia.vocational.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.mvp.model.bean.AddressBookBean;

public class AddressBookAdapter extends BaseQuickAdapter<AddressBookBean, BaseViewHolder> {

    public AddressBookAdapter() {
        super(R.layout.item_address_book, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBookBean item) {

        String first_letter = item.getFirstLetter();
        // Example: letters a, A, B give headers on rows 0 and 2 only, because the case-insensitive
        // search returns 0 for row 1.
        if (helper.getLayoutPosition() == getPositionForSection(first_letter)) {
            helper.getView(R.id.catalogArea).setVisibility(View.VISIBLE);
            helper.setText(R.id.catalogArea,item.getFirstLetter().toUpperCase());
        } else {
            helper.getView(R.id.catalogArea).setVisibility(View.GONE);
        }

        // Empty fields are written as empty text so a reused row does not keep the previous
        // contact's value.
        if (!TextUtils.isEmpty(item.getAddressName())) {
            helper.setText(R.id.addressName, item.getAddressName());
        } else {
            helper.setText(R.id.addressName, "");
        }

        if (!TextUtils.isEmpty(item.getAddressPhone())) {
            helper.setText(R.id.addressPhone, item.getAddressPhone());
        } else {
            helper.setText(R.id.addressPhone, "");
        }

        if (item.isFlag()) {
            helper.setText(R.id.sbAdd, "已添加");
        } else {
            helper.setText(R.id.sbAdd, "添加");
        }
        helper.addOnClickListener(R.id.sbAdd);

    }

    /**
     * Only sets the flag; the button label changes when the row is next bound.
     */
    public void selectItem(int position) {
        for (int i = 0; i < getData().size(); i++) {
            if (i == position) {
                getData().get(i).setFlag(true);
            }
        }
    }

    /**
     * Returns the index of the first item whose first letter equals section ignoring case, or -1
     * when none matches.
     */
    public int getPositionForSection(String section) {
        for (int i = 0; i < getData().size(); i++) {
            String sortStr = getData().get(i).getFirstLetter();
            if (section.equalsIgnoreCase(sortStr)) {
                return i;
            }
        }

        return -1;
    }
}
