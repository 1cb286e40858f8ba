/*
 * Wraps a list of BookSubjectBean sections and parcels it as a presence flag, followed when
 * present by the count and each section in BookSubjectBean's own layout. createFromParcel mirrors
 * this with BookSubjectBean.CREATOR, so the two layouts must stay in step.
 */
package com.common.bean

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class BookSubjectListBean(val list: List<BookSubjectBean>? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookSubjectListBean> = object : Parcelable.Creator<BookSubjectListBean> {
            override fun createFromParcel(source: Parcel): BookSubjectListBean {
                return BookSubjectListBean((if (source.readInt() == 0) null else ArrayList<BookSubjectBean>().apply {
                    // The count comes from the parcel itself. With flag 1 and count 3, three
                    // sections are read back to back, each consuming its own list and title.
                    repeat(source.readInt()) {
                        this.add(BookSubjectBean.CREATOR.createFromParcel(source))
                    }
                }))
            }

            override fun newArray(size: Int): Array<BookSubjectListBean?> {
                return arrayOfNulls(size)
            }
        }
    }


    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            if (list == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(list.size)
                list.forEach {
                    it.writeToParcel(this, flags)
                }
            }
        }
    }
}
