/*
 * Parcels two nullable strings, url then outTradeNo, and reads them back in that order.
 */
package com.common.bean

import android.os.Parcel
import android.os.Parcelable

data class PayTypeUrlBean(
    val url:String? = null,
    val outTradeNo:String? = null
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(outTradeNo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayTypeUrlBean> {
        override fun createFromParcel(parcel: Parcel): PayTypeUrlBean {
            // readString returns null for a null written value, so a bean with its default nulls
            // round-trips unchanged.
            return PayTypeUrlBean(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PayTypeUrlBean?> {
            return arrayOfNulls(size)
        }
    }
}
