/*
 * Holds end and start strings and makes them Parcelable, so writing and Creator must keep the same
 * field order.
 */
package com.ixlavia.app.data.bean

import android.os.Parcel
import android.os.Parcelable

data class LearningPeriodBean(
        val end: String?,
        val start: String?
) : Parcelable {

    /**
     * Writes end then start, matching the positional reads in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(end)
        parcel.writeString(start)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LearningPeriodBean> {
        override fun createFromParcel(parcel: Parcel): LearningPeriodBean {
            return LearningPeriodBean(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<LearningPeriodBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, where Android looks it up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LearningPeriodBean> = Creator()
    }
}
