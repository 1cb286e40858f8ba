/*
 * Shows a full-screen prompt to open VIP, where the open button reports to the caller's callback
 * and then closes the popup.
 */
package com.common.dialog

import android.content.Context
import android.view.View
import com.common.R
import com.common.extend.clickDelay
import com.common.interfaces.Callback
import com.lxj.xpopup.core.CenterPopupView

class OpenVipDialog(context: Context, val callback: Callback) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.open_vip_dialog
    }

    override fun onCreate() {
        super.onCreate()
        setSystemUiVisibility(
            SYSTEM_UI_FLAG_FULLSCREEN or
                    SYSTEM_UI_FLAG_HIDE_NAVIGATION
        )
        val tvOpen = findViewById<View>(R.id.tvOpen)
        // callback.success() runs before dismiss, so the caller reacts while the popup is still
        // showing.
        tvOpen.clickDelay {
            callback.success()
            dismiss()
        }
    }

}
