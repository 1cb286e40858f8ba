/*
 * Shows a full-screen centered popup that counts down and closes itself, or closes earlier when
 * its background is tapped. onCreate fills the title each second from a 6000 ms timer with 1000 ms
 * ticks, and onDismiss stops that timer so it cannot fire after the popup is gone.
 */
package com.common.dialog

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.common.R
import com.common.extend.clickDelay
import com.lxj.xpopup.core.CenterPopupView

class AdvertisementPopup(context: Context) : CenterPopupView(context) {

    /**
     * Assigned in onCreate, so onDismiss depends on onCreate having run first.
     */
    lateinit var countDownTimer: CountDownTimer

    override fun getImplLayoutId(): Int {
        return R.layout.advertisement_popup
    }

    override fun onCreate() {
        super.onCreate()
        setSystemUiVisibility(
            SYSTEM_UI_FLAG_FULLSCREEN or
                    SYSTEM_UI_FLAG_HIDE_NAVIGATION
        )
        val mTitle = findViewById<TextView>(R.id.tvTitle)
        val lyBg = findViewById<View>(R.id.lyBg)
        lyBg.clickDelay {
            dismiss()
        }

        countDownTimer = object : CountDownTimer(6000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mTitle.text = String.format(
                    context.getString(R.string.str_automatic_closing_dialog),
                    millisUntilFinished / 1000
                )
                // Integer division means, for example, 1999 ms left gives 1, so the popup closes
                // about a second before the timer would end.
                if (millisUntilFinished / 1000 <= 1) {
                    countDownTimer.cancel()
                    countDownTimer.onFinish()
                }
            }

            override fun onFinish() {
                dismiss()
            }
        }.start()
    }

    override fun onDismiss() {
        countDownTimer.cancel()
        super.onDismiss()
    }

}
