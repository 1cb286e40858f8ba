/*
 * Reports hard-coded version values and reads the install channel through VasDolly, falling back
 * to "website".
 */
package com.common.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.welralia.BaseApplication
import com.tencent.vasdolly.helper.ChannelReaderUtil

object VersionUtils {
    /**
     * These values are fixed literals, so a new release must change them here by hand.
     */
    val versionName: String get() = "1.0.1"

    val versionCode: Int get() = 2

    fun getChannel(): String {
        val channel = ChannelReaderUtil.getChannel(BaseApplication.mContext)
        // Both null and an empty string lead to "website".
        return if (!channel.isNullOrEmpty()) channel else "website"
    }

    //读取PackageInfo
    private fun getPackageInfo(context: Context): PackageInfo? {
        var pInfo: PackageInfo? = null
        try {
            val pManager = context.packageManager
            // If this throws, for example because the package is not found, the stack trace is
            // printed and null is returned, so callers must handle null.
            pInfo = pManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_CONFIGURATIONS
            )//GET_CONFIGURATIONS=16384
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return pInfo
    }
}
