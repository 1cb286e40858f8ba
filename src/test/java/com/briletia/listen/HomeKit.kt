package com.briletia.listen

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.common.extend.ViewClickDelay
import com.common.utils.UserStateUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL

/** What the home, search and detail tests share: the texts on screen, taps on list rows, a QR login. */
object HomeKit {

    fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps row [pos] of the list, or the view [childId] in it. */
    fun tapRow(list: RecyclerView, pos: Int, childId: Int = 0) {
        AppTest.waitUntil("row $pos laid out") { list.findViewHolderForAdapterPosition(pos) != null }
        val row = list.findViewHolderForAdapterPosition(pos)!!.itemView
        tap(if (childId == 0) row else row.findViewById<View>(childId))
    }

    /** Taps the view once the app's double-tap guard (clickDelay) lets a tap through again. */
    fun tap(view: View) {
        AppTest.waitUntil("the tap guard") { System.currentTimeMillis() - ViewClickDelay.lastClickTime >= ViewClickDelay.SPACE_TIME }
        view.performClick()
    }

    /** Whether the list's load-more has ended (the app's finishLoadMoreWithNoMoreData). */
    fun noMoreData(layout: SmartRefreshLayout) =
        SmartRefreshLayout::class.java.getDeclaredField("mFooterNoMoreData").run { isAccessible = true; getBoolean(layout) }

    /** Logs in through the stand-in's QR flow (device, session, the phone's scan) and stores the token as the app does. */
    fun login(server: ApiServer): String {
        val anon = call(server, "POST", "device/register", null, "{\"uuid\":\"test-device\"}")["access_token"].asString
        val session = call(server, "GET", "user/login/wx/mp/session", anon, null)
        URL(session["qrcode_url"].asString).readBytes()
        val token = call(server, "GET", "user/login/wx/mp/session/status?session_id=" + session["session_id"].asString, anon, null)["access_token"].asString
        UserStateUtils.setToken("Bearer $token")
        return token
    }

    private fun call(server: ApiServer, method: String, path: String, token: String?, body: String?) =
        (URL(server.baseUrl() + path).openConnection() as HttpURLConnection).run {
            requestMethod = method
            token?.let { setRequestProperty("Authorization", "Bearer $it") }
            body?.let { doOutput = true; setRequestProperty("Content-Type", "application/json"); outputStream.write(it.toByteArray()) }
            JsonParser.parseString(inputStream.readBytes().toString(Charsets.UTF_8)).asJsonObject
        }
}
