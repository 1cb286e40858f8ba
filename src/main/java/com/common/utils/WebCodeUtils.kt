/*
 * Handles a JSON message from the AgentWeb page. The message is parsed into a WebViewBean and
 * logged, and only the KEY_NOT_DEVELOPED type produces a toast; every other type is ignored.
 */
package com.common.utils

import android.content.Context
import com.common.R
import com.common.constant.CommonConstant
import com.common.constant.bean.WebViewBean
import com.common.extend.toast
import com.google.gson.Gson
import com.just.agentweb.AgentWeb

object WebCodeUtils {
    //处理js
    fun parseData(agent: AgentWeb, context: Context, data: String) {
        // Malformed JSON makes Gson throw, and that exception reaches the caller.
        val webViewBean = Gson().fromJson(data, WebViewBean::class.java)
        logD("WebCodeUtils $data")
        when (webViewBean.type) {
            CommonConstant.KEY_NOT_DEVELOPED -> {
                context.getString(R.string.this_feature_is_not_developed).toast()
            }
        }
    }
}
