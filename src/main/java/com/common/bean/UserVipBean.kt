/*
 * Holds a VIP expiry time and status flag, parcelled as a long then an int and read back in that
 * order by Creator.
 */
package com.common.bean

import android.os.Parcel
import android.os.Parcelable

data class UserVipBean(
    val expireTime: Long = 0,
    var status: Boolean = false
):Parcelable
{
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(expireTime)
        // status goes out as 1 or 0, and createFromParcel treats any nonzero int as true.
        dest.writeInt(if (status) 1 else 0)
    }
    class Creator : Parcelable.Creator<UserVipBean> {
        override fun createFromParcel(parcel: Parcel): UserVipBean {
            return UserVipBean(
                parcel.readLong(),
                parcel.readInt() != 0
            )
        }
        override fun newArray(size: Int): Array<UserVipBean?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserVipBean> = Creator()
    }
}
