/*
 * Carries the full detail of one scheduled task between Android components as a Parcelable,
 * including its executor list, attached files and joined users, each a nested Parcelable type. The
 * outer writeToParcel writes scalars and the three lists in a fixed sequence, and both the
 * protected Parcel constructor (used by CREATOR) and readFromParcel replay that sequence; the
 * nested types work the same way inside each list. A Parcel carries values without field names, so
 * the three copies of the order in each class must stay identical, or every later field is read
 * from the wrong bytes.
 */
package com.ixlavia.couple.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CoupleAgentDetailedBean implements Parcelable {

    public String createTime;
    public String description;
    public String endTime;
    public int excuteNum;
    public int finshNum;
    public long id;
    public String noticeTime;
    public int noticeType;
    public String startTime;
    public String title;
    public int type;
    public String updateTime;
    public int finshStatus;
    public String address;
    public List<ExcuteUserListBean> excuteUserList;
    public List<FileBean> file;
    public List<JoinUserListBean> joinUserList;

    /**
     * One executor of the task; same layout as JoinUserListBean plus a trailing finshStatus int,
     * so each list has to be read back with its own CREATOR.
     */
    public static class ExcuteUserListBean implements Parcelable {

        public String avatar;
        public String createTime;
        public long id;
        public String name;
        public String phone;
        public long scheduleId;
        public int type;
        public int ucid;
        public String updateTime;
        public int finshStatus;
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the ten fields in declaration order (five strings, two longs, three ints);
         * readFromParcel and the Parcel constructor read them in the same order and with the same
         * types.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.avatar);
            dest.writeString(this.createTime);
            dest.writeLong(this.id);
            dest.writeString(this.name);
            dest.writeString(this.phone);
            dest.writeLong(this.scheduleId);
            dest.writeInt(this.type);
            dest.writeInt(this.ucid);
            dest.writeString(this.updateTime);
            dest.writeInt(this.finshStatus);
        }

        /**
         * Refills an existing instance from a parcel positioned at this object's data, overwriting
         * all ten fields in the sequence writeToParcel used.
         */
        public void readFromParcel(Parcel source) {
            this.avatar = source.readString();
            this.createTime = source.readString();
            this.id = source.readLong();
            this.name = source.readString();
            this.phone = source.readString();
            this.scheduleId = source.readLong();
            this.type = source.readInt();
            this.ucid = source.readInt();
            this.updateTime = source.readString();
            this.finshStatus = source.readInt();
        }

        public ExcuteUserListBean() {
        }

        /**
         * Used by CREATOR; it repeats readFromParcel's reads, so a change to one must be made to
         * the other.
         */
        protected ExcuteUserListBean(Parcel in) {
            this.avatar = in.readString();
            this.createTime = in.readString();
            this.id = in.readLong();
            this.name = in.readString();
            this.phone = in.readString();
            this.scheduleId = in.readLong();
            this.type = in.readInt();
            this.ucid = in.readInt();
            this.updateTime = in.readString();
            this.finshStatus = in.readInt();
        }

        /**
         * Parcel looks up this public static field by name when unmarshalling, e.g. through
         * createTypedArrayList in the outer class.
         */
        public static final Creator<ExcuteUserListBean> CREATOR = new Creator<ExcuteUserListBean>() {
            @Override
            public ExcuteUserListBean createFromParcel(Parcel source) {
                return new ExcuteUserListBean(source);
            }

            @Override
            public ExcuteUserListBean[] newArray(int size) {
                return new ExcuteUserListBean[size];
            }
        };
    }

    /**
     * An attached file record; its writeToParcel sets the field order.
     */
    public static class FileBean implements Parcelable {

        public String createTime;
        public long id;
        public long scheduleId;
        public String title;
        public String updateTime;
        public String url;

        /**
         * 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The ids come first here, not in declaration order. Both readers follow this order, so a new
         * field goes into all three at the same position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.id);
            dest.writeLong(this.scheduleId);
            dest.writeString(this.title);
            dest.writeString(this.url);
            dest.writeString(this.createTime);
            dest.writeString(this.updateTime);
        }

        /**
         * Reads the same sequence writeToParcel wrote: two longs, then four strings.
         */
        public void readFromParcel(Parcel source) {
            this.id = source.readLong();
            this.scheduleId = source.readLong();
            this.title = source.readString();
            this.url = source.readString();
            this.createTime = source.readString();
            this.updateTime = source.readString();
        }

        public FileBean() {
        }

        protected FileBean(Parcel in) {
            this.id = in.readLong();
            this.scheduleId = in.readLong();
            this.title = in.readString();
            this.url = in.readString();
            this.createTime = in.readString();
            this.updateTime = in.readString();
        }

        public static final Creator<FileBean> CREATOR = new Creator<FileBean>() {
            @Override
            public FileBean createFromParcel(Parcel source) {
                return new FileBean(source);
            }

            @Override
            public FileBean[] newArray(int size) {
                return new FileBean[size];
            }
        };
    }

    /**
     * A user who joined the task; parcelled in declaration order as nine fields, one fewer than
     * ExcuteUserListBean because it has no finshStatus.
     */
    public static class JoinUserListBean implements Parcelable {

        public String avatar;
        public String createTime;
        public long id;
        public String name;
        public String phone;
        public long scheduleId;
        public int type;
        public int ucid;
        public String updateTime;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.avatar);
            dest.writeString(this.createTime);
            dest.writeLong(this.id);
            dest.writeString(this.name);
            dest.writeString(this.phone);
            dest.writeLong(this.scheduleId);
            dest.writeInt(this.type);
            dest.writeInt(this.ucid);
            dest.writeString(this.updateTime);
        }

        public void readFromParcel(Parcel source) {
            this.avatar = source.readString();
            this.createTime = source.readString();
            this.id = source.readLong();
            this.name = source.readString();
            this.phone = source.readString();
            this.scheduleId = source.readLong();
            this.type = source.readInt();
            this.ucid = source.readInt();
            this.updateTime = source.readString();
        }

        public JoinUserListBean() {
        }

        protected JoinUserListBean(Parcel in) {
            this.avatar = in.readString();
            this.createTime = in.readString();
            this.id = in.readLong();
            this.name = in.readString();
            this.phone = in.readString();
            this.scheduleId = in.readLong();
            this.type = in.readInt();
            this.ucid = in.readInt();
            this.updateTime = in.readString();
        }

        public static final Creator<JoinUserListBean> CREATOR = new Creator<JoinUserListBean>() {
            @Override
            public JoinUserListBean createFromParcel(Parcel source) {
                return new JoinUserListBean(source);
            }

            @Override
            public JoinUserListBean[] newArray(int size) {
                return new JoinUserListBean[size];
            }
        };
    }

    public CoupleAgentDetailedBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields mostly in alphabetical order, not declaration order, with finshStatus and
     * address appended last; each list goes through writeTypedList, which writes a count and then
     * each element through its own writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.createTime);
        dest.writeString(this.description);
        dest.writeString(this.endTime);
        dest.writeInt(this.excuteNum);
        // A null list is written as a count of -1 and comes back null from createTypedArrayList;
        // an empty list comes back as an empty ArrayList.
        dest.writeTypedList(this.excuteUserList);
        dest.writeTypedList(this.file);
        dest.writeInt(this.finshNum);
        dest.writeLong(this.id);
        dest.writeTypedList(this.joinUserList);
        dest.writeString(this.noticeTime);
        dest.writeInt(this.noticeType);
        dest.writeString(this.startTime);
        dest.writeString(this.title);
        dest.writeInt(this.type);
        dest.writeString(this.updateTime);
        dest.writeInt(this.finshStatus);
        dest.writeString(this.address);
    }

    /**
     * Overwrites all seventeen fields of this instance; reading must start where writeToParcel
     * started, since the parcel holds only values in sequence.
     */
    public void readFromParcel(Parcel source) {
        this.createTime = source.readString();
        this.description = source.readString();
        this.endTime = source.readString();
        this.excuteNum = source.readInt();
        // Each list is rebuilt with its own element CREATOR, which matches the element layout; the
        // executor entries carry one more int than the joined-user entries.
        this.excuteUserList = source.createTypedArrayList(ExcuteUserListBean.CREATOR);
        this.file = source.createTypedArrayList(FileBean.CREATOR);
        this.finshNum = source.readInt();
        this.id = source.readLong();
        this.joinUserList = source.createTypedArrayList(JoinUserListBean.CREATOR);
        this.noticeTime = source.readString();
        this.noticeType = source.readInt();
        this.startTime = source.readString();
        this.title = source.readString();
        this.type = source.readInt();
        this.updateTime = source.readString();
        // These last two reads mirror the two values appended at the end of writeToParcel.
        this.finshStatus=source.readInt();
        this.address=source.readString();
    }

    /**
     * Called by CREATOR; same read sequence as readFromParcel.
     */
    protected CoupleAgentDetailedBean(Parcel in) {
        this.createTime = in.readString();
        this.description = in.readString();
        this.endTime = in.readString();
        this.excuteNum = in.readInt();
        this.excuteUserList = in.createTypedArrayList(ExcuteUserListBean.CREATOR);
        this.file = in.createTypedArrayList(FileBean.CREATOR);
        this.finshNum = in.readInt();
        this.id = in.readLong();
        this.joinUserList = in.createTypedArrayList(JoinUserListBean.CREATOR);
        this.noticeTime = in.readString();
        this.noticeType = in.readInt();
        this.startTime = in.readString();
        this.title = in.readString();
        this.type = in.readInt();
        this.updateTime = in.readString();
        this.finshStatus=in.readInt();
        this.address=in.readString();
    }

    /**
     * Required by Parcelable under this exact name; newArray lets Parcel allocate typed arrays of
     * this class.
     */
    public static final Parcelable.Creator<CoupleAgentDetailedBean> CREATOR = new Parcelable.Creator<CoupleAgentDetailedBean>() {
        @Override
        public CoupleAgentDetailedBean createFromParcel(Parcel source) {
            return new CoupleAgentDetailedBean(source);
        }

        @Override
        public CoupleAgentDetailedBean[] newArray(int size) {
            return new CoupleAgentDetailedBean[size];
        }
    };
}
