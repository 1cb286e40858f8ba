/*
 * Holds one subject's fields as an immutable value and flattens it into an Android Parcel so it
 * can be passed between components. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order and with the same types, because a Parcel stores no field names.
 * Booleans are written as ints, 1 for true and 0 for false. When read back, any nonzero int
 * becomes true.
 */
package com.common.bean

import android.os.Parcel
import android.os.Parcelable

data class SubjectBean(
    val author: String? = null,
    val cover: String? = null,
    val freeNum: Int = 0,
    val freeType: Int = 0,
    val id: String? = null,
    val isFavorite: Boolean = false,
    val currentFree: Boolean = false,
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

    /**
     * Naming the companion CREATOR makes the class expose the static CREATOR field that Parcelable
     * unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<SubjectBean> {
        override fun createFromParcel(parcel: Parcel): SubjectBean {
            return SubjectBean(
                author = parcel.readString(),
                cover = parcel.readString(),
                freeNum = parcel.readInt(),
                freeType = parcel.readInt(),
                id = parcel.readString(),
                isFavorite = parcel.readInt() != 0,
                currentFree = parcel.readInt() != 0,
                listen = parcel.readInt(),
                numbers = parcel.readInt(),
                state = parcel.readInt(),
                title = parcel.readString(),
                total = parcel.readInt()
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for the caller to fill.
         */
        override fun newArray(size: Int): Array<SubjectBean?> {
            return arrayOfNulls(size)
        }
    }
}
