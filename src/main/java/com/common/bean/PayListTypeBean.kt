/*
 * Parcels an optional list of PayTypeBean as a presence flag, a count and then each item's fields
 * inline, and createFromParcel reads them back in the same sequence.
 */
package com.common.bean

import android.os.Parcel
import android.os.Parcelable

data class PayListTypeBean(
    val list: List<PayTypeBean>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
         // 1 marks a present list, followed by its size and items; 0 marks null
         list?.apply {
             parcel.writeInt(1)
             parcel.writeInt(size)
             forEach {
                 // No class marker is written per item, so reading must call PayTypeBean.CREATOR
                 // directly to consume each record.
                 it.writeToParcel(parcel,flags)
             }
         }?: also {
             parcel.writeInt(0)
         }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayListTypeBean> {
        override fun createFromParcel(parcel: Parcel): PayListTypeBean {
            val list = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // An empty list is written as 1, 0 and restored as an empty list rather than null;
                // two items are read as 1, 2, then two PayTypeBean records.
                ArrayList<PayTypeBean>(size).apply {
                    repeat(size) {
                        add(PayTypeBean.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return PayListTypeBean(list)
        }

        override fun newArray(size: Int): Array<PayListTypeBean?> {
            return arrayOfNulls(size)
        }
    }
}
