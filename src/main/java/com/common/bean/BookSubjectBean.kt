/*
 * Holds a titled list of SubjectBean items and makes it Parcelable by hand. writeToParcel writes a
 * presence flag, then the item count and each item's own parcel form, then the title.
 * createFromParcel reads in that same order and rebuilds the items with SubjectBean.CREATOR.
 */
package com.common.bean

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class BookSubjectBean(val data: List<SubjectBean>? = null,
                           val title: String? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookSubjectBean> = object : Parcelable.Creator<BookSubjectBean> {
            override fun createFromParcel(source: Parcel): BookSubjectBean {
                return BookSubjectBean((if (source.readInt() == 0) null else ArrayList<SubjectBean>().apply {
                    repeat(source.readInt()) {
                        this.add(SubjectBean.CREATOR.createFromParcel(source))
                    }
                }), source.readString())
            }

            override fun newArray(size: Int): Array<BookSubjectBean?> {
                return arrayOfNulls(size)
            }
        }
    }


    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // A null list writes only the 0 flag and no count, so it is read back as null. An
            // empty list writes 1 and then 0.
            if (data == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(data.size)
                data.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            writeString(title)
        }
    }
}
