package com.home.activity

import com.common.utils.PlayerBookUtils

internal object BookPlayingDetailActivityInitListener13 : () -> Unit {
    override fun invoke() {

        // Same action as the other lossless callback object; both call setOpenLossless with no
        // arguments.
        PlayerBookUtils.setOpenLossless()
    }
}
