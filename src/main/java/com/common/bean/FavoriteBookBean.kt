/*
 * Parcelable holder for a mutable status flag that is false by default.
 */
package com.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FavoriteBookBean(
    var status: Boolean = false
) : Parcelable
