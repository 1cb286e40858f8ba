/*
 * Parcels a tab title with its selection flag, storing the Boolean as an Int because writeToParcel
 * uses writeInt for it.
 */
package com.common.bean

import android.os.Parcel
import android.os.Parcelable

data class MyTabLayoutTitleBean(val title:String,
                                var isSelected:Boolean = false):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(if (isSelected){1}else{0})
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MyTabLayoutTitleBean> {
        override fun createFromParcel(parcel: Parcel): MyTabLayoutTitleBean {
            // Any non-zero Int restores isSelected as true; title is read with !!, so a null title
            // in the Parcel throws.
            return MyTabLayoutTitleBean(
                parcel.readString()!!,
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<MyTabLayoutTitleBean?> {
            return arrayOfNulls(size)
        }
    }
}
