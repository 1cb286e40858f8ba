/*
 * Parcelable category record: a string id and name plus an integer order.
 */
package com.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryBean(
    val id: String,
    val name: String,
    val order: Int
) : Parcelable
