/*
 * Bridges JavaScript calls from an AgentWeb page into native code: each string passed to
 * callAndroid is logged, then handed to WebCodeUtils.parseData.
 */
package com.common.interfaces

import android.content.Context
import android.util.Log
import android.webkit.JavascriptInterface
import com.common.utils.WebCodeUtils
import com.just.agentweb.AgentWeb
import com.welralia.utils.IOUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WebCodeCallInterface(private val agent: AgentWeb, private val context: Context)  {

    @JavascriptInterface
    fun callAndroid(data: String) {
        Log.e("AndroidInterface","AndroidInterface 00  "+data+" ")
        // JavascriptInterface methods run on a background thread, so parsing is moved onto
        // Dispatchers.Main.
        IOUtils.ioScope.launch(Dispatchers.Main) {
            Log.e("AndroidInterface","AndroidInterface "+data+" ")
            WebCodeUtils.parseData(agent,context,data)
        }
    }
}
