/*
 * Converts hex color strings and resource ids into color ints and Drawables through the
 * application context, and wraps text in an HTML font tag.
 */
package com.common.utils

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.welralia.BaseApplication

object ColorUtils {

    /**
     * Adds a missing "#" so "ff0000" parses like "#ff0000"; an empty or unparseable string returns
     * defaultColor instead of throwing.
     */
    fun parseColor(colorStr: String, defaultColor: Int): Int {
        var color = defaultColor
        var colorStrTemp = colorStr
        if (!TextUtils.isEmpty(colorStrTemp)) {
            try {
                if (!colorStrTemp.startsWith("#")) {
                    colorStrTemp = "#$colorStrTemp"
                }
                color = Color.parseColor(colorStrTemp)
            } catch (e: java.lang.Exception) {

            }
        }
        return color
    }

    /**
     * Same parsing as above, but falls back to Color.TRANSPARENT.
     */
    fun parseColor(colorStr: String): Int {
        var color = Color.TRANSPARENT
        var colorStrTemp = colorStr
        if (!TextUtils.isEmpty(colorStrTemp)) {
            try {
                if (!colorStrTemp.startsWith("#")) {
                    colorStrTemp = "#$colorStrTemp"
                }
                color = Color.parseColor(colorStrTemp)
            } catch (e: java.lang.Exception) {

            }
        }
        return color
    }

    /**
     * Resolves a color resource id against the application context.
     */
    fun parseColor(@ColorRes color: Int): Int {
        return ContextCompat.getColor(BaseApplication.mContext, color)
    }

    fun parseDrawable(@DrawableRes drawable: Int): Drawable {
        // The !! throws NullPointerException if the resource yields no drawable.
        return ContextCompat.getDrawable(BaseApplication.mContext, drawable)!!
    }

    /**
     * 生成指定颜色的Html格式字符串，color 不带 #
     */
    fun setTextColor(text: String, color: String): String {
        // Example: setTextColor("Hi", "ff0000") returns "<font color=#ff0000>Hi</font>".
        return "<font color=#${color}>${text}</font>"
    }
}
