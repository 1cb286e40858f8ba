/*
 * Holds one page of favorite books with paging counters; page defaults to 1 and pagesize to 20.
 * The class implements Parcelable by hand. writeToParcel and createFromParcel must use the same
 * field order: count, a 0/1 null marker for list, the list size and each book, then maxpage, page
 * and pagesize.
 */
package com.zallenix.bean

import android.os.Parcel
import android.os.Parcelable
import com.common.bean.BookBean

data class BookFavoriteListBean(val count:Int = 0,
                                val list:List<BookBean>?=null,
                                val maxpage:Int =0,
                                val page:Int =1,
                                val pagesize:Int =20
): Parcelable {
    companion object CREATOR : Parcelable.Creator<BookFavoriteListBean> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): BookFavoriteListBean {
            return BookFavoriteListBean(
                parcel.readInt(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // Marker 1 means a size follows. For example, a two-book list is written as
                    // count, 1, 2, book, book, followed by the three paging ints.
                    val size = parcel.readInt()
                    ArrayList<BookBean?>(size).apply {
                        repeat(size) {
                            // Each book is read with this class's class loader, in the order
                            // writeToParcel wrote the books.
                            add(parcel.readParcelable(BookFavoriteListBean::class.java.classLoader))
                        }
                    } as List<BookBean>
                },
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<BookFavoriteListBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        // A null list writes only the 0 marker and no size, and the reader checks that marker
        // before reading any size.
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        // The paging ints come last; moving them here would shift every later read in
        // createFromParcel.
        parcel.writeInt(maxpage)
        parcel.writeInt(page)
        parcel.writeInt(pagesize)
    }
}
