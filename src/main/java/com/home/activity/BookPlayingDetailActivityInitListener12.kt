package com.home.activity

import com.common.utils.PlayerBookUtils

internal object BookPlayingDetailActivityInitListener12 : () -> Unit {
    override fun invoke() {

        // Invoked as a no-argument callback; only asks PlayerBookUtils to turn lossless playback
        // on.
        PlayerBookUtils.setOpenLossless()
    }
}
