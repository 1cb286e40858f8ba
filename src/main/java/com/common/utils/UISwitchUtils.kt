/*
 * Supplies the system-UI flag sets used to show or hide the bars, and reports whether full screen
 * is on.
 */
package com.common.utils

import android.view.View

object UISwitchUtils {
    val navigationBarShowFlag by lazy {
        View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    /**
     * Combining the hide, fullscreen, layout and immersive-sticky flags hides both bars and keeps
     * the layout from jumping when they come back.
     */
    val navigationBarHidenFlag by lazy {
        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                .or(View.SYSTEM_UI_FLAG_FULLSCREEN)
                .or(View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                .or(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .or(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
                .or(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    /**
     * A null from ComCacheUtils counts as full screen.
     */
    fun isFullScreen() = ComCacheUtils.getFullScreen() ?: true

}
