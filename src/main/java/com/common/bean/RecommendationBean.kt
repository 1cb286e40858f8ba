/*
 * Carries one recommended listing's text and numeric fields and lets Android pass it between
 * components as a Parcelable. writeToParcel and createFromParcel form a pair that works only by
 * position: seventeen values go out and come back in the same sequence, with no names or tags in
 * the stream.
 */
package com.common.bean

import android.os.Parcel
import android.os.Parcelable

data class RecommendationBean(
    val author: String? = null,
    val cover: String? = null,
    val freeNum: Int = 0,

    val freeType: Int = 0,
    val id: String? = null,
    val intro: String? = null,
    var currentFree: Boolean = false,
    var isFavorite: Boolean = false,

    val lastUpdate: String? = null,
    val length: Int = 0,
    val listen: Int = 0,
    val numbers: Int = 0,

    val state: Int = 0,
    val title: String? = null,
    val total: Int = 0,

    val category: String? = null,
    val lastView: String? = null
) : Parcelable {

    /**
     * Writes fields in constructor-parameter order, so adding, removing or reordering a property
     * here without the same change in createFromParcel shifts every later read onto the wrong
     * field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(author)
        parcel.writeString(cover)
        parcel.writeInt(freeNum)
        parcel.writeInt(freeType)
        parcel.writeString(id)
        parcel.writeString(intro)
        // Booleans are stored as ints; for example, a true isFavorite writes 1 and reads back as 1
        // != 0, which is true.
        parcel.writeInt(if (currentFree) 1 else 0)
        parcel.writeInt(if (isFavorite) 1 else 0)
        parcel.writeString(lastUpdate)
        parcel.writeInt(length)
        parcel.writeInt(listen)
        parcel.writeInt(numbers)
        parcel.writeInt(state)
        parcel.writeString(title)
        parcel.writeInt(total)
        parcel.writeString(category)
        parcel.writeString(lastView)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecommendationBean> {
        override fun createFromParcel(parcel: Parcel): RecommendationBean {
            // The arguments are positional, so each read must line up with its matching
            // constructor parameter and write; the last two string reads fill category and then
            // lastView. Nullable strings round-trip through writeString and readString, so a null
            // author comes back null.
            return RecommendationBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RecommendationBean?> {
            return arrayOfNulls(size)
        }
    }


}
