/*
 * Holds one record of mostly string values plus two int values and carries it between Android
 * components by flattening it into a Parcel. writeToParcel appends all 58 fields in one fixed
 * sequence. The protected Parcel constructor, reached through CREATOR, reads them back in exactly
 * that sequence, so the two lists form a positional contract: adding, removing or reordering a
 * field in one without the other shifts every later value onto the wrong field. Apart from that
 * the class is plain getters and setters with no validation, and any String field may be null.
 */
package com.ixlavia.timetable.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fields are declared in several places below, some between accessors and some after CREATOR.
 * Their position in the source has no effect; only the order in writeToParcel and the Parcel
 * constructor defines the parcel layout.
 */
public class PerfectDataBean implements Parcelable {

    /**
     * A new field declared here is not parcelled by itself; it must also be added at the same
     * position in both writeToParcel and the Parcel constructor.
     */
    private String academic;
    private String accountId;
    private String area;
    private String avatar;
    private String bjmc;
    private String certificatetype;
    private String city;
    private String csrq;
    private String dzxx;
    private String exeducertificate;
    private String exedulevel;
    private String exgraduatedtime;
    private String exschool;
    private String exsubject;
    private String gradeName;
    private String hkszd;
    private String hkxzm;
    private String hyzkm;
    /**
     * One of the two int fields, moved with writeInt and readInt rather than the string calls.
     * Changing its type means changing both parcel calls together, or the reader consumes data in
     * the wrong shape.
     */
    private int isUndergraduateCourse;
    private String isgraduatebytv;
    private String isonjob;
    private String lxdh;
    private String nativeplace;
    /**
     * Second int field, parcelled the same way as isUndergraduateCourse. Both stay 0 on an
     * instance built with the no-arg constructor until a setter is called.
     */
    private int perfectStatus;
    private String politicsstatus;
    private String province;
    private String pycc;
    private String pyccName;
    private String scCo;
    private String scCoAddr;
    private String sfzh;
    private String sjh;
    private String specialtyName;
    private String studentId;
    private String txdz;
    private String userType;
    private String xbm;
    private String xbmName;
    private String xh;
    private String xjzt;
    private String xm;
    private String xxmc;
    private String xxzxName;
    private String yzbm;
    private String mzm;
    private String jobPost;

    /**
     * Leaves every String field null and both ints at 0. It has to be written out because
     * declaring the Parcel constructor removes Java's implicit default constructor.
     */
    public PerfectDataBean() {
    }

    public String getExsubjectkind() {
        return exsubjectkind;
    }

    public void setExsubjectkind(String exsubjectkind) {
        this.exsubjectkind = exsubjectkind;
    }

    /**
     * Declared between accessors, but Java treats it as an ordinary instance field. It sits at
     * position 47 in the parcel sequence, right after jobPost.
     */
    private String exsubjectkind;

    public String getExedubaktype() {
        return exedubaktype;
    }

    public void setExedubaktype(String exedubaktype) {
        this.exedubaktype = exedubaktype;
    }

    private String exedubaktype;

    public String getExedumajor() {
        return exedumajor;
    }

    public void setExedumajor(String exedumajor) {
        this.exedumajor = exedumajor;
    }

    private String exedumajor;

    /**
     * These five values follow exedumajor in the parcel and occupy positions 50 to 54, in the
     * order declared here.
     */
    private String excertificatenum;
    private String excertificateprove;
    private String excertificateprovenum;
    private String exeduname;
    private String exedunum;

    public String getExcertificatenum() {
        return excertificatenum;
    }

    public void setExcertificatenum(String excertificatenum) {
        this.excertificatenum = excertificatenum;
    }

    public String getExcertificateprove() {
        return excertificateprove;
    }

    public void setExcertificateprove(String excertificateprove) {
        this.excertificateprove = excertificateprove;
    }

    public String getExcertificateprovenum() {
        return excertificateprovenum;
    }

    public void setExcertificateprovenum(String excertificateprovenum) {
        this.excertificateprovenum = excertificateprovenum;
    }

    public String getExeduname() {
        return exeduname;
    }

    public void setExeduname(String exeduname) {
        this.exeduname = exeduname;
    }

    public String getExedunum() {
        return exedunum;
    }

    public void setExedunum(String exedunum) {
        this.exedunum = exedunum;
    }

