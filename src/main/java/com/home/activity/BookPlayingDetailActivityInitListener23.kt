package com.home.activity

import com.common.utils.PlayerBookUtils

internal object BookPlayingDetailActivityInitListener23 : () -> Unit {
    override fun invoke() {

        // Same fast-forward action as the other fast-forward callback object.
        PlayerBookUtils.setFastForward15Second()
    }
}
