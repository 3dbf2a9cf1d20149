/*
 * Carries classroom, class, course, student, school and activity ids, a URL and a flag as eleven
 * nullable strings, and implements Parcelable by hand. writeToParcel and Creator.createFromParcel
 * must list the fields in matching order.
 */
package com.ixlavia.app.data.bean

import android.os.Parcel
import android.os.Parcelable

data class StudyTypeBean(
        var classroomID: String?,//课堂活动id
        val classroomType: String?,//课堂课程类型
        val classId: String?,//班级id
        val courseId: String?,//课程的id
        val studentId: String?,//学生的id
        val ceUrl: String?,//桔子的地址
        val schoolId: String?,//学校id
        val courseName: String?,//课程名称
        val ignoreClass: String?,//是否忽略scf课堂接口：true是，false否
        val activityContentId: String?,//活动内容编号
        val activityId: String?//活动编号
): Parcelable{
        class Creator : Parcelable.Creator<StudyTypeBean> {
                /**
                 * Each readString fills the next constructor parameter by position, so a new field
                 * needs a read here and a write in writeToParcel at the same index.
                 */
                override fun createFromParcel(parcel: Parcel): StudyTypeBean = StudyTypeBean(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                )

                override fun newArray(size: Int): Array<StudyTypeBean?> = arrayOfNulls(size)
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<StudyTypeBean> = Creator()
        }

        /**
         * Returns 0 because only strings are written, with no file descriptors.
         */
        override fun describeContents(): Int {
                return 0
        }

        /**
         * Writes in constructor order to match createFromParcel; flags is not used, since plain
         * strings need no special handling.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(classroomID)
                out.writeString(classroomType)
                out.writeString(classId)
                out.writeString(courseId)
                out.writeString(studentId)
                out.writeString(ceUrl)
                out.writeString(schoolId)
                out.writeString(courseName)
                out.writeString(ignoreClass)
                out.writeString(activityContentId)
                out.writeString(activityId)
        }
}
