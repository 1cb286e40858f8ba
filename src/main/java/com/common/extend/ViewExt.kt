package com.common.extend

import android.view.View
import com.common.events.LoginAgainEvent
import com.common.utils.UserStateUtils
import com.welralia.ktx.sendEvent

/**
 * Click listener that ignores a second click on the same view within ViewClickDelay.SPACE_TIME.
 * With needLogin, a click while nobody is logged in asks for login instead of running the block.
 */
@Suppress("UNCHECKED_CAST")
fun <T : View> T.clickDelay(needLogin: Boolean = false, block: (T) -> Unit) {
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (ViewClickDelay.hash == hashCode() && now - ViewClickDelay.lastClickTime < ViewClickDelay.SPACE_TIME) {
            return@setOnClickListener
        }
        ViewClickDelay.hash = hashCode()
        ViewClickDelay.lastClickTime = now
        if (needLogin && UserStateUtils.getToken().isNullOrEmpty()) {
            sendEvent(LoginAgainEvent())
            return@setOnClickListener
        }
        block(it as T)
    }
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}
