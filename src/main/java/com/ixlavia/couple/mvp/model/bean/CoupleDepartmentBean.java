/*
 * A department entry for the CoupleChoiceMemberAdapter list, tagged TYPE_DEPARTMENT so it can be
 * told apart from member rows, and Parcelable so it can travel in an Intent or Bundle together
 * with its isSelect flag.
 */
package com.ixlavia.couple.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixlavia.couple.mvp.ui.adapter.CoupleChoiceMemberAdapter;

public class CoupleDepartmentBean implements MultiItemEntity, Parcelable {
    /**
     * id : 11410
     * pid : 916
     * departmentName : 行政管理部
     * companyId : 1
     * userCount : 23
     */


    public int id;
    public String pid;
    public String departmentName;
    public String companyId;
    public int userCount;
    public boolean isSelect;
    @Override
    public int getItemType() {
        return CoupleChoiceMemberAdapter.TYPE_DEPARTMENT;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, pid, departmentName, companyId, userCount and isSelect in that order;
     * readFromParcel and the Parcel constructor read the same sequence with matching int and
     * string types.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.pid);
        dest.writeString(this.departmentName);
        dest.writeString(this.companyId);
        dest.writeInt(this.userCount);
        // The boolean goes as a byte, 1 for true and 0 for false; reading tests for nonzero, so a
        // written 1 reads back as true.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    public void readFromParcel(Parcel source) {
        this.id = source.readInt();
        this.pid = source.readString();
        this.departmentName = source.readString();
        this.companyId = source.readString();
        this.userCount = source.readInt();
        this.isSelect = source.readByte() != 0;
    }

    public CoupleDepartmentBean() {
    }

    protected CoupleDepartmentBean(Parcel in) {
        this.id = in.readInt();
        this.pid = in.readString();
        this.departmentName = in.readString();
        this.companyId = in.readString();
        this.userCount = in.readInt();
        this.isSelect = in.readByte() != 0;
    }

    /**
     * Parcel uses this public static field by name to rebuild instances through the protected
     * constructor.
     */
    public static final Creator<CoupleDepartmentBean> CREATOR = new Creator<CoupleDepartmentBean>() {
        @Override
        public CoupleDepartmentBean createFromParcel(Parcel source) {
            return new CoupleDepartmentBean(source);
        }

        @Override
        public CoupleDepartmentBean[] newArray(int size) {
            return new CoupleDepartmentBean[size];
        }
    };
}
