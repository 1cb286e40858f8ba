/*
 * Carries details of a version update and parcels them field by field. Creator reads the same
 * sequence back into the constructor, so writes and reads must stay in step.
 */
package com.common.bean

import android.os.Parcel
import android.os.Parcelable

data class VersionUpDataBean(
    val downloadUrl: String,
    val forceUpdate: Boolean,
    val md5: String,
    val size: Int,
    val updateContent: String,
    val versionCode: Int,
    val versionName: String
):Parcelable
{
    override fun describeContents(): Int {
        return 0
    }
    // Strings and ints are interleaved in constructor order. A read of the wrong type or in the
    // wrong position shifts every later value.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(downloadUrl)
        // The boolean is stored as 1 for true and 0 for false.
        dest.writeInt(if (forceUpdate) 1 else 0)
        dest.writeString(md5)
        dest.writeInt(size)
        dest.writeString(updateContent)
        dest.writeInt(versionCode)
        dest.writeString(versionName)
    }
    class Creator : Parcelable.Creator<VersionUpDataBean> {
        override fun createFromParcel(parcel: Parcel): VersionUpDataBean {
            // The string properties are non-null, so each readString is asserted with !!. A null
            // string in the parcel throws NullPointerException instead of building a bean.
            return VersionUpDataBean(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }
        override fun newArray(size: Int): Array<VersionUpDataBean?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VersionUpDataBean> = Creator()
    }
}
