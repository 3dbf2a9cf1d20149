/*
 * Holds an address response that Gson fills from a flag and a list of address entries. Neither
 * field has @SerializedName, so the JSON keys must be spelled allowUpdate and addressList.
 */
package com.ixlavia.learnservice.mvp.model.bean;

import java.util.List;

public class LearnAddressGsonBean {
    private boolean allowUpdate;
    private List<LearnAddressDataBean> addressList;

    public boolean isAllowUpdate() {
        return allowUpdate;
    }

    public void setAllowUpdate(boolean allowUpdate) {
        this.allowUpdate = allowUpdate;
    }

    public List<LearnAddressDataBean> getAddressList() {
        return addressList;
    }

    public void setAddressList(List<LearnAddressDataBean> addressList) {
        this.addressList = addressList;
    }
}
