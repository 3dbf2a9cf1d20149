/*
 * Carries nine nullable strings and implements Parcelable by hand, so an instance can be flattened
 * into an Android Parcel and rebuilt from it. Fields are matched by position alone, so adding,
 * removing or reordering a property needs the same change in the constructor, in writeToParcel and
 * in createFromParcel.
 */
package com.ixlavia.app.data.bean.body

import android.os.Parcel
import android.os.Parcelable

data class FaceIdBody(
    val appid: String?,//appid
    val studentId: String?,//	考生号
    val userId: String?,//	人员ID
    val classId: String?,//	教学班ID
    val classroomId: String?,//	上课教室ID
    val courseId: String?,//	上课课程id
    val classroomName: String?,//	上课教室名
    val courseName: String?,//	上课课程名
    val name: String?  /*	人员名字*/
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel.writeString accepts null, so a null field is read back as null rather than as an
        // empty string.
        parcel.writeString(appid)
        parcel.writeString(studentId)
        parcel.writeString(userId)
        parcel.writeString(classId)
        parcel.writeString(classroomId)
        parcel.writeString(courseId)
        parcel.writeString(classroomName)
        parcel.writeString(courseName)
        parcel.writeString(name)
    }

    /**
     * Returning 0 declares that no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FaceIdBody> {
        // Fields are read in the same order writeToParcel writes them
        override fun createFromParcel(parcel: Parcel): FaceIdBody {
            return FaceIdBody(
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
        }

        /**
         * The Parcelable framework fills the slots of this array, so it starts with every entry
         * null.
         */
        override fun newArray(size: Int): Array<FaceIdBody?> {
            return arrayOfNulls(size)
        }
    }
}
