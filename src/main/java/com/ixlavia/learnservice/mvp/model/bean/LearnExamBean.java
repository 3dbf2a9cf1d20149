/*
 * Carries one exam batch record: an id, code and name, pairs of start and end strings for several
 * windows, int flags beside some of the pairs, more end-only strings, status and auto-cancel
 * strings, and a boolean isClick flag. The getters and setters read and write the fields with no
 * checks. For Parcelable support, writeToParcel copies every field into a Parcel in a fixed order,
 * and the Parcel constructor reads them back in that same order. CREATOR uses that constructor to
 * rebuild an instance after it is handed between Android components.
 */
package com.ixlavia.learnservice.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LearnExamBean implements Parcelable {

    /**
     * The String fields have no default. Each stays null until a setter or the Parcel constructor
     * fills it.
     */
    private String examBatchId;
    private String examBatchCode;
    private String name;
    /**
     * The St and End strings are kept as given. Nothing here parses them or checks that a start
     * comes before its end.
     */
    private String bookEnd;
    private String bookSt;
    /**
     * The int flags are 0 in an instance made by the no-arg constructor. They are written and read
     * as whole ints, so any value survives a parcel round trip, not just 0 or 1.
     */
    private int isBook;
    private String onlineSt;
    private String onlineEnd;
    private int isOnline;
    private String provinceOnlineSt;
    private String provinceOnlineEnd;
    private int isProvinceOnline;
    private String paperSt;
    private String paperEnd;
    private int isPaper;
    private String machineSt;
    private String machineEnd;
    private int isMachine;
    /**
     * The fields from shapeEnd to reportEnd have only an end string, with no matching start or int
     * flag.
     */
    private String shapeEnd;
    private String recordEnd;
    private String thesisEnd;
    private String reportEnd;
    private String bktkBookEnd;
    private String bktkBookSt;
    private String xwyyBookEnd;
    private String xwyyBookSt;
    private String bktkExamEnd;
    private String bktkExamSt;
    private String xwyyExamSt;
    private String xwyyExamEnd;
    /**
     * status and isAutoCancel are Strings rather than ints or booleans, so any test of their value
     * is a text comparison.
     */
    private String status;
    private String isAutoCancel;
    private String studyEnd;

    /**
     * This is the only boolean field. It starts false and goes into the parcel as a single byte
     * rather than an int.
     */
    private boolean isClick;

    /**
     * Under the JavaBean naming rule, the pair isClick() and setClick(boolean) makes a boolean
     * property called click, not isClick.
     */
    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public String getExamBatchId() {
        return examBatchId;
    }

    public void setExamBatchId(String examBatchId) {
        this.examBatchId = examBatchId;
    }

    public String getExamBatchCode() {
        return examBatchCode;
    }

    public void setExamBatchCode(String examBatchCode) {
        this.examBatchCode = examBatchCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBookEnd() {
        return bookEnd;
    }

    public void setBookEnd(String bookEnd) {
        this.bookEnd = bookEnd;
    }

    public String getBookSt() {
        return bookSt;
    }

    public void setBookSt(String bookSt) {
        this.bookSt = bookSt;
    }

    public int getIsBook() {
        return isBook;
    }

    public void setIsBook(int isBook) {
        this.isBook = isBook;
    }

    public String getOnlineSt() {
        return onlineSt;
    }

    public void setOnlineSt(String onlineSt) {
        this.onlineSt = onlineSt;
    }

    public String getOnlineEnd() {
        return onlineEnd;
    }

    public void setOnlineEnd(String onlineEnd) {
        this.onlineEnd = onlineEnd;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public String getProvinceOnlineSt() {
        return provinceOnlineSt;
    }

    public void setProvinceOnlineSt(String provinceOnlineSt) {
        this.provinceOnlineSt = provinceOnlineSt;
    }

    public String getProvinceOnlineEnd() {
        return provinceOnlineEnd;
    }

    public void setProvinceOnlineEnd(String provinceOnlineEnd) {
        this.provinceOnlineEnd = provinceOnlineEnd;
    }

    public int getIsProvinceOnline() {
        return isProvinceOnline;
    }

    public void setIsProvinceOnline(int isProvinceOnline) {
        this.isProvinceOnline = isProvinceOnline;
    }

    public String getPaperSt() {
        return paperSt;
    }

    public void setPaperSt(String paperSt) {
        this.paperSt = paperSt;
    }

    public String getPaperEnd() {
        return paperEnd;
    }

    public void setPaperEnd(String paperEnd) {
        this.paperEnd = paperEnd;
    }

    public int getIsPaper() {
        return isPaper;
    }

    public void setIsPaper(int isPaper) {
        this.isPaper = isPaper;
    }

    public String getMachineSt() {
        return machineSt;
    }

    public void setMachineSt(String machineSt) {
        this.machineSt = machineSt;
    }

    public String getMachineEnd() {
        return machineEnd;
    }

    public void setMachineEnd(String machineEnd) {
        this.machineEnd = machineEnd;
    }

    public int getIsMachine() {
        return isMachine;
    }

    public void setIsMachine(int isMachine) {
        this.isMachine = isMachine;
    }

    public String getShapeEnd() {
        return shapeEnd;
    }

    public void setShapeEnd(String shapeEnd) {
        this.shapeEnd = shapeEnd;
    }

    public String getRecordEnd() {
        return recordEnd;
    }

    public void setRecordEnd(String recordEnd) {
        this.recordEnd = recordEnd;
    }

    public String getThesisEnd() {
        return thesisEnd;
    }

    public void setThesisEnd(String thesisEnd) {
        this.thesisEnd = thesisEnd;
    }

    public String getReportEnd() {
        return reportEnd;
    }

    public void setReportEnd(String reportEnd) {
        this.reportEnd = reportEnd;
    }

    public String getBktkBookEnd() {
        return bktkBookEnd;
    }

    public void setBktkBookEnd(String bktkBookEnd) {
        this.bktkBookEnd = bktkBookEnd;
    }

    public String getBktkBookSt() {
        return bktkBookSt;
    }

    public void setBktkBookSt(String bktkBookSt) {
        this.bktkBookSt = bktkBookSt;
    }

    public String getXwyyBookEnd() {
        return xwyyBookEnd;
    }

    public void setXwyyBookEnd(String xwyyBookEnd) {
        this.xwyyBookEnd = xwyyBookEnd;
    }

    public String getXwyyBookSt() {
        return xwyyBookSt;
    }

    public void setXwyyBookSt(String xwyyBookSt) {
        this.xwyyBookSt = xwyyBookSt;
    }

    public String getBktkExamEnd() {
        return bktkExamEnd;
    }

    public void setBktkExamEnd(String bktkExamEnd) {
        this.bktkExamEnd = bktkExamEnd;
    }

    public String getBktkExamSt() {
        return bktkExamSt;
    }

    public void setBktkExamSt(String bktkExamSt) {
        this.bktkExamSt = bktkExamSt;
    }

    public String getXwyyExamSt() {
        return xwyyExamSt;
    }

    public void setXwyyExamSt(String xwyyExamSt) {
        this.xwyyExamSt = xwyyExamSt;
    }

    public String getXwyyExamEnd() {
        return xwyyExamEnd;
    }

    public void setXwyyExamEnd(String xwyyExamEnd) {
        this.xwyyExamEnd = xwyyExamEnd;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIsAutoCancel() {
        return isAutoCancel;
    }

    public void setIsAutoCancel(String isAutoCancel) {
        this.isAutoCancel = isAutoCancel;
    }

    public String getStudyEnd() {
        return studyEnd;
    }

    public void setStudyEnd(String studyEnd) {
        this.studyEnd = studyEnd;
    }

    /**
     * Returns 0 because no field is a file descriptor, so no special content bits are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in one fixed sequence. A Parcel stores values back to back with no names,
     * so the Parcel constructor must read the same types in the same order. If a line is inserted,
     * removed or reordered here without the same change below, every later read shifts. For
     * example, the readInt for isBook would pick up bytes that were written as a string. The flags
     * argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.examBatchId);
        dest.writeString(this.examBatchCode);
        dest.writeString(this.name);
        dest.writeString(this.bookEnd);
        dest.writeString(this.bookSt);
        // isBook is written with writeInt, so it must be read with readInt at the same position in
        // the sequence.
        dest.writeInt(this.isBook);
        dest.writeString(this.onlineSt);
        dest.writeString(this.onlineEnd);
        dest.writeInt(this.isOnline);
        dest.writeString(this.provinceOnlineSt);
        dest.writeString(this.provinceOnlineEnd);
        dest.writeInt(this.isProvinceOnline);
        dest.writeString(this.paperSt);
        dest.writeString(this.paperEnd);
        dest.writeInt(this.isPaper);
        dest.writeString(this.machineSt);
        dest.writeString(this.machineEnd);
        dest.writeInt(this.isMachine);
        dest.writeString(this.shapeEnd);
        dest.writeString(this.recordEnd);
        dest.writeString(this.thesisEnd);
        dest.writeString(this.reportEnd);
        dest.writeString(this.bktkBookEnd);
        dest.writeString(this.bktkBookSt);
        dest.writeString(this.xwyyBookEnd);
        dest.writeString(this.xwyyBookSt);
        dest.writeString(this.bktkExamEnd);
        dest.writeString(this.bktkExamSt);
        dest.writeString(this.xwyyExamSt);
        dest.writeString(this.xwyyExamEnd);
        dest.writeString(this.status);
        // isClick sits between status and isAutoCancel in the stream, not where it is declared
        // among the fields. true is written as byte 1 and false as byte 0.
        dest.writeByte(isClick ? (byte) 1 : (byte) 0);
        dest.writeString(this.isAutoCancel);
        dest.writeString(this.studyEnd);
    }

    /**
     * The no-arg constructor leaves every String null, every int 0 and isClick false. The setters
     * then fill it in.
     */
    public LearnExamBean() {
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them. A
     * string written as null comes back as null from readString.
     */
    protected LearnExamBean(Parcel in) {
        this.examBatchId = in.readString();
        this.examBatchCode = in.readString();
        this.name = in.readString();
        this.bookEnd = in.readString();
        this.bookSt = in.readString();
        this.isBook = in.readInt();
        this.onlineSt = in.readString();
        this.onlineEnd = in.readString();
        this.isOnline = in.readInt();
        this.provinceOnlineSt = in.readString();
        this.provinceOnlineEnd = in.readString();
        this.isProvinceOnline = in.readInt();
        this.paperSt = in.readString();
        this.paperEnd = in.readString();
        this.isPaper = in.readInt();
        this.machineSt = in.readString();
        this.machineEnd = in.readString();
        this.isMachine = in.readInt();
        this.shapeEnd = in.readString();
        this.recordEnd = in.readString();
        this.thesisEnd = in.readString();
        this.reportEnd = in.readString();
        this.bktkBookEnd = in.readString();
        this.bktkBookSt = in.readString();
        this.xwyyBookEnd = in.readString();
        this.xwyyBookSt = in.readString();
        this.bktkExamEnd = in.readString();
        this.bktkExamSt = in.readString();
        this.xwyyExamSt = in.readString();
        this.xwyyExamEnd = in.readString();
        this.status = in.readString();
        // Any nonzero byte counts as true. Writing true stores 1, and 1 != 0 reads back as true.
        // Writing false stores 0, which reads back as false.
        this.isClick = in.readByte() != 0;
        this.isAutoCancel = in.readString();
        this.studyEnd = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild the type from a Parcel.
     * createFromParcel delegates to the protected Parcel constructor.
     */
    public static final Creator<LearnExamBean> CREATOR = new Creator<LearnExamBean>() {
        @Override
        public LearnExamBean createFromParcel(Parcel source) {
            return new LearnExamBean(source);
        }

        @Override
        public LearnExamBean[] newArray(int size) {
            // Only allocates an array of the requested size, with every slot null. The Parcel code
            // fills it when it reads arrays of this type.
            return new LearnExamBean[size];
        }
    };
}
