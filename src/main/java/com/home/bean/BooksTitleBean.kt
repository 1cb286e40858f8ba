/*
 * Holds a tab title and whether it is selected, and writes both into a Parcel so it can be passed
 * between components. CREATOR rebuilds it by reading the fields back in the order they were
 * written.
 */
package com.home.bean

import android.os.Parcel
import android.os.Parcelable

data class BooksTitleBean(
    var title: String,
    var isSelected: Boolean) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BooksTitleBean> = object : Parcelable.Creator<BooksTitleBean> {
            override fun createFromParcel(parcel: Parcel): BooksTitleBean {
                // Reads in the same order writeToParcel writes: the string first, then an int
                // where any nonzero value means selected.
                return BooksTitleBean(parcel.readString()!!, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<BooksTitleBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(if (isSelected) 1 else 0)
    }
}
