/*
 * Parcelable book record with generated Parcel code; only isFavorite and currentFree can change
 * after creation, and every String field defaults to null.
 */
package com.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BookBean(
    val author: String? = null,
    val cover: String? = null,
    val freeNum: Int = 0,
    val freeType: Int = 0,
    val id: String? = null,
    var isFavorite: Boolean = false,
    val listen: Int = 0,
    val state: Int = 0,
    val numbers: Int = 0,
    val title: String? = null,
    var currentFree: Boolean = false,
    val total: Int = 0
) : Parcelable
