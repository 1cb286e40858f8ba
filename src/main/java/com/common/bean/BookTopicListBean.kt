/*
 * Parcelable holder for an optional BookTopBean list, null by default.
 */
package com.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BookTopicListBean(
    val data: List<BookTopBean>? = null
) : Parcelable
