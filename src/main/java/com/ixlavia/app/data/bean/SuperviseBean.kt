/*
 * Supervision settings made Parcelable by hand, so the fields are written and read back in one
 * fixed order.
 */
package com.ixlavia.app.data.bean

import android.os.Parcel
import android.os.Parcelable

//学习督学设置: 首次学习限速、督学、每日学习时长、开放学习时间段
data class SuperviseBean(
        val firstLearningLimitSpeed: String?,//1 限速 2 不限
        val learningSupervision: LearningSupervisionBean?,
        val learningTimeLimit: String?,//每日学习时长 (小时)
        val learningPeriod: List<LearningPeriodBean>?
) : Parcelable {

    /**
     * The write order must match createFromParcel exactly: string, parcelable, string, typed list;
     * swapping any two corrupts the read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstLearningLimitSpeed)
        parcel.writeParcelable(learningSupervision, flags)
        parcel.writeString(learningTimeLimit)
        parcel.writeTypedList(learningPeriod)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SuperviseBean> {
        /**
         * A null learningPeriod is written as a length of -1, and createTypedArrayList then gives
         * null back.
         */
        override fun createFromParcel(parcel: Parcel): SuperviseBean = SuperviseBean(
                parcel.readString(),
                parcel.readParcelable(LearningSupervisionBean::class.java.classLoader),
                parcel.readString(),
                parcel.createTypedArrayList(LearningPeriodBean.CREATOR)
        )

        override fun newArray(size: Int): Array<SuperviseBean?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by that name when
         * unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SuperviseBean> = Creator()
    }
}
