/*
 * Parcels a single nullable status string; writeString and readString keep a null value as null,
 * so the empty-string default applies only when the bean is built without an argument.
 */
package com.common.bean

import android.os.Parcel
import android.os.Parcelable

data class PayStatusBean(
    val status:String? = ""
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayStatusBean> {
        override fun createFromParcel(parcel: Parcel): PayStatusBean {
            return PayStatusBean(
                parcel.readString())
        }

        override fun newArray(size: Int): Array<PayStatusBean?> {
            return arrayOfNulls(size)
        }
    }
}
