/*
 * Parcels all nine constructor fields in a fixed order, encoding the two Boolean flags as 1 or 0
 * Ints. PayListTypeBean embeds this exact layout for each list item, so changing the order or the
 * field count here also changes that list format.
 */
package com.common.bean

import android.os.Parcel
import android.os.Parcelable

data class PayTypeBean(
    val createTime: String? = "",
    val id: String? = "",
    val name: String? = "",
    val price: Int = 0,
    val remark: String? = "",
    val salePrice: String = "",
    val vaildDay: Int = 0,
    var isSelected : Boolean = false,
    var isGetPayUrl : Boolean = false,
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createTime)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(price)
        parcel.writeString(remark)
        parcel.writeString(salePrice)
        parcel.writeInt(vaildDay)
        parcel.writeInt(if (isSelected){ 1} else {0})
        parcel.writeInt(if (isGetPayUrl) {  1 }else{ 0} )
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PayTypeBean> {
        override fun createFromParcel(parcel: Parcel): PayTypeBean {
            // Arguments are read positionally in the write order; salePrice is non-null, so a null
            // string there makes !! throw, while any non-zero Int restores a flag as true.
            return PayTypeBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<PayTypeBean?> {
            return arrayOfNulls(size)
        }
    }
}
