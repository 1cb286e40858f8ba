package com.home.activity

import com.common.utils.PlayerBookUtils

internal object BookPlayingDetailActivityInitListener21 : () -> Unit {
    override fun invoke() {

        // Same rewind action as the other rewind callback object.
        PlayerBookUtils.setRewind15Second()
    }
}
