/*
 * Parcelable audio track record with generated Parcel code; only isLock and is_selected can change
 * after creation.
 */
package com.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AudioBean(
    var isLock: Boolean = true,
    val id: String? = null,
    val length: Int = 0,
    val sequence: Int = 0,
    val title: String? = null,
    val url: String? = null,
    val urlFlac: String? = null,
    var is_selected: Boolean = false
) : Parcelable
