/*
 * Shows a full-screen centered popup with the given title and intro text, closed only by the close
 * icon that the code wires up.
 */
package com.common.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.common.R
import com.common.extend.clickDelay
import com.lxj.xpopup.core.CenterPopupView

class CenterCommonPopup(context: Context, val title: String, private val intro: String) :
    CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.center_common_popup
    }

    override fun onCreate() {
        super.onCreate()
        setSystemUiVisibility(
            SYSTEM_UI_FLAG_FULLSCREEN or
                    SYSTEM_UI_FLAG_HIDE_NAVIGATION
        )

        // Both texts are set once in onCreate, so changing title afterwards does not update the
        // view.
        val mTitle = findViewById<TextView>(R.id.tvTitle)
        mTitle.text = title

        val mIntro = findViewById<TextView>(R.id.tvIntro)
        mIntro.text = intro

        val imClose = findViewById<View>(R.id.imClose)
        imClose.clickDelay {
            dismiss()
        }
    }

}
