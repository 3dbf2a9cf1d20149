/*
 * A company member entry for the CoupleChoiceMemberAdapter list, tagged TYPE_DEPARTMENT_USER so it
 * can sit beside department rows, and passable in an Intent or Bundle as a Parcelable.
 * writeToParcel, readFromParcel and the Parcel constructor share one field sequence, so any new
 * field goes into all three at the same spot; the isSelect flag travels with the rest.
 */
package com.ixlavia.couple.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixlavia.couple.mvp.ui.adapter.CoupleChoiceMemberAdapter;

public class CoupleDepartmentUserBean implements MultiItemEntity, Parcelable {

    public int id;
    public int companyId;
    public String companyName;
    public String companyDepartmentName;
    public int companyDepartmentId;
    public String companyStationName;
    public String companyStationId;
    public int netinStatus;
    public String avatar;
    public String name;
    public String nickname;
    public String email;
    public String phone;
    public String sex;
    public String address;
    public String userType;
    public String account;
    /**
     * Parcelled as one byte: true writes 1, and any nonzero byte reads back as true.
     */
    public boolean isSelect;

    /**
     * Builds a light entry from id, name and avatar only; every other string stays null, ints stay
     * 0 and isSelect false, and these defaults are what gets parcelled.
     */
    public CoupleDepartmentUserBean(int id, String name, String avatar) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
    }

    @Override
    public int getItemType() {
        return CoupleChoiceMemberAdapter.TYPE_DEPARTMENT_USER;
    }

    /**
     * 0 since no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes eighteen values in declaration order; the types alternate, e.g. companyDepartmentId
     * is an int but companyStationId a string, so each reader must use readInt and readString at
     * exactly the same positions.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.companyId);
        dest.writeString(this.companyName);
        dest.writeString(this.companyDepartmentName);
        dest.writeInt(this.companyDepartmentId);
        dest.writeString(this.companyStationName);
        dest.writeString(this.companyStationId);
        dest.writeInt(this.netinStatus);
        dest.writeString(this.avatar);
        dest.writeString(this.name);
        dest.writeString(this.nickname);
        dest.writeString(this.email);
        dest.writeString(this.phone);
        dest.writeString(this.sex);
        dest.writeString(this.address);
        dest.writeString(this.userType);
        dest.writeString(this.account);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    /**
     * Overwrites every field of this instance, isSelect included, from a parcel positioned at this
     * object's data.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readInt();
        this.companyId = source.readInt();
        this.companyName = source.readString();
        this.companyDepartmentName = source.readString();
        this.companyDepartmentId = source.readInt();
        this.companyStationName = source.readString();
        this.companyStationId = source.readString();
        this.netinStatus = source.readInt();
        this.avatar = source.readString();
        this.name = source.readString();
        this.nickname = source.readString();
        this.email = source.readString();
        this.phone = source.readString();
        this.sex = source.readString();
        this.address = source.readString();
        this.userType = source.readString();
        this.account = source.readString();
        this.isSelect = source.readByte() != 0;
    }

    public CoupleDepartmentUserBean() {
    }

    /**
     * Used by CREATOR; mirrors readFromParcel read for read.
     */
    protected CoupleDepartmentUserBean(Parcel in) {
        this.id = in.readInt();
        this.companyId = in.readInt();
        this.companyName = in.readString();
        this.companyDepartmentName = in.readString();
        this.companyDepartmentId = in.readInt();
        this.companyStationName = in.readString();
        this.companyStationId = in.readString();
        this.netinStatus = in.readInt();
        this.avatar = in.readString();
        this.name = in.readString();
        this.nickname = in.readString();
        this.email = in.readString();
        this.phone = in.readString();
        this.sex = in.readString();
        this.address = in.readString();
        this.userType = in.readString();
        this.account = in.readString();
        this.isSelect = in.readByte() != 0;
    }

    /**
     * Parcel finds this public static field by name to rebuild instances; createFromParcel
     * delegates to the protected constructor.
     */
    public static final Creator<CoupleDepartmentUserBean> CREATOR = new Creator<CoupleDepartmentUserBean>() {
        @Override
        public CoupleDepartmentUserBean createFromParcel(Parcel source) {
            return new CoupleDepartmentUserBean(source);
        }

        @Override
        public CoupleDepartmentUserBean[] newArray(int size) {
            return new CoupleDepartmentUserBean[size];
        }
    };
}
