/*
 * Holds the audit and profile-completion status of one record, its fee order and overdue details,
 * and the head teacher's contact fields, all as strings. It can be passed between Android
 * components as a Parcelable. writeToParcel writes the fourteen fields in a fixed order. CREATOR
 * hands the Parcel to the protected constructor, which reads them back in that same order. Status
 * codes are kept as text, so callers compare them with strings such as "1" rather than with
 * numbers.
 */
package com.ixlavia.timetable.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PerfectStateSonBean implements Parcelable {
    private String auditState; // 审批状态：0代表审核中；1代表审核通过；2代表已驳回
    private String isConfirm;  //是否是确认数据：0代表需要提交确认；1代表已确认
    private String perfectStatus;   // 完善资料的状态，0代表未完善；1代表已完善
    private String auditDt;    //审核时间
    private String auditOperator;  //审核用户
    private String auditContent;  //审核内容
    /**
     * A null here, as in any field, survives a parcel round trip as null, because writeString and
     * readString both accept null.
     */
    private String orderSn;  //费用订单号
    /**
     * Stored as text like the other flags, so a caller testing for overdue compares strings rather
     * than reading a boolean.
     */
    private String isOverdue;  //是否超时
    private String payChannel;   //支付渠道状态
    private String overdueReason;   //超时原因内容
    private String headTeacherRealName;  //辅导老师真实姓名
    private String headTeacherMobliePhone;   //辅导老师电话号码
    private String headTeacherEmail;   //辅导老师e-mail
    private String headTeacherPhoto;   //辅导老师头像

    public String getAuditState() {
        return auditState;
    }

    public void setAuditState(String auditState) {
        this.auditState = auditState;
    }

    public String getIsConfirm() {
        return isConfirm;
    }

    public void setIsConfirm(String isConfirm) {
        this.isConfirm = isConfirm;
    }

    public String getPerfectStatus() {
        return perfectStatus;
    }

    public void setPerfectStatus(String perfectStatus) {
        this.perfectStatus = perfectStatus;
    }

    public String getAuditDt() {
        return auditDt;
    }

    public void setAuditDt(String auditDt) {
        this.auditDt = auditDt;
    }

    public String getAuditOperator() {
        return auditOperator;
    }

    public void setAuditOperator(String auditOperator) {
        this.auditOperator = auditOperator;
    }

    public String getAuditContent() {
        return auditContent;
    }

    public void setAuditContent(String auditContent) {
        this.auditContent = auditContent;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getIsOverdue() {
        return isOverdue;
    }

    public void setIsOverdue(String isOverdue) {
        this.isOverdue = isOverdue;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getOverdueReason() {
        return overdueReason;
    }

    public void setOverdueReason(String overdueReason) {
        this.overdueReason = overdueReason;
    }

    public String getHeadTeacherRealName() {
        return headTeacherRealName;
    }

    public void setHeadTeacherRealName(String headTeacherRealName) {
        this.headTeacherRealName = headTeacherRealName;
    }

    public String getHeadTeacherMobliePhone() {
        return headTeacherMobliePhone;
    }

    public void setHeadTeacherMobliePhone(String headTeacherMobliePhone) {
        this.headTeacherMobliePhone = headTeacherMobliePhone;
    }

    public String getHeadTeacherEmail() {
        return headTeacherEmail;
    }

    public void setHeadTeacherEmail(String headTeacherEmail) {
        this.headTeacherEmail = headTeacherEmail;
    }

    public String getHeadTeacherPhoto() {
        return headTeacherPhoto;
    }

    public void setHeadTeacherPhoto(String headTeacherPhoto) {
        this.headTeacherPhoto = headTeacherPhoto;
    }

    @Override
    public int describeContents() {
        // Zero is correct because every field is a plain String and none is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.auditState);
        dest.writeString(this.isConfirm);
        dest.writeString(this.perfectStatus);
        dest.writeString(this.auditDt);
        dest.writeString(this.auditOperator);
        dest.writeString(this.auditContent);
        dest.writeString(this.orderSn);
        dest.writeString(this.isOverdue);
        dest.writeString(this.payChannel);
        dest.writeString(this.overdueReason);
        dest.writeString(this.headTeacherRealName);
        dest.writeString(this.headTeacherMobliePhone);
        dest.writeString(this.headTeacherEmail);
        dest.writeString(this.headTeacherPhoto);
    }

    /**
     * Leaves every field null until the setters fill them.
     */
    public PerfectStateSonBean() {
    }

    /**
     * Mirrors writeToParcel one field per line. Reading auditState first, then isConfirm, and so
     * on, is what keeps the values in their own members.
     */
    protected PerfectStateSonBean(Parcel in) {
        this.auditState = in.readString();
        this.isConfirm = in.readString();
        this.perfectStatus = in.readString();
        this.auditDt = in.readString();
        this.auditOperator = in.readString();
        this.auditContent = in.readString();
        this.orderSn = in.readString();
        this.isOverdue = in.readString();
        this.payChannel = in.readString();
        this.overdueReason = in.readString();
        this.headTeacherRealName = in.readString();
        this.headTeacherMobliePhone = in.readString();
        this.headTeacherEmail = in.readString();
        this.headTeacherPhoto = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances. newArray
     * returns an array of the given size whose slots are all null.
     */
    public static final Parcelable.Creator<PerfectStateSonBean> CREATOR = new Parcelable.Creator<PerfectStateSonBean>() {
        @Override
        public PerfectStateSonBean createFromParcel(Parcel source) {
            return new PerfectStateSonBean(source);
        }

        @Override
        public PerfectStateSonBean[] newArray(int size) {
            return new PerfectStateSonBean[size];
        }
    };
}
