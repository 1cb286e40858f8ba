/*
 * Reads the app's channel through Walle once, on first access, and uses "default" when the read
 * throws or finds no channel.
 */
package com.common.utils

import com.welralia.BaseApplication
import com.meituan.android.walle.WalleChannelReader

object SfCarDevice {
    val channel: String by lazy {
        val channel = try {
            WalleChannelReader.getChannel(BaseApplication.application)
        } catch (e : Throwable) {
            null
        }
        channel ?: "default"
    }
}