    public String getJobPost() {
        return jobPost;
    }

    public void setJobPost(String jobPost) {
        this.jobPost = jobPost;
    }

    public String getMzm() {
        return mzm;
    }

    public void setMzm(String mzm) {
        this.mzm = mzm;
    }

    public String getAcademic() {
        return academic;
    }

    public void setAcademic(String academic) {
        this.academic = academic;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBjmc() {
        return bjmc;
    }

    public void setBjmc(String bjmc) {
        this.bjmc = bjmc;
    }

    public String getCertificatetype() {
        return certificatetype;
    }

    public void setCertificatetype(String certificatetype) {
        this.certificatetype = certificatetype;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCsrq() {
        return csrq;
    }

    public void setCsrq(String csrq) {
        this.csrq = csrq;
    }

    public String getDzxx() {
        return dzxx;
    }

    public void setDzxx(String dzxx) {
        this.dzxx = dzxx;
    }

    public String getExeducertificate() {
        return exeducertificate;
    }

    public void setExeducertificate(String exeducertificate) {
        this.exeducertificate = exeducertificate;
    }

    public String getExedulevel() {
        return exedulevel;
    }

    public void setExedulevel(String exedulevel) {
        this.exedulevel = exedulevel;
    }

    public String getExgraduatedtime() {
        return exgraduatedtime;
    }

    public void setExgraduatedtime(String exgraduatedtime) {
        this.exgraduatedtime = exgraduatedtime;
    }

    public String getExschool() {
        return exschool;
    }

    public void setExschool(String exschool) {
        this.exschool = exschool;
    }

    public String getExsubject() {
        return exsubject;
    }

    public void setExsubject(String exsubject) {
        this.exsubject = exsubject;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getHkszd() {
        return hkszd;
    }

    public void setHkszd(String hkszd) {
        this.hkszd = hkszd;
    }

    public String getHkxzm() {
        return hkxzm;
    }

    public void setHkxzm(String hkxzm) {
        this.hkxzm = hkxzm;
    }

    public String getHyzkm() {
        return hyzkm;
    }

    public void setHyzkm(String hyzkm) {
        this.hyzkm = hyzkm;
    }

    /**
     * Returns the raw int with no mapping to a boolean, so callers compare it against whatever
     * codes they expect.
     */
    public int getIsUndergraduateCourse() {
        return isUndergraduateCourse;
    }

    public void setIsUndergraduateCourse(int isUndergraduateCourse) {
        this.isUndergraduateCourse = isUndergraduateCourse;
    }

    public String getIsgraduatebytv() {
        return isgraduatebytv;
    }

    public void setIsgraduatebytv(String isgraduatebytv) {
        this.isgraduatebytv = isgraduatebytv;
    }

    public String getIsonjob() {
        return isonjob;
    }

    public void setIsonjob(String isonjob) {
        this.isonjob = isonjob;
    }

    public String getLxdh() {
        return lxdh;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public String getNativeplace() {
        return nativeplace;
    }

    public void setNativeplace(String nativeplace) {
        this.nativeplace = nativeplace;
    }

    public int getPerfectStatus() {
        return perfectStatus;
    }

    public void setPerfectStatus(int perfectStatus) {
        this.perfectStatus = perfectStatus;
    }

    public String getPoliticsstatus() {
        return politicsstatus;
    }

    public void setPoliticsstatus(String politicsstatus) {
        this.politicsstatus = politicsstatus;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getPycc() {
        return pycc;
    }

    public void setPycc(String pycc) {
        this.pycc = pycc;
    }

    public String getPyccName() {
        return pyccName;
    }

    public void setPyccName(String pyccName) {
        this.pyccName = pyccName;
    }

    public String getScCo() {
        return scCo;
    }

    public void setScCo(String scCo) {
        this.scCo = scCo;
    }

    public String getScCoAddr() {
        return scCoAddr;
    }

    public void setScCoAddr(String scCoAddr) {
        this.scCoAddr = scCoAddr;
    }

    public String getSfzh() {
        return sfzh;
    }

    public void setSfzh(String sfzh) {
        this.sfzh = sfzh;
    }

    public String getSjh() {
        return sjh;
    }

    public void setSjh(String sjh) {
        this.sjh = sjh;
    }

    public String getSpecialtyName() {
        return specialtyName;
    }

    public void setSpecialtyName(String specialtyName) {
        this.specialtyName = specialtyName;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getTxdz() {
        return txdz;
    }

    public void setTxdz(String txdz) {
        this.txdz = txdz;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getXbm() {
        return xbm;
    }

    public void setXbm(String xbm) {
        this.xbm = xbm;
    }

    public String getXbmName() {
        return xbmName;
    }

    public void setXbmName(String xbmName) {
        this.xbmName = xbmName;
    }

    public String getXh() {
        return xh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public String getXjzt() {
        return xjzt;
    }

    public void setXjzt(String xjzt) {
        this.xjzt = xjzt;
    }

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public String getXxmc() {
        return xxmc;
    }

    public void setXxmc(String xxmc) {
        this.xxmc = xxmc;
    }

    public String getXxzxName() {
        return xxzxName;
    }

    public void setXxzxName(String xxzxName) {
        this.xxzxName = xxzxName;
    }

    public String getYzbm() {
        return yzbm;
    }

    public void setYzbm(String yzbm) {
        this.yzbm = yzbm;
    }

    /**
     * Returns 0 because none of the written values is a file descriptor, which is what the
     * CONTENTS_FILE_DESCRIPTOR bit would flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Appends 58 values: 56 via writeString and 2 via writeInt. writeString accepts null and
     * records it so that readString yields null again, which means unset fields survive the round
     * trip as null. flags is not used because nothing nested is written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.academic);
        dest.writeString(this.accountId);
        dest.writeString(this.area);
        dest.writeString(this.avatar);
        dest.writeString(this.bjmc);
        dest.writeString(this.certificatetype);
        dest.writeString(this.city);
        dest.writeString(this.csrq);
        dest.writeString(this.dzxx);
        dest.writeString(this.exeducertificate);
        dest.writeString(this.exedulevel);
        dest.writeString(this.exgraduatedtime);
        dest.writeString(this.exschool);
        dest.writeString(this.exsubject);
        dest.writeString(this.gradeName);
        dest.writeString(this.hkszd);
        dest.writeString(this.hkxzm);
        dest.writeString(this.hyzkm);
        // This writeInt and the one for perfectStatus must line up with the readInt calls at the
        // same positions in the constructor.
        dest.writeInt(this.isUndergraduateCourse);
        dest.writeString(this.isgraduatebytv);
        dest.writeString(this.isonjob);
        dest.writeString(this.lxdh);
        dest.writeString(this.nativeplace);
        dest.writeInt(this.perfectStatus);
        dest.writeString(this.politicsstatus);
        dest.writeString(this.province);
        dest.writeString(this.pycc);
        dest.writeString(this.pyccName);
        dest.writeString(this.scCo);
        dest.writeString(this.scCoAddr);
        dest.writeString(this.sfzh);
        dest.writeString(this.sjh);
        dest.writeString(this.specialtyName);
        dest.writeString(this.studentId);
        dest.writeString(this.txdz);
        dest.writeString(this.userType);
        dest.writeString(this.xbm);
        dest.writeString(this.xbmName);
        dest.writeString(this.xh);
        dest.writeString(this.xjzt);
        dest.writeString(this.xm);
        dest.writeString(this.xxmc);
        dest.writeString(this.xxzxName);
        dest.writeString(this.yzbm);
        // From here on the write order departs from field declaration order. mzm and jobPost come
        // first, then the exsubjectkind, exedu and excertificate group, then the four fields
        // declared at the end of the class.
        dest.writeString(this.mzm);
        dest.writeString(this.jobPost);
        dest.writeString(this.exsubjectkind);
        dest.writeString(this.exedubaktype);
        dest.writeString(this.exedumajor);
        dest.writeString(this.excertificatenum);
        dest.writeString(this.excertificateprove);
        dest.writeString(this.excertificateprovenum);
        dest.writeString(this.exeduname);
        dest.writeString(this.exedunum);
        // The last four values come from fields declared below CREATOR. They are still instance
        // fields and are parcelled like any other.
        dest.writeString(this.specialtyId);
        dest.writeString(this.gradeId);
        dest.writeString(this.xxzxCode);
        dest.writeString(this.gradeSpecialtyId);
    }

    /**
     * Rebuilds an instance by reading values in the exact sequence writeToParcel wrote them.
     * Parcel reads are positional and carry no field names, so a mismatch does not fail at once
     * but silently shifts values. For example, swapping the reads for city and csrq would put the
     * written csrq value into city and the city value into csrq. Being protected, this constructor
     * is reached from outside the package through CREATOR.
     */
    protected PerfectDataBean(Parcel in) {
        this.academic = in.readString();
        this.accountId = in.readString();
        this.area = in.readString();
        this.avatar = in.readString();
        this.bjmc = in.readString();
        this.certificatetype = in.readString();
        this.city = in.readString();
        this.csrq = in.readString();
        this.dzxx = in.readString();
        this.exeducertificate = in.readString();
        this.exedulevel = in.readString();
        this.exgraduatedtime = in.readString();
        this.exschool = in.readString();
        this.exsubject = in.readString();
        this.gradeName = in.readString();
        this.hkszd = in.readString();
        this.hkxzm = in.readString();
        this.hyzkm = in.readString();
        // Read as int to mirror the writeInt at the same position; a readString here would misread
        // everything after it.
        this.isUndergraduateCourse = in.readInt();
        this.isgraduatebytv = in.readString();
        this.isonjob = in.readString();
        this.lxdh = in.readString();
        this.nativeplace = in.readString();
        // Second readInt, matching the writeInt for perfectStatus at position 24.
        this.perfectStatus = in.readInt();
        this.politicsstatus = in.readString();
        this.province = in.readString();
        this.pycc = in.readString();
        this.pyccName = in.readString();
        this.scCo = in.readString();
        this.scCoAddr = in.readString();
        this.sfzh = in.readString();
        this.sjh = in.readString();
        this.specialtyName = in.readString();
        this.studentId = in.readString();
        this.txdz = in.readString();
        this.userType = in.readString();
        this.xbm = in.readString();
        this.xbmName = in.readString();
        this.xh = in.readString();
        this.xjzt = in.readString();
        this.xm = in.readString();
        this.xxmc = in.readString();
        this.xxzxName = in.readString();
        this.yzbm = in.readString();
        this.mzm = in.readString();
        this.jobPost = in.readString();
        // From this read onward the order follows the write sequence, not the field declaration
        // order, so use writeToParcel as the reference when editing.
        this.exsubjectkind = in.readString();
        this.exedubaktype = in.readString();
        this.exedumajor = in.readString();
        this.excertificatenum = in.readString();
        this.excertificateprove = in.readString();
        this.excertificateprovenum = in.readString();
        this.exeduname = in.readString();
        this.exedunum = in.readString();
        this.specialtyId = in.readString();
        this.gradeId = in.readString();
        this.xxzxCode = in.readString();
        this.gradeSpecialtyId = in.readString();
    }

    /**
     * The Android framework finds this field by the exact name CREATOR when unparcelling, for
     * example through readParcelable or an Intent extra. Renaming it or making it non-static
     * breaks deserialisation.
     */
    public static final Parcelable.Creator<PerfectDataBean> CREATOR = new Parcelable.Creator<PerfectDataBean>() {
        @Override
        public PerfectDataBean createFromParcel(Parcel source) {
            return new PerfectDataBean(source);
        }

        @Override
        public PerfectDataBean[] newArray(int size) {
            return new PerfectDataBean[size];
        }
    };

    public String getSpecialtyId() {
        return specialtyId;
    }

    public void setSpecialtyId(String specialtyId) {
        this.specialtyId = specialtyId;
    }

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    /**
     * specialtyId and gradeId are declared after CREATOR but are ordinary fields, parcelled at
     * positions 55 and 56.
     */
    private String specialtyId;
    private String gradeId;

    public String getXxzxCode() {
        return xxzxCode;
    }

    public void setXxzxCode(String xxzxCode) {
        this.xxzxCode = xxzxCode;
    }

    /**
     * xxzxCode and gradeSpecialtyId close the parcel layout at positions 57 and 58. Appending any
     * new field after gradeSpecialtyId in both writeToParcel and the constructor keeps the two
     * sequences aligned.
     */
    private String xxzxCode;
    private String gradeSpecialtyId;

    public String getGradeSpecialtyId() {
        return gradeSpecialtyId;
    }

    public void setGradeSpecialtyId(String gradeSpecialtyId) {
        this.gradeSpecialtyId = gradeSpecialtyId;
    }
}
