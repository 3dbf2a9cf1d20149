/*
 * Holds one phone contact, with its name, number, an index letter and a boolean marker, behind
 * plain getters and setters.
 */
package com.ixlavia.vocational.mvp.model.bean;

/**
 * A contact of the phone address book.
 */
public class AddressBookBean {
    private String firstLetter;
    private String addressName;
    private String addressPhone;
    /**
     * flag starts false and gains meaning only from the code that sets it; the getter follows the
     * boolean "is" naming.
     */
    private boolean flag;

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getAddressPhone() {
        return addressPhone;
    }

    public void setAddressPhone(String addressPhone) {
        this.addressPhone = addressPhone;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
