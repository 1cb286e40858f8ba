/*
 * Carries two strings across an Android Parcel, writing qrcode_url then session_id and reading
 * them back in that same order.
 */
package com.common.bean

import android.os.Parcel
import android.os.Parcelable

data class LoginSessionUrlBean(
    val qrcode_url:String,
    val session_id :String
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeString(qrcode_url);
        parcel.writeString(session_id);
    }
    override fun describeContents(): Int = 0
    companion object CREATOR : Parcelable.Creator<LoginSessionUrlBean> {
        override fun createFromParcel(parcel: Parcel): LoginSessionUrlBean {
            // Reads positionally, so the read order must match writeToParcel; a null string read
            // here makes !! throw.
            return LoginSessionUrlBean(
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LoginSessionUrlBean?> {
            return arrayOfNulls(size)
        }
    }
}
