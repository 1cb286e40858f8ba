package com.home.activity

import com.common.utils.PlayerBookUtils

internal object BookPlayingDetailActivityInitListener22 : () -> Unit {
    override fun invoke() {

        // Callback that skips forward by calling setFastForward15Second.
        PlayerBookUtils.setFastForward15Second()
    }
}
