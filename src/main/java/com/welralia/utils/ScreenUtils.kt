/*
 * Converts dp to pixels, rounding to the nearest value: 10 dp at density 2.75 gives 28.
 */
package com.welralia.utils

import android.content.Context

object ScreenUtils {
    fun dip2px(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
