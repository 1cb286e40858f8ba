package com.home.activity

import android.widget.SeekBar
import com.common.utils.PlayerBookUtils

class BookPlayingDetailActivityInitListener19 : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

        // Ignores non-user changes so updating progress from playback does not trigger a seek
        // loop.
        if (fromUser) PlayerBookUtils.setSeekTo(seekBar.progress.toLong())
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {

        // Final seek on release guarantees the player lands on the position where the thumb
        // stopped.
        PlayerBookUtils.setSeekTo(seekBar.progress.toLong())
    }
}
