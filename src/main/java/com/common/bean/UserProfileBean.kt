/*
 * Holds a user profile of twelve nullable strings and parcels it for Android. writeToParcel writes
 * the fields one after another, and the nested Creator reads them back by position, so both must
 * keep the same order.
 */
package com.common.bean

import android.os.Parcel
import android.os.Parcelable

data class UserProfileBean(
    val avatar: String?=null,
    val car_number: String?=null,
    val channel_id: String?=null,
    val current_version: String?=null,
    val device_id: String?=null,
    val driving_license: String?=null,
    val id: String?=null,
    val mobile: String?=null,
    val open_id: String?=null,
    val registered_date: String?=null,
    val username: String?=null,
    val vin: String?=null
):Parcelable
{
    override fun describeContents(): Int {
        return 0
    }
    // Follows constructor order, so adding or reordering a property needs the same change in
    // createFromParcel. writeString accepts null, so unset fields come back as null.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(avatar)
        dest.writeString(car_number)
        dest.writeString(channel_id)
        dest.writeString(current_version)
        dest.writeString(device_id)
        dest.writeString(driving_license)
        dest.writeString(id)
        dest.writeString(mobile)
        dest.writeString(open_id)
        dest.writeString(registered_date)
        dest.writeString(username)
        dest.writeString(vin)
    }
    class Creator : Parcelable.Creator<UserProfileBean> {
        override fun createFromParcel(parcel: Parcel): UserProfileBean {
            // Each readString fills the next parameter by position, from avatar through vin.
            return UserProfileBean(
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
                parcel.readString(),
                parcel.readString()
            )
        }
        override fun newArray(size: Int): Array<UserProfileBean?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks when
         * unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserProfileBean> = Creator()
    }
}
