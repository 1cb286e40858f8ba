package com.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

//是否新人
@Parcelize
data class IsNewRegisterBean(
    val isNew: Boolean
) : Parcelable
