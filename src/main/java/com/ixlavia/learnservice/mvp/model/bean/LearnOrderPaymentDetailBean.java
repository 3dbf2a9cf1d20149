/*
 * Carries one bill line of an order: fee type and item names, several amounts, bill and order
 * numbers, bill type, pay status, pay time and a payment link. It can be written to and rebuilt
 * from an Android Parcel, so it can travel in an Intent or Bundle. writeToParcel emits the 18
 * fields in a fixed sequence, and the Parcel constructor reads them back in exactly that sequence.
 * CREATOR is what the platform calls to run that constructor. Amounts stay as text and statuses as
 * raw ints.
 */
package com.ixlavia.learnservice.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LearnOrderPaymentDetailBean implements Parcelable {

    private String fee_type_name;
    private String fee_item_name;
    private String order_amount;
    private String pay_amount;
    private String discount_price;
    private String charge_price;
    private String real_price;
    private String order_bills_sn;
    private String order_sn;
    private int bill_type;
    private int pay_status;
    private String pay_time;
    private int user_id;
    private int school_id;
    private int learn_center_id;
    private int order_id;
    private int order_bills_id;
    private String pay_url;

    public String getFee_type_name() {
        return fee_type_name;
    }

    public void setFee_type_name(String fee_type_name) {
        this.fee_type_name = fee_type_name;
    }

    public String getFee_item_name() {
        return fee_item_name;
    }

    public void setFee_item_name(String fee_item_name) {
        this.fee_item_name = fee_item_name;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public String getCharge_price() {
        return charge_price;
    }

    public void setCharge_price(String charge_price) {
        this.charge_price = charge_price;
    }

    public String getReal_price() {
        return real_price;
    }

    public void setReal_price(String real_price) {
        this.real_price = real_price;
    }

    public String getOrder_bills_sn() {
        return order_bills_sn;
    }

    public void setOrder_bills_sn(String order_bills_sn) {
        this.order_bills_sn = order_bills_sn;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public int getBill_type() {
        return bill_type;
    }

    public void setBill_type(int bill_type) {
        this.bill_type = bill_type;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getSchool_id() {
        return school_id;
    }

    public void setSchool_id(int school_id) {
        this.school_id = school_id;
    }

    public int getLearn_center_id() {
        return learn_center_id;
    }

    public void setLearn_center_id(int learn_center_id) {
        this.learn_center_id = learn_center_id;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getOrder_bills_id() {
        return order_bills_id;
    }

    public void setOrder_bills_id(int order_bills_id) {
        this.order_bills_id = order_bills_id;
    }

    public String getPay_url() {
        return pay_url;
    }

    public void setPay_url(String pay_url) {
        this.pay_url = pay_url;
    }

    /**
     * CREATOR must be a public static field with exactly this name, because the platform looks it
     * up by reflection when unparceling; without it, reading the bean back fails at runtime.
     */
    public static final Creator<LearnOrderPaymentDetailBean> CREATOR = new Creator<LearnOrderPaymentDetailBean>() {
        @Override
        public LearnOrderPaymentDetailBean createFromParcel(Parcel in) {
            return new LearnOrderPaymentDetailBean(in);
        }

        @Override
        public LearnOrderPaymentDetailBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the framework then fills when
            // reading a typed array.
            return new LearnOrderPaymentDetailBean[size];
        }
    };

    /**
     * An explicit no-arg constructor is needed because declaring the Parcel constructor removes
     * the implicit default one. Code that builds an empty bean and then calls setters depends on
     * it.
     */
    public LearnOrderPaymentDetailBean() {
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written; the bean holds only strings and ints.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format, since the Parcel constructor reads by
        // position, not by name. Add, remove or reorder fields identically in both methods, or
        // every later field shifts and, e.g., an int is read from where a string was written.
        // flags is unused because there are no nested Parcelables.
        dest.writeString(fee_type_name);
        dest.writeString(fee_item_name);
        dest.writeString(order_amount);
        dest.writeString(pay_amount);
        dest.writeString(discount_price);
        dest.writeString(charge_price);
        dest.writeString(real_price);
        dest.writeString(order_bills_sn);
        dest.writeString(order_sn);
        // ints are written unboxed, so an unset id or status arrives on the other side as 0,
        // exactly as it was before writing.
        dest.writeInt(bill_type);
        dest.writeInt(pay_status);
        dest.writeString(pay_time);
        dest.writeInt(user_id);
        dest.writeInt(school_id);
        dest.writeInt(learn_center_id);
        dest.writeInt(order_id);
        dest.writeInt(order_bills_id);
        dest.writeString(pay_url);
    }

    /**
     * Protected so that CREATOR and subclasses can build from a Parcel. It must read the same 11
     * strings and 7 ints in the same positions writeToParcel wrote them.
     */
    protected LearnOrderPaymentDetailBean(Parcel in) {
        // readString returns null where writeString was given null, so absent text survives the
        // round trip as null rather than an empty string.
        this.fee_type_name = in.readString();
        this.fee_item_name = in.readString();
        this.order_amount = in.readString();
        this.pay_amount = in.readString();
        this.discount_price = in.readString();
        this.charge_price = in.readString();
        this.real_price = in.readString();
        this.order_bills_sn = in.readString();
        this.order_sn = in.readString();
        this.bill_type = in.readInt();
        this.pay_status = in.readInt();
        this.pay_time = in.readString();
        this.user_id = in.readInt();
        this.school_id = in.readInt();
        this.learn_center_id = in.readInt();
        this.order_id = in.readInt();
        this.order_bills_id = in.readInt();
        this.pay_url = in.readString();
    }
}
