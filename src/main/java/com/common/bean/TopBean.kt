/*
 * Holds a title's fields, including intro and last-update text, and flattens them into an Android
 * Parcel one by one in declaration order. isFavorite and currentFree are var, so they can be
 * changed in place after construction, and the next writeToParcel picks up the change.
 * createFromParcel passes its values by position, so it relies on the constructor parameter order
 * matching the write order exactly.
 */
package com.common.bean

import android.os.Parcel
import android.os.Parcelable

data class TopBean(
    val author: String? = null,
    val cover: String? = null,
    val freeNum: Int = 0,
    val freeType: Int = 0,
    val id: String? = null,
    val intro: String? = null,
    val lastUpdate: String? = null,
    var isFavorite: Boolean = false,
    var currentFree: Boolean = false,
    val listen: Int = 0,
    val numbers: Int = 0,
    val state: Int = 0,
    val title: String? = null,
    val total: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(author)
        parcel.writeString(cover)
        parcel.writeInt(freeNum)
        parcel.writeInt(freeType)
        parcel.writeString(id)
        parcel.writeString(intro)
        parcel.writeString(lastUpdate)
        parcel.writeInt(if (isFavorite) 1 else 0)
        parcel.writeInt(if (currentFree) 1 else 0)
        parcel.writeInt(listen)
        parcel.writeInt(numbers)
        parcel.writeInt(state)
        parcel.writeString(title)
        parcel.writeInt(total)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TopBean> {
        override fun createFromParcel(parcel: Parcel): TopBean {
            // Arguments here are positional, so inserting or reordering a constructor parameter
            // shifts every later read onto the wrong field. This compiles without error when the
            // types still line up, as with swapping intro and lastUpdate.
            return TopBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TopBean?> {
            return arrayOfNulls(size)
        }
    }
}
