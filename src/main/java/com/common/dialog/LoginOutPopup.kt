/*
 * Shows a full-screen logout confirmation. Confirm wipes the stored user session and playback
 * state, announces that a new login is needed, and then closes. Cancel just closes.
 */
package com.common.dialog

import android.content.Context
import android.view.View
import com.common.R
import com.common.events.LoginAgainEvent
import com.common.extend.clickDelay
import com.common.utils.ComCacheUtils
import com.common.utils.PlayerBookUtils
import com.common.utils.UserStateUtils
import com.welralia.ktx.sendEvent
import com.welralia.utils.IOUtils
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoginOutPopup(context: Context) : CenterPopupView(context){

    override fun getImplLayoutId(): Int {
        return R.layout.out_login_dialog
    }

    override fun onCreate() {
        super.onCreate()
        setSystemUiVisibility(
            SYSTEM_UI_FLAG_FULLSCREEN or
                    SYSTEM_UI_FLAG_HIDE_NAVIGATION
        )

        val mTvConfirm = findViewById<View>(R.id.tvConfirm)
        mTvConfirm.clickDelay {
            // Each user field is reset to an empty string and the VIP flag to false, rather than
            // being removed.
            UserStateUtils.setToken("")
            UserStateUtils.setAvatar("")
            UserStateUtils.setUserName("")
            UserStateUtils.setId("")
            UserStateUtils.setAnauthorizedToken("")
            UserStateUtils.setUserIsVipStatus(false)

            // Playback restarts from position 0 and the saved play info is cleared, so the next
            // user does not resume this one's book.
            ComCacheUtils.setPlayPosition(0)
            PlayerBookUtils.clearPlayInfo()

            sendEvent(LoginAgainEvent())

            // The popup stays visible for 300 ms after the event, then closes on the main thread.
            IOUtils.ioScope.launch(Dispatchers.Main) {
                delay(300)
                dismiss()
            }
        }

        val mTvCancel = findViewById<View>(R.id.tvCancel)
        mTvCancel.clickDelay {
            dismiss()
        }
    }

}
