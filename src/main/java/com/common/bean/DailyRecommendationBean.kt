/*
 * Parcelable page of RecommendationBean items; paging fields default to 1 and count to 0.
 */
package com.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DailyRecommendationBean(
    val count: Int = 0,
    val list: List<RecommendationBean>? = null,
    val maxpage: Int = 1,
    val page: Int = 1,
    val pagesize: Int = 1
) : Parcelable
