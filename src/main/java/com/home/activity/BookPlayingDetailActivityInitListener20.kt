package com.home.activity

import com.common.utils.PlayerBookUtils

internal object BookPlayingDetailActivityInitListener20 : () -> Unit {
    override fun invoke() {

        // Callback that rewinds playback by calling setRewind15Second.
        PlayerBookUtils.setRewind15Second()
    }
}
