/*
 * Shows a full-screen exit prompt with two choices. Confirm saves the playback state and sends the
 * app to the background. Cancel releases the player, finishes every tracked activity and ends the
 * process.
 */
package com.common.dialog

import android.content.Context
import android.view.View
import com.common.R
import com.common.events.MoveTaskToBackEvent
import com.common.extend.clickDelay
import com.common.utils.PlayerBookUtils
import com.welralia.ktx.sendEvent
import com.welralia.manager.ActivityStackManager
import com.welralia.utils.IOUtils
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.system.exitProcess

class ExitOutPopup(context: Context) : CenterPopupView(context){

    override fun getImplLayoutId(): Int {
        return R.layout.exit_out_dialog
    }

    override fun onCreate() {
        super.onCreate()
        setSystemUiVisibility(
            SYSTEM_UI_FLAG_FULLSCREEN or
                    SYSTEM_UI_FLAG_HIDE_NAVIGATION
        )

        val tvConfirm = findViewById<View>(R.id.tvConfirm)
        tvConfirm.clickDelay {
            PlayerBookUtils.savePlayInfo()
            dismiss()

            // Sends the background event 100 ms after dismiss on the IO scope, so the popup has
            // begun closing first.
            IOUtils.ioScope.launch {
                delay(100)
                sendEvent(MoveTaskToBackEvent())
            }
        }

        val tvCancel = findViewById<View>(R.id.tvCancel)
        tvCancel.clickDelay {
            dismiss()
            // Releases the player before the activities finish and exitProcess(0) stops the
            // process, since nothing runs after that call.
            PlayerBookUtils.onRelease()
            ActivityStackManager.finishAllActivity()
            exitProcess(0)
        }
    }

}
