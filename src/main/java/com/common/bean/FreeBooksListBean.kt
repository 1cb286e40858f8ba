/*
 * Parcelable page of BookBean items; unlike DailyRecommendationBean, every paging field defaults
 * to 0.
 */
package com.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FreeBooksListBean(
    val count: Int = 0,
    val list: List<BookBean>? = null,
    val maxpage: Int = 0,
    val page: Int = 0,
    val pagesize: Int = 0
) : Parcelable
