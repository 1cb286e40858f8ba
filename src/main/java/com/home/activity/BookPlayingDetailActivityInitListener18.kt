package com.home.activity

import android.widget.SeekBar
import com.common.utils.PlayerBookUtils

class BookPlayingDetailActivityInitListener18 : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

        // Only user drags seek live; programmatic progress updates would otherwise seek the player
        // back onto itself.
        if (fromUser) PlayerBookUtils.setSeekTo(seekBar.progress.toLong())
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {

        // Seeks again on release so the final thumb position is applied even if the last drag
        // event was skipped.
        PlayerBookUtils.setSeekTo(seekBar.progress.toLong())
    }
}
