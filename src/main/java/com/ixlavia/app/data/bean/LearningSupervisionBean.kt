/*
 * Holds a learning supervision record as three nullable strings and implements Parcelable by hand,
 * so the record can be written to a Parcel and rebuilt from one.
 */
package com.ixlavia.app.data.bean

import android.os.Parcel
import android.os.Parcelable

data class LearningSupervisionBean(
    val classroomCheckNum: String?,//课堂考勤参与次数
    val supervisionTime: String?,
    val supervisionType: String?
):Parcelable{
    class Creator : Parcelable.Creator<LearningSupervisionBean> {
        /**
         * Reads the fields in the same order writeToParcel writes them, because a Parcel stores
         * values by position; reordering either side silently swaps values.
         */
        override fun createFromParcel(parcel: Parcel): LearningSupervisionBean = LearningSupervisionBean(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<LearningSupervisionBean?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LearningSupervisionBean> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(classroomCheckNum)
        out.writeString(supervisionTime)
        out.writeString(supervisionType)
    }

}
