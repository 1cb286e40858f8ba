/*
 * Holds one page of book reading history with its paging numbers and parcels it by hand.
 * writeToParcel and Creator.createFromParcel must handle the fields in the same order: count, list
 * marker, list, maxpage, page, pagesize.
 */
package com.user.bean

import android.os.Parcel
import android.os.Parcelable
import com.common.bean.BookBean

/**
 * 书籍阅读历史实体类
 */

data class HistoryListBean (
    val count: Int = 0,  //总页数
    val list: List<BookBean>? = null, //数据源
    val maxpage: Int = 0,   //最值页数
    val page: Int = 1,  //当前第几页
    val pagesize: Int = 20  //一页几条数据
) : Parcelable{

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(count)
        // A null list writes only the 0 marker, with no size after it.
        if (list == null) writeInt(0)
        else{
            writeInt(1)
            // The size goes before the items so the reader knows how many to read; three books
            // write 1, 3, then three parcelables.
            writeInt(list.size)
            for (item in list) writeParcelable(item, flags)
        }
        writeInt(maxpage)
        writeInt(page)
        writeInt(pagesize)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<HistoryListBean> {
        override fun createFromParcel(source: Parcel): HistoryListBean {
            val count = source.readInt()
            // 标记为 0 表示列表为 null，否则依次读取长度和各个元素
            val list = if (source.readInt() == 0) null
            else {
                val size = source.readInt()
                ArrayList<BookBean?>(size).apply {
                    // Elements are read as nullable, so the list is built as BookBean? and cast
                    // below.
                    for (i in 0 until size) add(source.readParcelable(HistoryListBean::class.java.classLoader))
                }
            }
            @Suppress("UNCHECKED_CAST")
            val items = list as List<BookBean>?
            val maxpage = source.readInt()
            val page = source.readInt()
            val pagesize = source.readInt()
            return HistoryListBean(count, items, maxpage, page, pagesize)
        }

        override fun newArray(size: Int): Array<HistoryListBean?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HistoryListBean> = Creator()
    }
}
