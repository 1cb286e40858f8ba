/*
 * Handles broadcasts whose action equals CommonConstant.RECEIVER_PLAY_ACTION. It reads the
 * "action" query parameter from the intent's data URI and passes it to a PlayerBookUtils call.
 */
package com.common.reviver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.common.constant.CommonConstant
import com.common.utils.PlayerBookUtils
import com.common.utils.logD

class MyReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        logD("MyReceiver onReceive")
        val action = intent.action
        if (action != null && action == CommonConstant.RECEIVER_PLAY_ACTION) {
            val data: Uri? = intent.data
            logD("MyReceiver data  = ${data}")
            logD("MyReceiver it?.action ${data?.getQueryParameter("action")}")
            // "0" and "1" both go to onPauseOrStart. A null URI, a missing parameter or any other
            // value matches no branch, so nothing happens.
            when (data?.getQueryParameter("action")) {
                "0","1"->{
                    PlayerBookUtils.onPauseOrStart()
                }

                "2"->{
                    PlayerBookUtils.onPlayPrevious()
                }

                "3"->{
                    PlayerBookUtils.onPlayNext()
                }

            }

        }
    }
}
