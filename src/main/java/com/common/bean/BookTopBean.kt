/*
 * Holds a background image, a list of TopBean entries and a title, and parcels them in that order:
 * the bgImg string, then the list's presence flag, count and entries, then the title.
 * CREATOR.createFromParcel reads the same sequence by position into the constructor, so the list
 * block must sit between the two strings on both sides.
 */
package com.common.bean

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class BookTopBean(
    val bgImg: String? = null,
    val list: List<TopBean>? = null,
    val title: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookTopBean> = object : Parcelable.Creator<BookTopBean> {
            override fun createFromParcel(source: Parcel): BookTopBean {
                return BookTopBean(
                    source.readString(), (if (source.readInt() == 0) null else ArrayList<TopBean>().apply {
                        repeat(source.readInt()) {
                            this.add(TopBean.CREATOR.createFromParcel(source))
                        }
                    }), source.readString()
                )
            }

            override fun newArray(size: Int): Array<BookTopBean?> {
                return arrayOfNulls(size)
            }
        }
    }


    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(bgImg)
            // A null list writes only 0, so the reader skips the count and goes straight to title.
            if (list == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(list.size)
                list.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            writeString(title)
        }
    }
}
