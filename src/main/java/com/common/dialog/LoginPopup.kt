/*
 * Shows a full-screen login popup with an image slot for a login code, which callers fill with a
 * URL and can close from outside.
 */
package com.common.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.common.R
import com.common.extend.clickDelay
import com.welralia.utils.loadImage
import com.lxj.xpopup.core.CenterPopupView

class LoginPopup(context: Context) : CenterPopupView(context) {

    /**
     * Stays null until onCreate has found the view.
     */
    var loginCodeImage: ImageView? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_wechat_login
    }

    override fun onCreate() {
        super.onCreate()
        setSystemUiVisibility(
            SYSTEM_UI_FLAG_FULLSCREEN or
                    SYSTEM_UI_FLAG_HIDE_NAVIGATION
        )
        val lyBg = findViewById<View>(R.id.bgLayout)
        lyBg.clickDelay {
            dismiss()
        }

        loginCodeImage = findViewById<ImageView>(R.id.loginCode)

    }

    /**
     * Does nothing if called before onCreate, because loginCodeImage is still null then.
     */
    fun createImage(imageUrl: String) {
        loginCodeImage?.let {
            it.loadImage(imageUrl)
        }
    }

    /**
     * Lets callers close the popup, for example once a login finishes.
     */
    fun closeDialog() {
        dismiss()
    }

}
