/*
 * Holds one delivery address and implements Parcelable, so an instance can be put into an Intent
 * or Bundle and rebuilt by the Android framework. The Parcel constructor reads fields in exactly
 * the order writeToParcel writes them, and CREATOR connects the two. Province, city and area are
 * each kept both as a name and as a code.
 */
package com.ixlavia.learnservice.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One delivery address of the student, with the codes of its province, city and area.
 */
public class LearnAddressDataBean implements Parcelable {

    private String addressId;
    private String receiver;
    private String mobile;
    private String province;
    private String provinceCode;
    private String city;
    private String cityCode;
    private String area;
    private String areaCode;
    private String address;
    /**
     * The only non-String field, so it is carried through the parcel as a single byte.
     */
    private boolean defaultAddress;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(boolean defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    /**
     * Lets an instance be built empty and filled field by field through the setters.
     */
    public LearnAddressDataBean() {
    }

    /**
     * Reads must mirror writeToParcel one for one. Adding, removing or reordering a field on only
     * one side shifts every later value into the wrong field.
     */
    protected LearnAddressDataBean(Parcel in) {
        addressId = in.readString();
        receiver = in.readString();
        mobile = in.readString();
        province = in.readString();
        provinceCode = in.readString();
        city = in.readString();
        cityCode = in.readString();
        area = in.readString();
        areaCode = in.readString();
        address = in.readString();
        // Any non-zero byte reads as true. Since writeToParcel writes only 1 or 0, true
        // round-trips as 1 and false as 0.
        defaultAddress = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(addressId);
        dest.writeString(receiver);
        dest.writeString(mobile);
        dest.writeString(province);
        dest.writeString(provinceCode);
        dest.writeString(city);
        dest.writeString(cityCode);
        dest.writeString(area);
        dest.writeString(areaCode);
        dest.writeString(address);
        // Packs the boolean as a byte, true becoming 1 and false 0, which the constructor turns
        // back with a non-zero test.
        dest.writeByte((byte) (defaultAddress ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    /**
     * The Android framework looks this field up when unparcelling. It has to stay public, static,
     * final and named CREATOR.
     */
    public static final Creator<LearnAddressDataBean> CREATOR = new Creator<LearnAddressDataBean>() {
        @Override
        public LearnAddressDataBean createFromParcel(Parcel in) {
            return new LearnAddressDataBean(in);
        }

        @Override
        public LearnAddressDataBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the framework fills.
            return new LearnAddressDataBean[size];
        }
    };
}
