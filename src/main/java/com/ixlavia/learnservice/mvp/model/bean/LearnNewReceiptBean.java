/*
 * Holds one receipt entry (id, PDF reference, serial, creation time and size) and makes it
 * Parcelable. writeToParcel and the Parcel constructor use the same field order, which is the one
 * rule that keeps a round trip correct.
 */
package com.ixlavia.learnservice.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LearnNewReceiptBean implements Parcelable{

    /**
     * The id is an int, so it reads 0 when never set and needs writeInt and readInt in its parcel
     * slot.
     */
    private int invoice_detail_id;
    /**
     * invoice_pdf is a plain string; nothing here opens, checks or downloads it.
     */
    private String invoice_pdf;
    private String invoice_sn;
    private String create_time;
    /**
     * size is a String, so callers must parse it before comparing sizes numerically.
     */
    private String size;

    /**
     * The getters list size first, but parcel order follows the writeToParcel sequence, not the
     * order of the accessors.
     */
    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public int getInvoice_detail_id() {
        return invoice_detail_id;
    }

    public void setInvoice_detail_id(int invoice_detail_id) {
        this.invoice_detail_id = invoice_detail_id;
    }

    public String getInvoice_pdf() {
        return invoice_pdf;
    }

    public void setInvoice_pdf(String invoice_pdf) {
        this.invoice_pdf = invoice_pdf;
    }

    public String getInvoice_sn() {
        return invoice_sn;
    }

    public void setInvoice_sn(String invoice_sn) {
        this.invoice_sn = invoice_sn;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is the int id, then pdf, sn, create_time and size as strings; the reader below
        // must follow it exactly.
        dest.writeInt(this.invoice_detail_id);
        dest.writeString(this.invoice_pdf);
        dest.writeString(this.invoice_sn);
        dest.writeString(this.create_time);
        dest.writeString(this.size);
    }

    public LearnNewReceiptBean() {
    }

    protected LearnNewReceiptBean(Parcel in) {
        // The int is read first to match the first write; reading a string here would shift every
        // later field.
        this.invoice_detail_id = in.readInt();
        this.invoice_pdf = in.readString();
        this.invoice_sn = in.readString();
        this.create_time = in.readString();
        this.size = in.readString();
    }

    /**
     * The framework rebuilds receipts from a Parcel through this CREATOR.
     */
    public static final Parcelable.Creator<LearnNewReceiptBean> CREATOR = new Parcelable.Creator<LearnNewReceiptBean>() {
        @Override
        public LearnNewReceiptBean createFromParcel(Parcel source) {
            return new LearnNewReceiptBean(source);
        }

        @Override
        public LearnNewReceiptBean[] newArray(int size) {
            // Returns an array of nulls of the given size for the framework to fill.
            return new LearnNewReceiptBean[size];
        }
    };
}
