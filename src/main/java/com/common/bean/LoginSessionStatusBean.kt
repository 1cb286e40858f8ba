package com.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 检查 sessionStatus
 */
@Parcelize
data class LoginSessionStatusBean(
    val access_token: String
) : Parcelable
